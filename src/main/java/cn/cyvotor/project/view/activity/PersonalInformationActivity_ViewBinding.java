package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;
import cn.cyvotor.project.customview.WhtArrowRowView;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binder class for PersonalInformationActivity. It assigns the six view fields by id, and for the
 * three clickable rows it also keeps the view and attaches a debounced listener that forwards to
 * onViewClicked. unbind nulls the fields and removes those listeners, and it may be called only
 * once.
 */
public class PersonalInformationActivity_ViewBinding implements Unbinder {
  private PersonalInformationActivity target;

  private View avatarChangeView;
  private View nicknameChangeView;
  private View pwdChangeView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The order of lookups does not matter. Each one is independent and throws if its id is missing
   * or has the wrong type.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(final PersonalInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar_change, "field 'rlAvatarChange' and method 'onViewClicked'");
    target.rlAvatarChange = Utils.castView(view, R.id.rl_avatar_change, "field 'rlAvatarChange'", RelativeLayout.class);
    avatarChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname_change, "field 'rlNicknameChange' and method 'onViewClicked'");
    // The cast to WhtArrowRowView must succeed, because the activity later calls getRightText and
    // setRightText on this field.
    target.rlNicknameChange = Utils.castView(view, R.id.rl_nickname_change, "field 'rlNicknameChange'", WhtArrowRowView.class);
    nicknameChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.rlPhoneChange = Utils.findRequiredViewAsType(source, R.id.rl_phone_change, "field 'rlPhoneChange'", WhtArrowRowView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd_change, "field 'rlPwdChange' and method 'onViewClicked'");
    target.rlPwdChange = Utils.castView(view, R.id.rl_pwd_change, "field 'rlPwdChange'", WhtArrowRowView.class);
    pwdChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // A repeated unbind throws here because the target field was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.rlAvatarChange = null;
    target.rlNicknameChange = null;
    target.statusBarView = null;
    target.rlPhoneChange = null;
    target.rlPwdChange = null;

    // Clearing the listeners stops a late click on a kept view from calling onViewClicked after
    // unbind.
    avatarChangeView.setOnClickListener(null);
    avatarChangeView = null;
    nicknameChangeView.setOnClickListener(null);
    nicknameChangeView = null;
    pwdChangeView.setOnClickListener(null);
    pwdChangeView = null;
  }
}
