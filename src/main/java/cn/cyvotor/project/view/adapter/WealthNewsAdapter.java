/*
 * Binds a list of news items to rows that each use one of eight layouts, chosen from the item's
 * image-type string. getDefItemViewType turns that string into an internal view type, and the
 * constructors tie each view type to a layout. convert then fills the title and time shared by all
 * rows, and afterwards the per-type cover images. Each ImageView is sized from the screen width
 * before GlideUtils loads into it. Praise rows also show a praise icon and count, and make their
 * praise container a child click target.
 */
package cn.cyvotor.project.view.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.utils.LogUtils;
import cn.cyvotor.project.view.info.NewsInfo;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Arrays;
import java.util.List;

public class WealthNewsAdapter extends BaseMultiItemQuickAdapter<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX, BaseViewHolder> {

    /**
     * Internal view-type codes, each tied to a layout in the constructors. They differ from the
     * img_type values items carry: img_type 1 maps to TYPE_news4 (small left image) and 2 to
     * TYPE_news1 (small right image).
     */
    private static final int TYPE_news0 = 20;
    private static final int TYPE_news1 = 21;
    private static final int TYPE_news2 = 22;
    private static final int TYPE_news3 = 23;
    private static final int TYPE_news4 = 24;
    private static final int TYPE_news5 = 25;
    private static final int TYPE_news6 = 26;
    private static final int TYPE_news7 = 27;

    /**
     * Defaults to 0 and is set only by the two-argument constructor.
     */
    private int is_thumbs_up=0;

    public String mKeyWord = "";

    /**
     * All eight type/layout pairs are registered here so the base adapter can inflate a layout for
     * every view type that getDefItemViewType can return.
     */
    public WealthNewsAdapter(List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> data) {
        super(data);
        addItemType(TYPE_news0, R.layout.news_no_image_layout);
        addItemType(TYPE_news1, R.layout.news_small_right_image_layout);
        addItemType(TYPE_news2, R.layout.news_more_image_layout);
        addItemType(TYPE_news3, R.layout.news_big_image_layout);
        addItemType(TYPE_news4, R.layout.news_small_left_image_layout);
        addItemType(TYPE_news5, R.layout.news_video_layout);
        addItemType(TYPE_news6, R.layout.news_praise_video_layout);
        addItemType(TYPE_news7, R.layout.news_praise_big_layout);

    }

    /**
     * Registers the same pairs as the one-argument constructor and also stores is_thumbs_up.
     */
    public WealthNewsAdapter(List<NewsInfo.DataListBean.NewsDataBean.NewsListBeanX> data,int is_thumbs_up) {
        super(data);
        this.is_thumbs_up=is_thumbs_up;
        addItemType(TYPE_news0, R.layout.news_no_image_layout);
        addItemType(TYPE_news1, R.layout.news_small_right_image_layout);
        addItemType(TYPE_news2, R.layout.news_more_image_layout);
        addItemType(TYPE_news3, R.layout.news_big_image_layout);
        addItemType(TYPE_news4, R.layout.news_small_left_image_layout);
        addItemType(TYPE_news5, R.layout.news_video_layout);
        addItemType(TYPE_news6, R.layout.news_praise_video_layout);
        addItemType(TYPE_news7, R.layout.news_praise_big_layout);

    }


