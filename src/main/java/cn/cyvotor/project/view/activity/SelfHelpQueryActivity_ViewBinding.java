/*
 * Binds SelfHelpQueryActivity's indicator, pager, top bar and back row into its fields from a root
 * view. Clicks on the back row and the search row go to onViewClicked. unbind nulls those fields
 * and removes both listeners, and it may be called only once.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SelfHelpQueryActivity_ViewBinding implements Unbinder {

    private SelfHelpQueryActivity target;
    private View view2131296332;
    private View view2131296941;

    @UiThread
    public SelfHelpQueryActivity_ViewBinding(SelfHelpQueryActivity activity) {
        // The decor view is used as the root, so the activity's layout must already be set.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelfHelpQueryActivity_ViewBinding(final SelfHelpQueryActivity target, View source) {
        this.target = target;

        View view;

        // A missing id or a wrong view type throws here, with the quoted field named in the error.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
        // One lookup feeds both the backLl field and the click listener.
        view = Utils.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = Utils.castView(view, R.id.back_ll, "field 'backLl'", LinearLayout.class);
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The search row is looked up only for its listener and is stored only here, so unbind can
        // detach it.
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        view2131296941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelfHelpQueryActivity target = this.target;
        // target is nulled right after this check, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
        target.topRl = null;
        target.backLl = null;

        // Detaching the listeners drops their references to the activity held by the views.
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
        view2131296941.setOnClickListener(null);
        view2131296941 = null;
    }
}
