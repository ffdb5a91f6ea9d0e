/*
 * Connects a MineFragment to its layout. It finds each bound view by id, stores it in the
 * fragment's fields, and attaches a DebouncingOnClickListener to ten clickable ids, each
 * forwarding the tap to onViewClicked. The clickable views are also kept in this object's own
 * fields, including the eight that have no fragment field, so unbind can detach their listeners.
 * unbind nulls the fragment fields and listeners and may run only once.
 */
package cn.cyvotor.project.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. settingIvView and
   * headRlView also back fragment fields; the other eight have no field in MineFragment.
   */
  private View settingIvView;
  private View headRlView;
  private View msgLlView;
  private View repairLlView;
  private View checkLlView;
  private View complaintLlView;
  private View addressLlView;
  private View shareLlView;
  private View aboutLlView;
  private View integralIvView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, then cast for the field and
    // reused for its listener.
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = Utils.castView(view, R.id.setting_iv, "field 'settingIv'", ImageView.class);
    settingIvView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineHeadImg2 = Utils.findRequiredViewAsType(source, R.id.mine_head_img2, "field 'mineHeadImg2'", RoundedImageView.class);
    target.mineHeadImg = Utils.findRequiredViewAsType(source, R.id.mine_head_img, "field 'mineHeadImg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.head_rl, "field 'headRl' and method 'onViewClicked'");
    target.headRl = Utils.castView(view, R.id.head_rl, "field 'headRl'", RelativeLayout.class);
    headRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mineNameTxt = Utils.findRequiredViewAsType(source, R.id.mine_name_txt, "field 'mineNameTxt'", TextView.class);
    target.minePhoneTxt = Utils.findRequiredViewAsType(source, R.id.mine_phone_txt, "field 'minePhoneTxt'", TextView.class);
    target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.cardBagTv = Utils.findRequiredViewAsType(source, R.id.card_bag_tv, "field 'cardBagTv'", TextView.class);
    // Views bound only for clicks get no fragment field, so this stored copy is the only reference
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.msg_ll, "method 'onViewClicked'");
    msgLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.repair_ll, "method 'onViewClicked'");
    repairLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_ll, "method 'onViewClicked'");
    checkLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.complaint_ll, "method 'onViewClicked'");
    complaintLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "method 'onViewClicked'");
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_ll, "method 'onViewClicked'");
    shareLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll, "method 'onViewClicked'");
    aboutLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.integral_iv, "method 'onViewClicked'");
    integralIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingIv = null;
    target.mineHeadImg2 = null;
    target.mineHeadImg = null;
    target.headRl = null;
    target.mineNameTxt = null;
    target.minePhoneTxt = null;
    target.integralTv = null;
    target.couponTv = null;
    target.cardBagTv = null;

    // Each listener captures target, so setting them to null drops the views' references to the
    // fragment.
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    headRlView.setOnClickListener(null);
    headRlView = null;
    msgLlView.setOnClickListener(null);
    msgLlView = null;
    repairLlView.setOnClickListener(null);
    repairLlView = null;
    checkLlView.setOnClickListener(null);
    checkLlView = null;
    complaintLlView.setOnClickListener(null);
    complaintLlView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    shareLlView.setOnClickListener(null);
    shareLlView = null;
    aboutLlView.setOnClickListener(null);
    aboutLlView = null;
    integralIvView.setOnClickListener(null);
    integralIvView = null;
  }
}
