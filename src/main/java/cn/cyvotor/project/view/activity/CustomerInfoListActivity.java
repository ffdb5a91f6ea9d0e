/*
 * Picker screen that lists customers fetched by the presenter, lets at most one be selected, and
 * returns it to the caller. The list ends with a "以上都不是" entry with crm id "0", appended both when
 * data arrives and when loading fails, so that entry can be picked in either case. Tapping a row
 * toggles it and clears the others; the confirm text returns the selected CustomerInfo as the
 * "data" extra with RESULT_OK.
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
import cn.cyvotor.project.contract.CustomerInfoListContract;
import cn.cyvotor.project.presenter.CustomerInfoListPresenter;
import cn.cyvotor.project.utils.RecycleViewDivider;
import cn.cyvotor.project.view.adapter.CustomerInfoListAdapter;
import cn.cyvotor.project.view.info.BaseListGenericResult;
import cn.cyvotor.project.view.info.CustomerInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomerInfoListActivity extends BaseMvpActivity<CustomerInfoListContract.View, CustomerInfoListPresenter>
    implements CustomerInfoListContract.View, BaseQuickAdapter.OnItemClickListener {

  @BindView(R.id.textsign)
  TextView textsign;
  @BindView(R.id.statusBarView)
  LinearLayout statusBarView;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  private CustomerInfoListAdapter customerInfoListAdapter;
  /**
   * Replaced by the list from receiveListData or receiveError; getSelectData searches whichever
   * list is current, which is the one the adapter shows.
   */
  private List<CustomerInfo> customerInfos;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  protected void initViewsAndEvents() {
    setWhiteStatusBarColor(statusBarView);
    setBackView();
    textsign.setText("确定");
    textsign.setTextColor(getResources().getColor(R.color.app_color));
    textsign.setVisibility(View.VISIBLE);
    setTitleName("客户信息");
    initRecycleView();
    // Loads the customers once the empty list and adapter exist.
    mPresenter.selectCustomerList();
  }

  private void initRecycleView() {
    customerInfos = new ArrayList<>();
    recyclerView.setLayoutManager(new LinearLayoutManager(getMContext()));
    recyclerView.addItemDecoration(new RecycleViewDivider(
        this,
        LinearLayoutManager.VERTICAL,
        (int) getResources().getDimension(R.dimen.qb_px_1),
        (int) getResources().getDimension(R.dimen.qb_px_1),
        getResources().getColor(R.color.color_line)));
    customerInfoListAdapter = new CustomerInfoListAdapter(customerInfos);
    recyclerView.setAdapter(customerInfoListAdapter);
    customerInfoListAdapter.setOnItemClickListener(this);
  }


  @Override
  public void errorType(int tag) {

  }

  @Override
  public CustomerInfoListPresenter initPresenter() {
    return new CustomerInfoListPresenter();
  }


  @Override
  public void receiveListData(BaseListGenericResult<CustomerInfo> baseListGenericResult) {
    // The presenter's list is appended to in place and handed to the adapter, so three customers
    // show as four rows.
    customerInfos = baseListGenericResult.getData();
    CustomerInfo customerInfo = new CustomerInfo();
    customerInfo.setOrganization_name("以上都不是");
    customerInfo.setCrm_id("0");
    customerInfo.setOrganization_address("");
    customerInfos.add(customerInfo);
    customerInfoListAdapter.setNewData(customerInfos);
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
    // Single choice: the tapped row flips and every other row is cleared, so tapping the selected
    // row leaves nothing selected.
    for (int i = 0; i < baseQuickAdapter.getData().size(); i++) {
      CustomerInfo orderCustomer = (CustomerInfo) baseQuickAdapter.getData().get(i);

      if (i == position) {
        if (orderCustomer.isSelect()) {
          orderCustomer.setSelect(false);
        } else {
          orderCustomer.setSelect(true);
        }
      } else {
        orderCustomer.setSelect(false);
      }
    }
    customerInfoListAdapter.notifyDataSetChanged();
  }

  @Override
  public void receiveError() {
    // On failure the list holds only the fallback entry, so the screen still offers a choice.
    customerInfos = new ArrayList<>();
    CustomerInfo customerInfo = new CustomerInfo();
    customerInfo.setOrganization_name("以上都不是");
    customerInfo.setCrm_id("0");
    customerInfo.setOrganization_address("");
    customerInfos.add(customerInfo);
    customerInfoListAdapter.setNewData(customerInfos);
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
  public void showToast(String message) {
    baseShowToast(message);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_customer_info_list;
  }

  @Override
  public Context getMContext() {
    return this;
  }

  @OnClick({R.id.textsign})
  public void onViewClicked() {
    // A result is returned even when nothing is selected.
    Intent intent = new Intent();
    intent.putExtra("data", getSelectData());
    setResult(RESULT_OK, intent);
    finish();
  }

  private CustomerInfo getSelectData() {
    // Returns the first selected entry; when none is selected it returns a new CustomerInfo with
    // no fields set, so the caller always gets a non-null object.
    CustomerInfo customerInfo = new CustomerInfo();
    for (CustomerInfo orderCustomer : customerInfos) {
      if (orderCustomer.isSelect()) {
        customerInfo = orderCustomer;
        break;
      }
    }

    return customerInfo;
  }
}
