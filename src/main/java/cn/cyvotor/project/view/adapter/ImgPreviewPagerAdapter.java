/*
 * Pages through a list of image paths at full screen. A zoomable PhotoView is created for each
 * page on demand and removed when the pager discards it. A tap on any page closes the hosting
 * Activity.
 */
package cn.cyvotor.project.view.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideUtils;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

public class ImgPreviewPagerAdapter extends PagerAdapter {
    private List<String> imgs;
    private Activity mContext;
    private LayoutInflater mInflater;

    public ImgPreviewPagerAdapter(List<String> imgs, Activity mContext) {
        this.imgs = imgs;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return imgs.size();
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        // An entry that CommonUtils.isEmpty rejects is passed as an empty string, which leaves
        // GlideUtils to show the large placeholder.
        GlideUtils.with(mContext, CommonUtils.isEmpty(imgs.get(position)) ? "" : imgs.get(position), R.drawable.icon_placeholder_big, view);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.finish();
                // The closing screen gets no enter animation, only the a3 exit animation.
                mContext.overridePendingTransition(0, R.anim.a3);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // matches each page to its view.
        return view == object;
    }
}
