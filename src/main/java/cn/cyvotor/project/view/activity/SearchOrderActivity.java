/*
 * Search screen for orders. The user types a keyword, the presenter fetches matching repair,
 * complaint and car orders page by page, and the results fill one list while past keywords fill a
 * second list. initViewsAndEvents sizes the top bar, sets up the result list, and then loads the
 * keyword history from shared preferences as a JSON array stored under "share_recode". Each new
 * search resets page_index to 0 and calls mPresenter.searchInfo(keyword, page_index). The
 * presenter answers through getSearchData or searchDataError, which use page_index to decide
 * whether to replace or append.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.SearchContract;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.SearchPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.SearchHistoryAdapter;
import cn.cyvotor.project.view.adapter.SearchOrderAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.OrderListInfo;
import cn.cyvotor.project.view.info.SearchInfo;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class SearchOrderActivity extends BaseMvpActivity<SearchContract.View, SearchPresenter>
        implements SearchContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_search_hint)
    WhtInput tvSearchHint;
    @BindView(R.id.search_cancel)
    TextView searchCancel;
    @BindView(R.id.search_recycleview)
    RecyclerView searchRecycleview;
    @BindView(R.id.record_recyclerView)
    RecyclerView recordRecyclerView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.search_history_ll)
    LinearLayout searchHistoryLl;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;
    private String search_record;
    /**
     * In-memory keyword history, newest first. Each change to it is written back to preferences as
     * JSON under share_recode.
     */
    private List<String> recordList;
    /**
     * Keyword of the current search. Load-more and the reload after an evaluation reuse it, so it
     * has to hold the new text before a new first page is requested.
     */
    private String keyword = "";
    private SearchOrderAdapter searchOrderAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Zero-based page requested last. A value of 0 means the next response replaces the list; any
     * higher value means the response is appended.
     */
    private int page_index = 0;
    /**
     * Request code for the evaluate screens. onActivityResult reloads the first page when one of
     * them returns RESULT_OK.
     */
    public static final int SELECT_DETAIL = 10001;

    @Override
    protected void initViewsAndEvents() {
        setTransparentStatusBarWhiteIcon();
        // The status bar is made transparent, so the top bar's height is set to the status bar
        // height plus 50 dp converted to pixels.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) topRl.getLayoutParams();
        linearParams.height = CommonUtils.getStatusBarHeight(getMContext()) + CommonUtils.dip2px(getMContext(), 50);
        topRl.setLayoutParams(linearParams);
        initRecyclerView();
        initKeyRecord();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    public Context getMContext() {
        return this;
    }

    private void initRecyclerView() {
        initRecycleEmptyLayout(searchRecycleview);
        searchRecycleview.setLayoutManager(new LinearLayoutManager(getMContext()));
        searchRecycleview.addItemDecoration(new RecycleViewDivider(getMContext(), LinearLayout.VERTICAL));
        searchOrderAdapter = new SearchOrderAdapter(new ArrayList<>());
        searchRecycleview.setAdapter(searchOrderAdapter);
        searchOrderAdapter.setOnItemClickListener(this);
        searchOrderAdapter.setOnItemChildClickListener(this);
        // Registering load-more with the RecyclerView lets the adapter call onLoadMoreRequested
        // when the user scrolls to the end of the list.
        searchOrderAdapter.setOnLoadMoreListener(this, searchRecycleview);
    }

    private void initKeyRecord() {
        recordList = new ArrayList<>();
        // SPUtils returns an empty string for a missing key, so the history starts empty on first
        // launch.
        search_record = SPUtils.getInstance().getString("share_recode");
        if (!TextUtils.isEmpty(search_record)) {
            List<String> ts = new Gson().fromJson(search_record, new TypeToken<ArrayList<String>>() {
            }.getType());
            recordList.addAll(ts);
        }
        // With no history, the history panel is hidden and the result list is shown instead.
        if (recordList.size() == 0) {
            searchHistoryLl.setVisibility(View.GONE);
            searchRecycleview.setVisibility(View.VISIBLE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getMContext());
        recordRecyclerView.setLayoutManager(manager);
        recordRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayout.VERTICAL));
        // The handlers below change recordList and then only call notifyDataSetChanged, which
        // relies on the adapter holding this same list.
        searchHistoryAdapter = new SearchHistoryAdapter(recordList);
        recordRecyclerView.setAdapter(searchHistoryAdapter);
        searchHistoryAdapter.setNewData(recordList);
        searchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_deleteHistory:
                        // position indexes recordList directly. The removal is saved at once, so a
                        // deleted keyword does not return on the next launch.
                        recordList.remove(position);
                        SPUtils.getInstance().put("share_recode", new Gson().toJson(recordList));
                        if (recordList.size() == 0) {
                            searchHistoryLl.setVisibility(View.GONE);
                            searchRecycleview.setVisibility(View.VISIBLE);
                        }
                        searchHistoryAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_history:
                        // Tapping a past keyword runs a fresh first-page search for it without
                        // recording it again. setSelection puts the cursor after the text.
                        keyword = (String) adapter.getData().get(position);
                        page_index = 0;
                        tvSearchHint.getEditText().setText(keyword);
                        tvSearchHint.getEditText().setSelection(keyword.length());
                        searchHistoryLl.setVisibility(View.GONE);
                        searchRecycleview.setVisibility(View.VISIBLE);
                        mPresenter.searchInfo(keyword,page_index);
                        break;
                }

            }
        });

        tvSearchHint.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reacts: it shows the history if there is any, otherwise the
                // result list, and it drops the old results.
                if (TextUtils.isEmpty(s.toString())) {
                    if (recordList.size() == 0) {
                        searchHistoryLl.setVisibility(View.GONE);
                        searchRecycleview.setVisibility(View.VISIBLE);
                    } else {
                        searchHistoryLl.setVisibility(View.VISIBLE);
                        searchRecycleview.setVisibility(View.GONE);
                    }

                    searchOrderAdapter.setNewData(null);
                }
            }
        });

        tvSearchHint.getEditText().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action starts a search. Other actions return false,
                // so their default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page_index = 0;
                    // handlerRecordKeyword also sets keyword from the box, so it must run before
                    // searchInfo. Empty trimmed text is still sent as the keyword; it is just not
                    // recorded.
                    handlerRecordKeyword();
                    searchHistoryLl.setVisibility(View.GONE);
                    searchRecycleview.setVisibility(View.VISIBLE);
                    mPresenter.searchInfo(keyword, page_index);

                    handled = true;
                }
                return handled;
            }
        });

        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing saves an empty JSON array instead of removing the key, so the next
                // initKeyRecord reads an empty list.
                recordList.clear();
                searchHistoryAdapter.notifyDataSetChanged();
                searchHistoryLl.setVisibility(View.GONE);
                searchRecycleview.setVisibility(View.VISIBLE);
                SPUtils.getInstance().put("share_recode", new Gson().toJson(recordList));
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The type picks the detail screen: 1 opens the repair order by repair id, 3 opens the
        // complaint by uid, and 5 opens the car order by order number. Any other type does
        // nothing.
        SearchInfo searchInfo = (SearchInfo) adapter.getData().get(position);
        if (searchInfo != null) {
            if (searchInfo.getType() == 1) {
                //repair
                Intent intent = new Intent(getMContext(), RepairOrderDetailsActivity.class);
                intent.putExtra("data", searchInfo.getRepair_id());
                startActivity(intent);
            } else if (searchInfo.getType() == 3) {
                //complaint
                ComplaintDetailActivity.show(getMContext(), searchInfo.getComplaint_uid());
            } else if (searchInfo.getType() == 5) {
                //car
                Intent intent = new Intent(getMContext(), VehicleOrderDetailsActivity.class);
                intent.putExtra("id", searchInfo.getOrder_number());
                startActivity(intent);
            }
        } else {
            LogUtils.d("参数有误");
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        SearchInfo searchInfo = (SearchInfo) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.show_all_iv:
                // Toggles the expanded state: 1 becomes 0, and any other value becomes 1.
                if (searchInfo.getIsShow() == 1) {
                    searchInfo.setIsShow(0);
                } else {
                    searchInfo.setIsShow(1);
                }
                searchOrderAdapter.notifyDataSetChanged();
                break;
            case R.id.look_details_btn:
                Intent intent = new Intent(getMContext(), VehicleOrderDetailsActivity.class);
                // Appending an empty string stores the extra as a String whatever type the getter
                // returns. onItemClick instead passes the value as returned.
                intent.putExtra("id", searchInfo.getOrder_number() + "");
                startActivity(intent);
                break;
            case R.id.look_logistics_btn:
                Intent intent1 = new Intent(getMContext(), VehicleLogisticsActivity.class);
                intent1.putExtra("id", searchInfo.getOrder_number() + "");
                startActivity(intent1);
                break;
            case R.id.evaluate_btn:
                // The evaluate screens are started for a result so that a finished evaluation can
                // trigger a reload. Types other than 1, 3 and 5 start nothing.
                if(searchInfo.getType()==1){
                    //repair
                    Intent intent2 = new Intent(this, EvaluateRepairActivity.class);
                    intent2.putExtra("data", searchInfo.getRepair_id());
                    startActivityForResult(intent2, SELECT_DETAIL);
                }else if(searchInfo.getType()==3){
                    //complaint
                    Intent intent2 = new Intent(getMContext(), EvaluateComplaintActivity.class);
                    intent2.putExtra("data", searchInfo.getComplaint_uid());
                    startActivityForResult(intent2, SELECT_DETAIL);
                }else if(searchInfo.getType()==5){
                    //car
                    Intent intent2 = new Intent(getMContext(), EvaluateCarActivity.class);
                    intent2.putExtra("data", searchInfo.getOrder_number());
                    startActivityForResult(intent2, SELECT_DETAIL);
                }
                break;
            case R.id.complaint_btn:
                Intent intent3 = new Intent(this, ComplaintSuggestionActivity.class);
                // Builds the OrderListInfo that the complaint screen receives under "data" from
                // the repair fields. Only the number of each vehicle is carried over.
                OrderListInfo info = new OrderListInfo();
                info.setPhone(searchInfo.getPhone());
                info.setName(searchInfo.getName());
                info.setRepair_no(searchInfo.getRepair_no());
                info.setRepair_id(searchInfo.getRepair_id());
                List<OrderListInfo.VehicleNumbersBean> vehicle_numbers = new ArrayList<>();
                for (int i = 0; i < searchInfo.getVehicle_numbers().size(); i++) {
                    OrderListInfo.VehicleNumbersBean vehicleNumbersBean = new OrderListInfo.VehicleNumbersBean();
                    vehicleNumbersBean.setNumber(searchInfo.getVehicle_numbers().get(i).getNumber());
                    vehicle_numbers.add(vehicleNumbersBean);
                }
                info.setVehicle_numbers(vehicle_numbers);
                intent3.putExtra("data", info);
                startActivity(intent3);
                break;
            case R.id.engineer_btn:
                Intent intent2 = new Intent(this, EngineerDetailActivity.class);
                intent2.putExtra("data", searchInfo.getEngineer());
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page and repeats the last keyword. getSearchData then sees page_index
        // above 0 and appends.
        page_index++;
        mPresenter.searchInfo(keyword, page_index);
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void errorType(int type) {

    }

    @Override
    public void getSearchData(BaseListGenericResult<SearchInfo> baseListGenericResult) {
        searchRecycleview.setVisibility(View.VISIBLE);
        if (page_index == 0) {
            searchOrderAdapter.setNewData(baseListGenericResult.getData());
        } else {
            searchOrderAdapter.addData(baseListGenericResult.getData());
        }
        // A full page of 10 is taken to mean more may follow; anything shorter ends paging. For
        // example, 10 items keep load-more active, while 7 items stop it and hide the end footer.
        if (baseListGenericResult.getData().size() == 10) {
            searchOrderAdapter.loadMoreComplete();
        } else {
            searchOrderAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void searchDataError() {
        // A failed first page clears the results and shows the no-response view. A failed later
        // page only stops paging and keeps the items already loaded.
        if (page_index == 0) {
            searchOrderAdapter.setNewData(null);
            searchOrderAdapter.setEmptyView(mNoResponseView);
        } else {
            searchOrderAdapter.loadMoreEnd(true);
        }
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String str) {
        baseShowToast(str);
    }

    @OnClick(R.id.search_cancel)
    public void onViewClicked() {
        finish();
    }

    private void handlerRecordKeyword() {
        // The trimmed text becomes the keyword even when it is empty; only the recording below is
        // skipped in that case.
        keyword = tvSearchHint.getEditText().getText().toString().trim();
        if (CommonUtils.isEmpty(keyword)) {
            return;
        }
        search_record = SPUtils.getInstance().getString("share_recode");
        // A keyword already in the history is neither duplicated nor moved to the front.
        if (!recordList.contains(keyword)) {
            // Caps the history at 7 entries. At 7 entries the oldest is removed and the new one
            // added, giving 7 again; at 6 nothing is removed and the list grows to 7.
            if (recordList.size() > 6) {
                recordList.remove(recordList.size() - 1);
            }
            recordList.add(0, keyword);
        }


        searchHistoryAdapter.notifyDataSetChanged();
        SPUtils.getInstance().put("share_recode", new Gson().toJson(recordList));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_DETAIL:
                // Only RESULT_OK from an evaluate screen reloads the first page with the current
                // keyword.
                if (resultCode == RESULT_OK) {
                    page_index = 0;
                    mPresenter.searchInfo(keyword, page_index);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, so the @BindView fields stay null until this line
        // runs.
        ButterKnife.bind(this);
    }

}
