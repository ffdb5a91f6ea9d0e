/*
 * Shows the user's saved addresses, loaded through the presenter into a BaseQuickAdapter list. The
 * header button opens AddAndEditAddressActivity in add mode, and each row's edit link opens it in
 * edit mode with that AddressInfo; both use CHOOSE_ADDRESS and reload the list when RESULT_OK
 * comes back. When started with the "action" extra true, tapping a row returns that address to the
 * caller. Presenter callbacks either replace the adapter's data, reload the list, or show the
 * no-response view on failure.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.AddressListContract;
import cn.cyvotor.project.presenter.AddressListPresenter;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.AddressListAdapter;
import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.BaseListGenericResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseMvpActivity<AddressListContract.View, AddressListPresenter>
        implements AddressListContract.View {

    /**
     * Request code shared by the add and edit launches, so one check in onActivityResult covers
     * both.
     */
    public static final int CHOOSE_ADDRESS = 10001;
    private boolean action = false; //true时点击条目选择地址并返回，默认false只是编辑操作

    @BindView(R.id.address_list_recycler)
    RecyclerView addressListRecycler;
    private AddressListAdapter addressLisstAda;
    /**
     * Starts as an empty list handed to the adapter; later results replace it through setNewData.
     */
    private List<AddressInfo> data;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        textsign.setVisibility(View.VISIBLE);//添加地址
        textsign.setText("添加新地址");
        // Defaults to false when the caller passes no "action" extra.
        action = getIntent().getBooleanExtra("action",false);
        initView();
    }


    @Override
    public AddressListPresenter initPresenter() {
        return new AddressListPresenter();
    }

    private void initView() {
        setBackView();
        setTitleName("常用地址");
        initAddressList();
        // The list is requested only after the adapter exists, so the result callback always has
        // somewhere to put the data.
        mPresenter.getAddressList();
    }

    private void initAddressList() {
        data = new ArrayList<>();
        initRecycleEmptyLayout(addressListRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置分隔线
        addressListRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 2, (int) getResources().getDimension(R.dimen.qb_px_10), getResources().getColor(R.color.color_line)));
        addressListRecycler.setLayoutManager(manager);
        //设置适配器
        addressLisstAda = new AddressListAdapter(data);
        addressListRecycler.setAdapter(addressLisstAda);
        addressLisstAda.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's AddressInfo is taken from the adapter at the clicked position before
                // branching on the child view.
                AddressInfo item = (AddressInfo) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.edit_address_tv:  //编辑地址
                        Intent intent = new Intent(AddressListActivity.this,AddAndEditAddressActivity.class);
                        intent.putExtra("name", "edit");
                        intent.putExtra("data", item);
                        // Opened for a result so a successful save (setResult(RESULT_OK) in
                        // editSuccess) triggers a reload.
                        startActivityForResult(intent, CHOOSE_ADDRESS);
                        break;
                }
            }
        });

        addressLisstAda.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //从外部进入才是选择地址的操作
                if(action){
                    Intent intent_data = new Intent();
                    // The selected row is returned under "data" with RESULT_OK, then this screen
                    // closes.
                    intent_data.putExtra("data" , (AddressInfo) adapter.getData().get(position));
                    setResult(RESULT_OK,intent_data);
                    finish();
                }
            }
        });
    }


    @OnClick({R.id.textsign})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.textsign) {
            //添加地址
            Intent intent = new Intent(AddressListActivity.this,AddAndEditAddressActivity.class);
            intent.putExtra("name", "add");
            // The empty "data" extra is never read, because the edit screen only reads "data" when
            // "name" is "edit".
            intent.putExtra("data", "");
            startActivityForResult(intent, CHOOSE_ADDRESS);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.aty_address_list;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when both the request code and RESULT_OK match; backing out of the edit
        // screen leaves the list untouched.
        if (requestCode == CHOOSE_ADDRESS && RESULT_OK == resultCode) {
            //刷新页面数据
            mPresenter.getAddressList();
        }
    }

    @Override
    public void receiceAddressData(BaseListGenericResult<AddressInfo> result) {
        // Replaces the whole list with the presenter's result.
        addressLisstAda.setNewData(result.getData());
    }

    @Override
    public void delAddressSuccess() {
        // After a delete or a default change the list is fetched again rather than patched
        // locally.
        mPresenter.getAddressList();
    }

    @Override
    public void receiveFaild() {
        // Clears the rows first so the no-response view from the base class is what gets shown.
        addressLisstAda.setNewData(null);
        addressLisstAda.setEmptyView(mNoResponseView);
    }

    @Override
    public void setDefaultAddressSuccess() {
        mPresenter.getAddressList();
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void errorType(int type) {

    }
}
