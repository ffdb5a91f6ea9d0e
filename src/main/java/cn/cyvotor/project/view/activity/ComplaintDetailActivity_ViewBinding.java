/*
 * Connects ComplaintDetailActivity's @BindView fields to the views of a layout, and later releases
 * them. The one-argument constructor uses the activity window's decor view as the search root and
 * hands off to the two-argument constructor. That constructor looks up each id, casts the view to
 * the field's type and assigns it. unbind nulls every field and the stored target, so it works
 * once and throws on a second call.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class ComplaintDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to tell whether the bindings were
   * already cleared.
   */
  private ComplaintDetailActivity target;

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target) {
    // Searching from the decor view lets any view in the activity's window be found, not only
    // those inside the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintDetailActivity_ViewBinding(ComplaintDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error containing the quoted field description if the id is missing
    // or the view has a different type. Every field below is therefore required to exist in the
    // layout.
    target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
    target.receivedIv = Utils.findRequiredViewAsType(source, R.id.received_iv, "field 'receivedIv'", ImageView.class);
    target.processedIv = Utils.findRequiredViewAsType(source, R.id.processed_iv, "field 'processedIv'", ImageView.class);
    target.returnIv = Utils.findRequiredViewAsType(source, R.id.return_iv, "field 'returnIv'", ImageView.class);
    target.overIv = Utils.findRequiredViewAsType(source, R.id.over_iv, "field 'overIv'", ImageView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.imgRecycleview = Utils.findRequiredViewAsType(source, R.id.img_recycleview, "field 'imgRecycleview'", RecyclerView.class);
    target.submitDateTv = Utils.findRequiredViewAsType(source, R.id.submit_date_tv, "field 'submitDateTv'", TextView.class);
    target.costomTxt = Utils.findRequiredViewAsType(source, R.id.costom_txt, "field 'costomTxt'", TextView.class);
    target.replyTv = Utils.findRequiredViewAsType(source, R.id.reply_tv, "field 'replyTv'", TextView.class);
    target.replayDateTv = Utils.findRequiredViewAsType(source, R.id.replay_date_tv, "field 'replayDateTv'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.replyRl = Utils.findRequiredViewAsType(source, R.id.reply_rl, "field 'replyRl'", RelativeLayout.class);
    target.oneTv = Utils.findRequiredViewAsType(source, R.id.one_tv, "field 'oneTv'", TextView.class);
    target.twoTv = Utils.findRequiredViewAsType(source, R.id.two_tv, "field 'twoTv'", TextView.class);
    target.threeTv = Utils.findRequiredViewAsType(source, R.id.three_tv, "field 'threeTv'", TextView.class);
    target.fourTv = Utils.findRequiredViewAsType(source, R.id.four_tv, "field 'fourTv'", TextView.class);
    target.lineOneIv = Utils.findRequiredViewAsType(source, R.id.line_one_iv, "field 'lineOneIv'", ImageView.class);
    target.lineTwoIv = Utils.findRequiredViewAsType(source, R.id.line_two_iv, "field 'lineTwoIv'", ImageView.class);
    target.lineThreeIv = Utils.findRequiredViewAsType(source, R.id.line_three_iv, "field 'lineThreeIv'", ImageView.class);
    target.stateOrderTv = Utils.findRequiredViewAsType(source, R.id.state_order_tv, "field 'stateOrderTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintDetailActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so the next call hits the check above.
    this.target = null;

    // Nulling each view field drops the activity's references to its views once unbinding is done.
    target.statusBarView = null;
    target.receivedIv = null;
    target.processedIv = null;
    target.returnIv = null;
    target.overIv = null;
    target.descTv = null;
    target.imgRecycleview = null;
    target.submitDateTv = null;
    target.costomTxt = null;
    target.replyTv = null;
    target.replayDateTv = null;
    target.relativeLayout = null;
    target.replyRl = null;
    target.oneTv = null;
    target.twoTv = null;
    target.threeTv = null;
    target.fourTv = null;
    target.lineOneIv = null;
    target.lineTwoIv = null;
    target.lineThreeIv = null;
    target.stateOrderTv = null;
  }
}
