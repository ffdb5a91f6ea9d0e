package cn.cyvotor.project.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment that reports when it becomes visible to the user: as a ViewPager page
 * (setUserVisibleHint), when shown/hidden by a FragmentTransaction (onHiddenChanged), when its
 * view is created or resumed while already visible; it counts as hidden while its activity is
 * covered. A child fragment counts as visible only while its LazyLoadFragment parent is visible.
 */
public abstract class LazyLoadFragment extends Fragment {
    private boolean isViewCreated;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    /**
     * Called once, the first time the fragment becomes visible.
     */
    protected abstract void onFragmentFirstVisible();

    /**
     * Called on every change of visibility, after onFragmentFirstVisible on the first one.
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(isShownToUser());
    }

    /**
     * Hidden while another screen covers its activity, so coming back reports it visible again.
     */
    @Override
    public void onStop() {
        super.onStop();
        dispatchVisible(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(isShownToUser());
    }

    @Override
    public void onDestroyView() {
        dispatchVisible(false);
        isViewCreated = false;
        super.onDestroyView();
    }

    /**
     * A destroyed fragment that is added again (e.g. by FragmentStatePagerAdapter) starts afresh.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstVisible = true;
    }

    private boolean isShownToUser() {
        Fragment parent = getParentFragment();
        boolean parentShown = !(parent instanceof LazyLoadFragment) || ((LazyLoadFragment) parent).isFragmentVisible;
        return parentShown && getUserVisibleHint() && !isHidden();
    }

    private void dispatchVisible(boolean visible) {
        if (!isViewCreated || visible == isFragmentVisible) {
            return;
        }
        isFragmentVisible = visible;
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            onFragmentFirstVisible();
        }
        onFragmentVisibleChange(visible);
        // Pages inside this fragment follow its visibility.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof LazyLoadFragment) {
                    ((LazyLoadFragment) child).dispatchVisible(((LazyLoadFragment) child).isShownToUser());
                }
            }
        }
    }
}
