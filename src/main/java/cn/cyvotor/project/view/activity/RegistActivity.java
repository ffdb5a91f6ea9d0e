/*
 * Runs a registration screen that collects name, phone, verification code, password and a picked
 * area, and hands them to a presenter through the view contract's getters. Clicks go through
 * onViewClicked, either to the presenter's sendCode and registAccount or to an address picker that
 * rewrites the stored province, city and county fields. When countDownCode is called, one shared
 * observer counts the code label down once per second and then re-enables it, and getCodeFaild
 * resets it early. On registSuccess the entered phone number goes back to the calling screen.
 */
package cn.cyvotor.project.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.contract.RegistContract;
import cn.cyvotor.project.customview.AddressPickTask;
import cn.cyvotor.project.customview.WhtInput;
import cn.cyvotor.project.presenter.RegistPresenter;
import cn.cyvotor.project.utils.LogUtils;
import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * Implements RegistContract.View so the presenter built by initPresenter can read the form and
 * report results back to this activity.
 */
public class RegistActivity extends BaseMvpActivity<RegistContract.View, RegistPresenter> implements RegistContract.View {
    @BindView(R.id.titleName)
    TextView titleName;
    @BindView(R.id.code_txt_login)
    TextView codeTxtLogin;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.name_de)
    WhtInput nameDe;
    @BindView(R.id.mobile_pe)
    WhtInput mobilePe;
    @BindView(R.id.code_edit)
    WhtInput codeEdit;
    @BindView(R.id.pwd_edit)
    WhtInput pwdEdit;
    @BindView(R.id.login_btn)
    Button loginBtn;
    @BindView(R.id.agreement_consent_cb)
    CheckBox agreementConsentCb;
    @BindView(R.id.statusBarView)
    LinearLayout statusBarView;

    /**
     * The picker opens on these six names and ids the first time, and each pick overwrites them,
     * so the next picker opens on the last choice.
     */
    private String provinceName = "北京";
    private String cityName = "北京市";
    private String countyName = "东城区";
    private String provinceId = "110000";
    private String cityId = "110100";
    private String countyId = "110101";
    /**
     * Held per instance of this screen. It stays null until an address is
     * picked, and getDistrict returns it unchanged.
     */
    private String selectID;


    @Override
    protected void initViewsAndEvents() {
        setWhiteStatusBarColor(statusBarView);
        // Each of the four inputs and the consent checkbox calls initEdit after every change, so
        // code placed there sees the form after each edit.
        nameDe.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initEdit();
            }
        });
        mobilePe.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initEdit();
            }
        });
        codeEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initEdit();
            }
        });
        pwdEdit.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                initEdit();
            }
        });
        titleName.setText(getResources().getString(R.string.title_regist));
        agreementConsentCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                initEdit();
            }
        });

    }


    @Override
    public RegistPresenter initPresenter() {
        return new RegistPresenter();
    }

    @Override
    public String getName() {
        return nameDe.getEditTextValue();
    }

    @Override
    public String getPhone() {
        return mobilePe.getEditTextValue();
    }

    @Override
    public String getCode() {
        return codeEdit.getEditTextValue();
    }

    @Override
    public void getCodeFaild() {
        //请求验证码失败时，调用onError将倒计时恢复成重新获取
        countObserver.onError(null);

        // The onError call above is made by hand, so it runs only the label reset and does not
        // dispose the interval subscription.
        onUnsubscribe();

    }

    /**
     * Only the password is trimmed; name, phone and code are passed on exactly as typed.
     */
    @Override
    public String getPwd() {
        return pwdEdit.getEditTextValue().trim();
    }

    @Override
    public String getDistrict() {
        return selectID;
    }

    /**
     * The phone number goes back to the caller under the "Phone" extra with RESULT_OK before the
     * screen closes.
     */
    @Override
    public void registSuccess() {
        Intent intent = new Intent();
        intent.putExtra("Phone", mobilePe.getEditTextValue());
        setResult(RESULT_OK, intent);
        finish();


    }


    /**
     * Every countdown started on this screen shares this one observer, and its onSubscribe passes
     * each new disposable to the base class's addSubscription.
     */
    private Observer<Long> countObserver = new Observer<Long>() {
        @Override
        public void onSubscribe(Disposable d) {
            addSubscription(d);
        }

        @Override
        public void onNext(Long aLong) {
            // Receives 60 down to 1, with 60 on the first tick, so the label shows the seconds
            // left before the code can be asked for again.
            codeTxtLogin.setText(aLong + "秒后重新获取");
        }

        @Override
        public void onError(Throwable e) {
            codeTxtLogin.setText("重新获取");
            codeTxtLogin.setEnabled(true);

        }

        // Runs after the sixtieth tick and does the same reset as onError: the retry text is shown
        // and the label is clickable again.
        @Override
        public void onComplete() {
            codeTxtLogin.setText("重新获取");
            codeTxtLogin.setEnabled(true);

        }
    };


    @Override
    public void countDownCode() {
        // interval(0, 1s) fires at once and then every second on RxJava's computation scheduler.
        // take(60) stops it after 60 ticks, and the map turns tick n into 60 - n, so ticks 0..59
        // become 60..1; the tick at 5 seconds is n = 5 and shows 55. observeOn brings the
        // callbacks to the main thread, which is needed because the observer changes views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Disables the label as soon as the countdown is subscribed, before the
                        // first tick, so no new code can be asked for until onComplete or onError
                        // enables it again.
                        codeTxtLogin.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countObserver);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click handler to this activity's views once the
        // base onCreate has run.
        ButterKnife.bind(this);

    }

    @Override
    public void errorType(int type) {

    }

    @Override
    public Context getMContext() {
        return this;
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

    /**
     * One handler serves four views. Back closes the screen, the code label asks the presenter to
     * send a code, the button registers only when consent is checked, and the address row opens
     * the picker.
     */
    @OnClick({R.id.titleBack, R.id.code_txt_login, R.id.login_btn, R.id.address_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBack:
                finish();
                break;
            case R.id.code_txt_login:
                mPresenter.sendCode();
                break;
            case R.id.login_btn:
                // The break inside the if leaves the switch, so registAccount is skipped and only
                // the toast appears.
                if (!agreementConsentCb.isChecked()) {
                    showToast("请先同意注册协议");
                    break;
                }
                mPresenter.registAccount();
                break;
            case R.id.address_ll:
                // A new picker is made for each click and seeded with the current names, so it
                // opens on the defaults or on the last pick.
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

                        //选择完毕,渲染Tv并设置默认选中值
                        provinceId = province.getAreaId();
                        cityId = city.getAreaId();
                        // A pick without a county sets countyId, countyName and selectID to null,
                        // even when an earlier pick had a county, and getDistrict then returns
                        // null.
                        countyId = county == null ? null : county.getAreaId();
                        LogUtils.d("onAddressPicked" + provinceId + "--" + cityId + "--" + countyId);
                        provinceName = province.getAreaName();
                        cityName = city.getAreaName();
                        countyName = county == null ? null : county.getAreaName();
                        selectID = countyId;

                        //当只有省市时，无城镇显示
                        if (countyName == null) {
                            addressTv.setText(provinceName + cityName);
                        } else {
                            addressTv.setText(provinceName + cityName + countyName);
                        }
                        initEdit();
                    }
                });

                // countyName can be null here after a pick that had no county.
                task.execute(provinceName, cityName, countyName);
                break;
        }
    }

    private void initEdit() {

    }
}
