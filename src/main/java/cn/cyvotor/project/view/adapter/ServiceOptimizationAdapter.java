/*
 * Binds news entries into a card with a Glide-loaded cover, a title and a description, plus an
 * optional colored label and an optional reply line. A blank label or reply hides its view.
 */
package cn.cyvotor.project.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.info.NewsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 服务优化列表
 */

public class ServiceOptimizationAdapter extends BaseQuickAdapter<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX,BaseViewHolder> {

    /**
     * This caches the label's layout background state, taken from the first row that shows a
     * label, so each row gets its own copy to recolor instead of sharing one drawable.
     */
    private Drawable.ConstantState mLabelBackground;


    public ServiceOptimizationAdapter(@Nullable List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> data) {
        super(R.layout.item_service_optimization, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo.DataListBean.NewsDataBean.NewsListBeanX item) {
        //装载图片
        GlideUtils.with(mContext,item.getCover_img(),(ImageView)helper.getView(R.id.top_img));
        helper.setText(R.id.service_tv,item.getTitle())
                .setText(R.id.service_desc_tv,item.getNews_desc());
        if(!CommonUtils.isEmpty(item.getNews_label())){
            helper.setText(R.id.lable_tv,item.getNews_label())
                    .setGone(R.id.lable_tv,true);
            try {
                if(mLabelBackground==null){
                    // This is captured only once, before any row's background has been replaced
                    // below.
                    mLabelBackground=helper.getView(R.id.lable_tv).getBackground().getConstantState();
                }
                if(CommonUtils.isEmpty(item.getLabel_colour())){
                    // With no colour, the row gets a fresh copy of the default background, which
                    // also resets a recycled row that was colored before.
                    helper.getView(R.id.lable_tv).setBackground(mLabelBackground.newDrawable());
                }else{
                    // mutate() keeps setColor from changing other drawables built from the same
                    // state. The cast and Color.parseColor both throw on unexpected input; such an
                    // exception is printed, and the label keeps its current background.
                    GradientDrawable gradientDrawable= (GradientDrawable) mLabelBackground.newDrawable().mutate();
                    gradientDrawable.setColor(Color.parseColor(item.getLabel_colour()));
                    helper.getView(R.id.lable_tv).setBackground(gradientDrawable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            helper.setGone(R.id.lable_tv,false);
        }
        if(!CommonUtils.isEmpty(item.getCrm_reply())){
            helper.setText(R.id.service_replay_tv,item.getCrm_reply()).setGone(R.id.service_replay_tv,true);
        }else{
            helper.setGone(R.id.service_replay_tv,false);
        }

    }
}