    @Override
    protected int getDefItemViewType(int position) {
        // Any parse failure lands in the catch and yields the plain-text layout. Integer.valueOf
        // throws NumberFormatException for null or non-numeric strings such as "" or "x".
        int type = 0;
        try {
            type = Integer.valueOf(getItem(position).getImg_type());
        } catch (Exception e) {
            e.printStackTrace();
            return TYPE_news0;
        }
        // Numbers outside 0 to 7 also fall back to TYPE_news0. Example: "3" gives TYPE_news2, the
        // three-image layout.
        if (type == 0) return TYPE_news0;
        else if (type == 1) return TYPE_news4;
        else if (type == 2) return TYPE_news1;
        else if (type == 3) return TYPE_news2;
        else if (type == 4) return TYPE_news3;
        else if (type == 5) return TYPE_news5;
        else if (type == 6 ) return TYPE_news6;
        else if (type == 7 ) return TYPE_news7;
        else return TYPE_news0;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsInfo.DataListBean.NewsDataBean.NewsListBeanX item) {
        // Title and time are filled before the switch, so every view type gets them whatever its
        // image handling.
        setDefaultValut(helper, item);
        companyLabel(helper,item);

        switch (helper.getItemViewType()) {
            case TYPE_news0:
                break;
            case TYPE_news1:
            case TYPE_news4:
                ImageView mNewsImg = helper.getView(R.id.iv_news);
                // Passing false gives the small size, the same width and height as one cell of the
                // three-image row.
                setDefaultOneImg(mNewsImg, item, false);
                break;
            case TYPE_news2:
                // Bad cover data, or layout params that are not ConstraintLayout params (a
                // ClassCastException), is logged here rather than thrown out of binding.
                try {
                    String cover_img = item.getCover_img();
                    String img1 = "";
                    String img2 = "";
                    String img3 = "";
                    if (!CommonUtils.isEmpty(cover_img)) {
                        // Slots with no URL stay as empty strings, so "a,b" leaves img3 as "".
                        // URLs after the third are ignored.
                        List<String> cover_list = Arrays.asList(cover_img.split(","));
                        if (cover_list.size() >= 1) {
                            img1 = cover_list.get(0);
                        }
                        if (cover_list.size() >= 2) {
                            img2 = cover_list.get(1);
                        }
                        if (cover_list.size() >= 3) {
                            img3 = cover_list.get(2);
                        }
                    }

                    // Three images share the screen width minus 30dp. On a 1080px screen at
                    // density 3, dp2px(30) is 90, so each is (1080-90)/3 = 330px wide and 330*2/3
                    // = 220px tall. Integer division truncates.
                    int need_iv_width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) / 3;
                    int need_iv_height = (need_iv_width * 2 / 3);

                    LogUtils.d("need_iv_width" + need_iv_width + "need_iv_height" + need_iv_height);

                    ImageView iv1 = helper.getView(R.id.iv_news1);
                    ImageView iv2 = helper.getView(R.id.iv_news2);
                    ImageView iv3 = helper.getView(R.id.iv_news3);

                    //setLayoutParams的时候要用ConstraintLayout.LayoutParams包起来
                    ConstraintLayout.LayoutParams ivBg1 = (ConstraintLayout.LayoutParams) iv1.getLayoutParams();
                    ivBg1.width = need_iv_width;
                    ivBg1.height = need_iv_height;
                    // The first image has no left margin; the next two get 5dp. All three get a
                    // 10dp top margin.
                    ivBg1.setMargins(0, ConvertUtils.dp2px(10), 0, 0);
                    iv1.setLayoutParams(ivBg1);
                    ConstraintLayout.LayoutParams ivBg2 = (ConstraintLayout.LayoutParams) iv2.getLayoutParams();
                    ivBg2.width = need_iv_width;
                    ivBg2.height = need_iv_height;
                    ivBg2.setMargins(ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), 0, 0);
                    iv2.setLayoutParams(ivBg2);
                    ConstraintLayout.LayoutParams ivBg3 = (ConstraintLayout.LayoutParams) iv3.getLayoutParams();
                    ivBg3.width = need_iv_width;
                    ivBg3.height = need_iv_height;
                    ivBg3.setMargins(ConvertUtils.dp2px(5), ConvertUtils.dp2px(10), 0, 0);
                    iv3.setLayoutParams(ivBg3);


                    if (iv1 != null) {
                        GlideUtils.with(mContext, img1, iv1, need_iv_width,
                                need_iv_height);
                    }
                    if (iv2 != null) {
                        GlideUtils.with(mContext, img2, iv2, need_iv_width,
                                need_iv_height );
                    }
                    if (iv3 != null) {
                        GlideUtils.with(mContext, img3, iv3, need_iv_width,
                                need_iv_height);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.d("Exception" + e.getMessage());
                }
                break;
            case TYPE_news3:
                // Big-image, video and both praise layouts pass true, so their single cover spans
                // nearly the full width at a 2:1 ratio.
                ImageView mNewsImg3 = helper.getView(R.id.iv_news);
                setDefaultOneImg(mNewsImg3, item, true);
                break;
            case TYPE_news5:
                ImageView mNewsImg5 = helper.getView(R.id.iv_news);
                setDefaultOneImg(mNewsImg5, item, true);
                break;
            case TYPE_news6:
                //赞的逻辑
                if(item.getIs_praise()==1){
                    helper.setImageResource(R.id.praise_iv, R.drawable.icon_praise_click);
                }else{
                    helper.setImageResource(R.id.praise_iv, R.drawable.icon_praise_default);
                }
                // The count becomes a string before CommonUtils.formatNum formats it.
                // addOnClickListener sends taps on praise_ll to the adapter's child-click
                // listener, not the row click.
                helper.setText(R.id.praise_num_tv,  CommonUtils.formatNum(item.getNews_thumbs_up() + "", false)).addOnClickListener(R.id.praise_ll);
                ImageView mNewsImg6 = helper.getView(R.id.iv_news);
                setDefaultOneImg(mNewsImg6, item, true);
                break;
            case TYPE_news7:
                //赞的逻辑
                if(item.getIs_praise()==1){
                    helper.setImageResource(R.id.praise_iv, R.drawable.icon_praise_click);
                }else{
                    helper.setImageResource(R.id.praise_iv, R.drawable.icon_praise_default);
                }
                helper.setText(R.id.praise_num_tv,  CommonUtils.formatNum(item.getNews_thumbs_up() + "", false)).addOnClickListener(R.id.praise_ll);
                ImageView mNewsImg7 = helper.getView(R.id.iv_news);
                setDefaultOneImg(mNewsImg7, item, true);
                break;
            default:
                break;
        }
    }


    /**
     * Title is always set. Time is handled only for non-praise rows. The check compares the raw
     * img_type against "6" and "7", so it matches the praise view types only when the string is
     * exactly one of those.
     */
    private void setDefaultValut(BaseViewHolder helper, NewsInfo.DataListBean.NewsDataBean.NewsListBeanX item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        if("6".equals(item.getImg_type()) || "7".equals(item.getImg_type()) ){
            //赞相关界面不显示时间
        }else{
            //非赞相关逻辑部分
            if (!CommonUtils.isEmpty(item.getNews_date())) {
                try {
                    helper.setText(R.id.tv_time, DateUtils.formatNewsTime(item.getNews_date()));
                    // In BaseViewHolder the boolean of setGone means visible, so this shows
                    // tv_time and hides img_time.
                    helper.setGone(R.id.tv_time, true).setGone(R.id.img_time, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // With no date, both the time text and its icon are hidden.
                helper.setGone(R.id.tv_time, false).setGone(R.id.img_time, false);
            }
        }
    }



    /**
     * Large size is the screen width minus 20dp at a 2:1 ratio. On a 1080px screen at density 3
     * that is 1080-60 = 1020 by 510. Small size uses the same three-column formula as TYPE_news2.
     */
    private void setDefaultOneImg(ImageView iv, NewsInfo.DataListBean.NewsDataBean.NewsListBeanX item, boolean isLarget) {
        int need_iv_width = 0;
        int need_iv_height = 0;
        if (isLarget) {
            need_iv_width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(20);
            need_iv_height = (need_iv_width * 1 / 2);
        } else {
            need_iv_width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(30)) / 3;
            need_iv_height = (need_iv_width * 2 / 3);
        }
        // Params that are not ConstraintLayout params are cast to RelativeLayout params, so
        // iv_news must sit in one of these two parent types.
        if (iv.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams ivBg = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
            ivBg.width = (need_iv_width);
            ivBg.height = (need_iv_height);
            iv.setLayoutParams(ivBg);
        } else {
            RelativeLayout.LayoutParams ivBg = (RelativeLayout.LayoutParams) iv.getLayoutParams();
            ivBg.width = (need_iv_width);
            ivBg.height = (need_iv_height);
            iv.setLayoutParams(ivBg);
        }

        // The view is only made visible and loaded when a cover exists; with no cover it is
        // cleared and hidden.
        if (!CommonUtils.isEmpty(item.getCover_img())) {
            iv.setVisibility(View.VISIBLE);
            if (iv != null) {
                if (isLarget) {
                    // Only the large form passes icon_placeholder_big to GlideUtils.
                    GlideUtils.with(mContext, item.getCover_img(), R.drawable.icon_placeholder_big, iv, need_iv_width,
                             need_iv_height );
                } else {
                    GlideUtils.with(mContext, item.getCover_img(), iv, need_iv_width,
                             need_iv_height );
                }
            }
        } else {
            // Clearing the drawable stops a recycled row from showing the previous item's cover.
            // INVISIBLE, unlike GONE, keeps the sized space in the layout.
            iv.setImageDrawable(null);
            iv.setVisibility(View.INVISIBLE);
        }

    }

    public String getmKeyWord() {
        return mKeyWord;
    }

    public void setmKeyWord(String mKeyWord) {
        this.mKeyWord = mKeyWord;
    }


    private void companyLabel(BaseViewHolder helper, NewsInfo.DataListBean.NewsDataBean.NewsListBeanX item){
    }

}
