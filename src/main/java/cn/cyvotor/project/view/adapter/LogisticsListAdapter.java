/*
 * Draws a logistics tracking timeline as item_logistics_info rows, styling each row by its place
 * in the list rather than by its data. Row 0 shows the goods-received icon and a dotted connector.
 * Row 1 shows the in-transit state with a solid connector and grey text. Every later row shows a
 * small dot with lighter text. After styling, each row receives the item's address and its track
 * time, formatted two ways for time_state_tv and time_tv.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.view.info.LogisticsInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsInfo.WlListBean, BaseViewHolder> {

    public LogisticsListAdapter(@Nullable List<LogisticsInfo.WlListBean> data) {
        super(R.layout.item_logistics_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfo.WlListBean item) {


        // Layout position is the row's place in the list, so an item changes its look when rows
        // are inserted above it.
        if (helper.getLayoutPosition() == 0) {//物流接受
            LinearLayout address_ll = helper.getView(R.id.address_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) address_ll.getLayoutParams();
            layoutParams.gravity = Gravity.TOP;
            address_ll.setLayoutParams(layoutParams);//设置布局属性

            // setGone switches between VISIBLE and GONE, while setVisible switches between VISIBLE
            // and INVISIBLE. So here the time, left column and time state keep their space but are
            // not drawn.
            helper
                    .setGone(R.id.state_tv, false)
                    .setGone(R.id.arrive_iv, true)
                    .setVisible(R.id.time_tv, false)
                    .setVisible(R.id.left_ll, false)
                    .setVisible(R.id.time_state_tv, false)
                    .setImageResource(R.id.arrive_iv, R.drawable.icon_receive_goods)
                    .setImageResource(R.id.top_line_view, R.drawable.icon_line_dot)
                    .setGone(R.id.dot_view, false)
            ;
        } else if (helper.getLayoutPosition() == 1) {//物流运输
            // Rows are reused, so each branch sets the gravity and visibility of the views it
            // depends on. Any view a branch leaves untouched keeps whatever the previously bound
            // row set there.
            LinearLayout left_ll = helper.getView(R.id.left_ll);
            LinearLayout.LayoutParams left_params = (LinearLayout.LayoutParams) left_ll.getLayoutParams();
            left_params.gravity = Gravity.TOP;
            left_ll.setLayoutParams(left_params);//设置布局属性
            LinearLayout address_ll = helper.getView(R.id.address_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) address_ll.getLayoutParams();
            layoutParams.gravity = Gravity.TOP;
            address_ll.setLayoutParams(layoutParams);//设置布局属性
            helper
                    .setGone(R.id.state_tv, true)
                    .setVisible(R.id.left_ll, true)
                    .setVisible(R.id.time_state_tv, true)
                    .setText(R.id.state_tv, item.getWl_state())
                    .setGone(R.id.dot_view, false)
                    .setGone(R.id.address_tv, true)
                    .setTextColor(R.id.address_tv, mContext.getResources().getColor(R.color.txt_color3))
                    .setTextColor(R.id.time_state_tv, mContext.getResources().getColor(R.color.txt_color3))
                    .setTextColor(R.id.time_tv, mContext.getResources().getColor(R.color.txt_color3))
                    .setGone(R.id.time_tv, true)
                    .setImageResource(R.id.arrive_iv, R.drawable.icon_car_ysz)
                    .setImageResource(R.id.top_line_view, R.drawable.icon_line_solid)
                    .setGone(R.id.arrive_iv, true)
            ;
        } else {
            // Later rows center the left column instead of aligning it to the top, and they hide
            // the arrive icon in favour of dot_view.
            LinearLayout left_ll = helper.getView(R.id.left_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) left_ll.getLayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            left_ll.setLayoutParams(layoutParams);//设置布局属性

            helper
                    .setGone(R.id.state_tv, false)
                    .setVisible(R.id.left_ll, true)
                    .setVisible(R.id.time_state_tv, true)
                    .setGone(R.id.dot_view, true)
                    .setGone(R.id.address_tv, true)
                    .setTextColor(R.id.time_state_tv, mContext.getResources().getColor(R.color.txt_color9))
                    .setTextColor(R.id.time_tv, mContext.getResources().getColor(R.color.txt_color9))
                    .setTextColor(R.id.address_tv, mContext.getResources().getColor(R.color.txt_color9))
                    .setGone(R.id.time_tv, true)
                    .setImageResource(R.id.top_line_view, R.drawable.icon_line_solid)
                    .setGone(R.id.arrive_iv, false)
            ;
        }

        // If a date format call throws, the chain stops at that point. The address is already set,
        // but both time views keep their previous text, and the exception is only printed.
        try {
            // An empty track time writes empty text instead of calling DateUtils.
            helper
                    .setText(R.id.address_tv, item.getWl_addr())
                    .setText(R.id.time_state_tv, CommonUtils.isEmpty(item.getTrack_time()) ? "" : DateUtils.formatLogisticsTimeState(item.getTrack_time()))
                    .setText(R.id.time_tv, CommonUtils.isEmpty(item.getTrack_time()) ? "" : DateUtils.formatLogisticsTime(item.getTrack_time()))
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
