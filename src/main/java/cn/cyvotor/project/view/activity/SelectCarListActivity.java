/*
 * Shows a list of car entries passed in by the caller. initViewsAndEvents sets the white status
 * bar, back button and title, and hides the divider line and bottom bar of the layout. It then
 * fills a RecyclerView from the Intent extra "data". No request to the presenter is made here; the
 * list comes only from the Intent.
 */
package cn.cyvotor.project.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.presenter.MyCarListPresenter;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.MyCarListAdapter;
import cn.cyvotor.project.view.info.CarListInfo;

import java.util.ArrayList;
import java.util.List;

public class SelectCarListActivity extends BaseMvpActivity {

    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.carlist_recycleView)
    RecyclerView carlistRecycleView;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.bottom_rl)
    RelativeLayout bottomRl;
    /**
     * Cars to display. The caller must put them in the Intent under "data" as a serializable List
     * of CarListInfo.
     */
    private List<CarListInfo> intentData;
    private MyCarListAdapter myCarListAdapter;


    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        setBackView();
        setTitleName("已选车体号");
        intentData = new ArrayList<>();
        line1.setVisibility(View.GONE);
        bottomRl.setVisibility(View.GONE);
        // The empty list created above is replaced here. If the extra is absent,
        // getSerializableExtra returns null and intentData becomes null.
        intentData = (List<CarListInfo>) getIntent().getSerializableExtra("data");
        initRecycleView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycar_list;
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        carlistRecycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                2,0, this.getResources().getColor(R.color.color_line)));
        carlistRecycleView.setLayoutManager(layoutManager);
        // The same list goes to both the constructor and setNewData, so the adapter shows exactly
        // the cars from the Intent.
        myCarListAdapter = new MyCarListAdapter(intentData,true);
        carlistRecycleView.setAdapter(myCarListAdapter);
        myCarListAdapter.setNewData(intentData);
    }

    @Override
    public MyCarListPresenter initPresenter() {
        // Returned to satisfy the base class; nothing in this activity calls the presenter.
        return new MyCarListPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields are null until this line
        // runs.
        ButterKnife.bind(this);
    }


}
