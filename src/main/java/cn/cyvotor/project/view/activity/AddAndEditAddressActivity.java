/*
 * Form screen that creates a new address or edits an existing one, depending on the launching
 * intent's "name" extra. In edit mode the passed AddressInfo fills the fields; in add mode the
 * logged-in user's name and phone are filled in. The region row opens an AddressPickTask whose
 * callback overwrites the held region names and ids. The contract getters expose the current field
 * values, region ids and default flag, and the save button calls the presenter's editAddress or
 * addAddress. editSuccess reports RESULT_OK back to the caller and closes the screen.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.AddAndEditAddressContract;
import cn.cyvotor.project.customview.AddressPickTask;
import cn.cyvotor.project.customview.WhtArrowRowView;
import cn.cyvotor.project.dialog.PopupDialog;
import cn.cyvotor.project.presenter.AddAndEditAddressPresenter;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.info.AddressInfo;
import cn.cyvotor.project.view.info.LoginInfo;
import cn.cyvotor.project.view.info.UserManager;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

//新增或编辑地址
public class AddAndEditAddressActivity extends BaseMvpActivity<AddAndEditAddressContract.View, AddAndEditAddressPresenter>
        implements AddAndEditAddressContract.View {
    /**
     * Bound fields are package-private because the generated ViewBinding class assigns them
     * directly on this activity.
     */
    @BindView(R.id.address_receive)
    TextView addressReceive;
    @BindView(R.id.address_phone)
    TextView addressPhone;
    @BindView(R.id.newaddress_choice)
    WhtArrowRowView newaddressChoice;
    @BindView(R.id.address_details)
    EditText addressDetails;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.del_address_btn)
    TextView delAddressBtn;
    @BindView(R.id.default_iv)
    ImageView defaultIv;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    /**
     * Region names and ids start as one matching preset set (an edited address brings its own names
     * and county id). They are what gets saved if the picker is never used, and the names also seed
     * the picker's first selection.
     */
    private String provinceName = "北京";
    private String cityName = "北京市";
    private String countyName = "东城区";
    private String provinceId = "110000";
    private String cityId = "110100";
    private String countyId = "110101";
    private TextView txt_save;
    /**
     * Set by getIntentData before initView runs, since initView branches on it.
     */
    private boolean isEdit = false;
    private AddressInfo addressListInfo;
    /**
     * 1 marks the default address and 0 a normal one; a new address starts at 0 and the default_iv
     * row toggles it.
     */
    private int isDefault = 0;
    /**
     * Only assigned in edit mode and stays null when adding; the delete button that uses it is
     * hidden in add mode.
     */
    private String addressId;

    /**
     * Sets up the status bar, then reads the intent, which in turn builds the form.
     */
    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        getIntentData();
    }


    @Override
    public AddAndEditAddressPresenter initPresenter() {
        return new AddAndEditAddressPresenter();
    }


    private void getIntentData() {
        Intent intent = getIntent();
        // A "name" extra is required here; any value other than "edit" selects add mode.
        if (intent.getStringExtra("name").equals("edit")) {
            // In edit mode the "data" extra must hold a serialized AddressInfo, as the list
            // screen's edit action passes.
            addressListInfo = (AddressInfo) intent
                    .getSerializableExtra("data");
            isEdit = true;
        } else {
            isEdit = false;
        }
        // Runs after isEdit and addressListInfo are settled, because it reads both.
        initView();
    }

    private void initView() {
        setBackView();
        textsign.setVisibility(View.VISIBLE);
        textsign.setTextColor(getResources().getColor(R.color.app_color));
        textsign.setText("保存");
        if (isEdit) {
            setTitleName("修改地址");
            isDefault = addressListInfo.getIs_default();
            provinceName = addressListInfo.getDistrict_province();
            cityName = addressListInfo.getDistrict_city();
            countyName = addressListInfo.getDistrict_county();
            countyId = addressListInfo.getDistrict_id();
            addressReceive.setText(addressListInfo.getContact_name());
            newaddressChoice.setRightText(provinceName + cityName + countyName);
            addressPhone.setText(addressListInfo.getContact_telephone());
            addressDetails.setText(addressListInfo.getAddress());
            // The numeric id is turned into a String for the presenter calls, e.g. 42 becomes
            // "42".
            addressId = addressListInfo.getAddress_id() + "";
            //编辑的时候才能删除地址
            delAddressBtn.setVisibility(View.VISIBLE);
            // The icon mirrors the stored flag: icon_on for 1, icon_off for anything else.
            if (isDefault == 1) {
                defaultIv.setImageResource(R.drawable.icon_on);
            } else {
                defaultIv.setImageResource(R.drawable.icon_off);
            }
        } else {
            //新增的时候自动填充用户名、联系方式
            setTitleName("新增地址");
            delAddressBtn.setVisibility(View.GONE);
            // Pre-fills the receiver and phone from the logged-in user; both stay editable before
            // saving.
            LoginInfo userInfo = UserManager.getUserInfo();
            addressReceive.setText(userInfo.getUser_name());
            addressPhone.setText(userInfo.getPhone());
        }
    }

    /**
     * Single handler for the four clickable views; the generated binding routes each click here by
     * view id.
     */
    @OnClick({R.id.del_address_btn, R.id.textsign, R.id.newaddress_choice, R.id.default_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.newaddress_choice:
                // A fresh picker task is built on every tap, with province and county levels both
                // shown.
                AddressPickTask task = new AddressPickTask(this);
                task.setHideProvince(false);
                task.setHideCounty(false);
                task.setCallback(new AddressPickTask.Callback() {
                    @Override
                    public void onAddressInitFailed() {
                        baseShowToast("数据初始化失败");
                    }

                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        provinceId = province.getAreaId();
                        cityId = city.getAreaId();
                        // The picked county may be null, in which case both countyId and
                        // countyName become null.
                        countyId = county == null ? null : county.getAreaId();
                        LogUtils.d("onAddressPicked" + provinceId + "--" + cityId + "--" + countyId);
                        provinceName = province.getAreaName();
                        cityName = city.getAreaName();
                        countyName = county == null ? null : county.getAreaName();
                        if (countyName == null) {
                            // Without a county the label shows only the province and city, e.g.
                            // "北京" + "北京市" gives "北京北京市".
                            newaddressChoice.setRightText(provinceName + cityName);
                        } else {
                            newaddressChoice.setRightText(provinceName + cityName + countyName);
                        }
                    }
                });
                // The three current names are passed as the picker's initial selection; the task
                // only runs when all three are non-empty per CommonUtils.isEmpty.
                if (!CommonUtils.isEmpty(provinceName) && !CommonUtils.isEmpty(cityName) && !CommonUtils.isEmpty(countyName)) {
                    task.execute(provinceName, cityName, countyName);
                }
                break;
            case R.id.textsign:  //保存
                // Save goes to editAddress with the existing id in edit mode, and to addAddress
                // otherwise.
                if (isEdit) {
                    mPresenter.editAddress(addressId);
                } else {
                    mPresenter.addAddress();
                }
                break;
            case R.id.del_address_btn:
                // 删除地址
                PopupDialog.create(this, "", "确定要删除该地址吗？",
                        "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Deletion only happens after the user confirms; the cancel
                                // listener does nothing.
                                mPresenter.delAddress(addressId);

                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, true, false, false).show();
                break;
            case R.id.default_iv: //设为默认
                // Toggling changes only the local flag and icon; no request is made here, and the
                // value is read later through isDefault().
                if(isDefault == 1){//已经是1，想要变为非默认地址
                    isDefault = 0;
                    defaultIv.setImageResource(R.drawable.icon_off);
                }else{ //已经是0，想要变为默认地址
                    isDefault = 1;
                    defaultIv.setImageResource(R.drawable.icon_on);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handler against this activity's window after the
        // base onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public String getPhone() {
        // Phone and receiver are returned as typed, while the detail text below is trimmed.
        return addressPhone.getText().toString();
    }

    @Override
    public String getReceive() {
        return addressReceive.getText().toString();
    }

    @Override
    public String getAddressDetail() {
        return addressDetails.getText().toString().trim();
    }

    @Override
    public String getPiovinceId() {
        return provinceId;
    }

    @Override
    public String getSelectAddress() {
        // Returns the row's visible label, e.g. "北京北京市东城区" for the preset region.
        return newaddressChoice.getRightText();//省市区
    }


    @Override
    public String getCityId() {
        return cityId;
    }

    @Override
    public String getCountyId() {
        return countyId;
    }

    @Override
    public int isDefault() {
        return isDefault;
    }

    @Override
    public void editSuccess() {
        // RESULT_OK makes AddressListActivity reload its list in onActivityResult.
        setResult(RESULT_OK);
        finish();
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
