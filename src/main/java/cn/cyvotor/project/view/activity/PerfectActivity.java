/*
 * Screen where a user fills in a name, password and region and submits a registration through
 * PerfectPresenter. Through the PerfectContract.View methods, the presenter reads the raw name,
 * the trimmed password and the picked district id, and drives the loading, toast and success
 * callbacks. The region comes from AddressPickTask, whose callback writes ids and names into
 * fields and sets selectID, which getDistrict returns. Submitting needs the consent checkbox
 * ticked and passes the token that initViewsAndEvents read from the launching intent.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.PerfectContract;
import cn.cyvotor.project.customview.AddressPickTask;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.PerfectPresenter;
import cn.cyvotor.project.utils.LogUtils;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.blankj.utilcode.util.ActivityUtils;

public class PerfectActivity extends BaseMvpActivity<PerfectContract.View, PerfectPresenter> implements PerfectContract.View {
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;
    @BindView(R.id.titleBack)
    LinearLayout titleBack;
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.textsign)
    TextView textsign;
    @BindView(R.id.top_right_iv)
    ImageView topRightIv;
    @BindView(R.id.center_rl)
    RelativeLayout centerRl;
    @BindView(R.id.name_de)
    WhtInput nameDe;
    @BindView(R.id.name_ll)
    LinearLayout nameLl;
    @BindView(R.id.mobile_pe)
    WhtInput mobilePe;
    @BindView(R.id.phone_ll)
    LinearLayout phoneLl;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.code_txt_login)
    TextView codeTxtLogin;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.code_edit)
    WhtInput codeEdit;
    @BindView(R.id.code_ll)
    RelativeLayout codeLl;
    @BindView(R.id.pwd_edit)
    WhtInput pwdEdit;
    @BindView(R.id.pwd_ll)
    LinearLayout pwdLl;
    @BindView(R.id.company_de)
    WhtInput companyDe;
    @BindView(R.id.company_ll)
    LinearLayout companyLl;
    @BindView(R.id.role_iv)
    ImageView roleIv;
    @BindView(R.id.role_txt_login)
    ImageView roleTxtLogin;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    RelativeLayout addressLl;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.center_ll)
    LinearLayout centerLl;
    @BindView(R.id.agreement_consent_cb)
    CheckBox agreementConsentCb;

    /**
     * Names of the current region. They start with fixed defaults, are passed to every
     * AddressPickTask run, and are overwritten by each pick. After a pick without a county,
     * countyName is null.
     */
    private String provinceName = "北京", cityName ="北京市", countyName = "东城区";
    /**
     * Area ids that follow the same picks as the names above. Only countyId is copied into
     * selectID, so these defaults never reach getDistrict.
     */
    private String provinceId = "110000"  , cityId = "110100"  , countyId  = "110101";

    /**
     * Held by this instance only. It stays null until the first pick, and getDistrict returns that
     * null.
     */
    private String selectID;
    /**
     * Read once in initViewsAndEvents. It is null if the launching intent had no "token" extra,
     * and it is passed as-is to registAccount.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect;
    }

    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        titleName.setText("完善信息");
        // This must run before any submit, because the login_btn branch passes this field to the
        // presenter.
        token = getIntent().getStringExtra("token");
    }

    @Override
    public PerfectPresenter initPresenter() {
        return new PerfectPresenter();
    }

    @Override
    public String getName() {
        return nameDe.getEditTextValue();
    }

    @Override
    public String getPwd() {
        // Only the password is trimmed: " abc " becomes "abc". getName returns the name exactly as
        // typed.
        return pwdEdit.getEditTextValue().trim();
    }

    @Override
    public String getDistrict() {
        return selectID;
    }

    @Override
    public void errorType(int type) {

    }

    @Override
    public void registSuccess() {
        // Uses the utility library to finish the other activities while keeping MainActivity.
        // finish() then closes this screen.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        finish();
    }

    /**
     * Clicks reach here through DebouncingOnClickListener instances that
     * PerfectActivity_ViewBinding attaches to these four ids.
     */
    @OnClick({R.id.titleBack, R.id.code_txt_login, R.id.login_btn, R.id.address_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.address_ll:
                // A new task is built for each click, and each one gets its own callback that
                // writes into this activity's fields.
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
                        provinceId =  province.getAreaId();
                        cityId = city.getAreaId();
                        // When the pick has no county, both the county id and the county name
                        // become null, so later code must handle that.
                        countyId = county == null ? null : county.getAreaId();
                        LogUtils.d("onAddressPicked" + provinceId + "--" + cityId + "--" + countyId);
                        provinceName = province.getAreaName();
                        cityName = city.getAreaName();
                        countyName = county == null ? null : county.getAreaName();
                        // The county id, not the city id, becomes the district. After a pick
                        // without a county, getDistrict returns null again.
                        selectID = countyId;
                        // Without a county, the label joins only province and city, for example
                        // "北京" + "北京市". This avoids appending the text "null".
                        if (countyName == null) {
                            addressTv.setText(provinceName + cityName);
                        } else {
                            addressTv.setText(provinceName + cityName + countyName);
                        }
                    }
                });
                // The last chosen names are passed in, so a second run gets the first pick, or the
                // three defaults before any pick.
                task.execute(provinceName, cityName, countyName);

                break;
            case R.id.code_txt_login:

                break;
            case R.id.login_btn:
                // With the box unchecked, the toast is shown and break leaves the switch, so no
                // request is sent.
                if (!agreementConsentCb.isChecked()) {
                    showToast("请先同意注册协议");
                    break;
                }
                // The presenter reads the form through getName, getPwd and getDistrict; this call
                // passes only the token.
                mPresenter.registAccount(token);
                break;
            default:
                break;
        }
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
    public Context getMContext() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated PerfectActivity_ViewBinding. Its one-argument constructor looks up
        // every @BindView id in the window's decor view and attaches the click listeners.
        ButterKnife.bind(this);
    }
}
