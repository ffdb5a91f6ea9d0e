/*
 * Binds SelectLocationActivity's views from a root view into its fields and sends clicks on the
 * city row and the confirm button to the activity's onViewClicked. The constructor does all
 * lookups and listener wiring, and unbind later undoes them. unbind may run only once; a second
 * call throws.
 */
package cn.cyvotor.project.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cyvotor.project.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {

    private SelectLocationActivity target;
    private View view2131296430;
    private View view2131296953;

    @UiThread
    public SelectLocationActivity_ViewBinding(SelectLocationActivity activity) {
        // Uses the window's decor view as the root, so the activity's content layout must already
        // be set, or every required lookup below fails.
        this(activity, activity.getWindow()
                               .getDecorView());
    }

    @UiThread
    public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
        this.target = target;

        View view;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.reporterlistRecycleview = Utils.findRequiredViewAsType(source, R.id.reporterlist_recycleview, "field 'reporterlistRecycleview'", RecyclerView.class);
        target.searchCityWt = Utils.findRequiredViewAsType(source, R.id.search_city_wt, "field 'searchCityWt'", EditText.class);
        // One lookup serves both the field and the click listener, which is why the description
        // names both.
        view = Utils.findRequiredView(source, R.id.select_city_ll, "field 'selectCityLl' and method 'onViewClicked'");
        target.selectCityLl = Utils.castView(view, R.id.select_city_ll, "field 'selectCityLl'", LinearLayout.class);
        view2131296953 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.statusBarView = Utils.findRequiredViewAsType(source, R.id.statusBarView, "field 'statusBarView'", LinearLayout.class);
        // The confirm button is not stored on the activity. It is kept only in this binding so
        // that unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onViewClicked'");
        view2131296430 = view;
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
        SelectLocationActivity target = this.target;
        // target is copied to a local and then nulled, so a second unbind hits this check and
        // throws instead of failing on null fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cityTv = null;
        target.reporterlistRecycleview = null;
        target.searchCityWt = null;
        target.selectCityLl = null;
        target.statusBarView = null;

        // Clearing the listeners stops the views from keeping the anonymous listeners, and through
        // them the activity, reachable.
        view2131296953.setOnClickListener(null);
        view2131296953 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
    }
}
