/*
 * Switches between three tab fragments kept in one array, indexed 0 to 2 in the same order as the
 * three tab labels. initViewsAndEvents builds the array and swaps in any fragment the
 * FragmentManager restored under tag "tab" plus its index. showTab adds a fragment the first time
 * it is used and afterwards only shows or hides it. The field current records the visible tab so
 * that a repeated click does nothing.
 */
package cn.cyvotor.project.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvotor.project.R;
import cn.cyvotor.project.base.BaseMvpActivity;
import cn.cyvotor.project.base.BasePresenter;
import cn.cyvotor.project.view.fragment.HomeFragment;
import cn.cyvotor.project.view.fragment.InformationFragment;
import cn.cyvotor.project.view.fragment.MineFragment;

/**
 * Launcher and root of the back stack: hosts the home, information and mine tabs. Tabs are shown and
 * hidden (not replaced), so each fragment gets its visibility callbacks through onHiddenChanged.
 */
public class MainActivity extends BaseMvpActivity {
    @BindView(R.id.home_tab_tv)
    TextView homeTabTv;
    @BindView(R.id.information_tab_tv)
    TextView informationTabTv;
    @BindView(R.id.mine_tab_tv)
    TextView mineTabTv;

    /**
     * Order matters: index i matches tag "tab"+i and the i-th label in showTab.
     */
    private Fragment[] fragments;
    /**
     * -1 means no tab is shown yet, so the first showTab(0) is never skipped.
     */
    private int current = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * This screen has no presenter, so it returns null.
     */
    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        fragments = new Fragment[]{HomeFragment.newInstance(), InformationFragment.newInstance(), MineFragment.newInstance()};
        for (int i = 0; i < fragments.length; i++) {
            // After recreation the FragmentManager already holds the added fragments. Using them
            // instead of the new instances avoids adding a second copy to main_container.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                fragments[i] = restored;
            }
        }
        showTab(0);
    }

    @OnClick({R.id.home_tab_tv, R.id.information_tab_tv, R.id.mine_tab_tv})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.home_tab_tv:
                showTab(0);
                break;
            case R.id.information_tab_tv:
                showTab(1);
                break;
            case R.id.mine_tab_tv:
                showTab(2);
                break;
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Only added fragments can be hidden, so a tab never opened yet is skipped.
            if (i != index && fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            // The tag written here is what initViewsAndEvents looks up after recreation.
            transaction.add(R.id.main_container, fragments[index], "tab" + index);
        }
        // commitAllowingStateLoss avoids the exception a normal commit throws after state is
        // saved, at the risk of losing this change on restore.
        transaction.commitAllowingStateLoss();
        current = index;
        TextView[] tabs = {homeTabTv, informationTabTv, mineTabTv};
        for (int i = 0; i < tabs.length; i++) {
            // Exactly one label is selected: showTab(1) selects informationTabTv and clears the
            // other two.
            tabs[i].setSelected(i == index);
        }
    }
}
