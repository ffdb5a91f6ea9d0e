/*
 * Builds the row views for a scrolling marquee of news entries. The marquee base class calls
 * generateMarqueeItemView with one data entry at a time. Each call inflates a fresh row layout,
 * puts the entry's title into its text view and passes the cover image URL to GlideUtils, which
 * loads it into the row's image view.
 */
package cn.cyvotor.project.customview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.info.NewsInfo;

import com.gongwen.marqueen.MarqueeFactory;

public class RollingInformationView extends MarqueeFactory<RelativeLayout, NewsInfo.DataListBean.ProductDataBean.NewsListBean>{

    private LayoutInflater inflater;
    private Context context;
    public RollingInformationView(Context mContext) {
        super(mContext);
        context=mContext;
        inflater=LayoutInflater.from(mContext);
    }

    @Override
    public RelativeLayout generateMarqueeItemView(NewsInfo.DataListBean.ProductDataBean.NewsListBean data) {
        // Inflating with a null parent gives a detached row that the marquee attaches itself, so
        // layout params declared on the XML root are not applied.
        RelativeLayout relativeLayout= (RelativeLayout) inflater.inflate(R.layout.item_rolling_info,null);
        TextView mTextView = (TextView) relativeLayout.findViewById(R.id.rolling_txt);
        mTextView.setText(data.getTitle());
        GlideUtils.with(context,data.getCover_img(),(ImageView) relativeLayout.findViewById(R.id.rolling_iv));
        return relativeLayout;
    }

}
