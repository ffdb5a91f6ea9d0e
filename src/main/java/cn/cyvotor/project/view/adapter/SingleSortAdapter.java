/*
 * Renders a channel list in which selected items get white backgrounds, app-colored text, and a
 * visible left line and icon. Other items use the line color and gray text, with the indicators
 * invisible. Selection lives in each item's isSelect flag, so callers change the flags and refresh
 * the list to move it.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.OptimizationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SingleSortAdapter extends BaseQuickAdapter<OptimizationInfo.SonChannelListBeanX, BaseViewHolder> {
    public SingleSortAdapter(@Nullable List<OptimizationInfo.SonChannelListBeanX> data) {
        super(R.layout.item_single_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizationInfo.SonChannelListBeanX item) {
        if (item.isSelect()) {
            // Both single_ll and single_rl are recolored together so the row looks uniform.
            // setVisible hides the indicators without collapsing them, so the text does not shift
            // when selection changes.
            helper.setBackgroundColor(R.id.single_ll, mContext.getResources().getColor(R.color.color_white))
                    .setBackgroundColor(R.id.single_rl, mContext.getResources().getColor(R.color.color_white))
                    .setTextColor(R.id.sort_name_tv, mContext.getResources().getColor(R.color.app_color))
                    .setVisible(R.id.left_lingle_line, true)
                    .setVisible(R.id.sort_img, true);
        } else {
            helper.setBackgroundColor(R.id.single_ll, mContext.getResources().getColor(R.color.color_line))
                    .setBackgroundColor(R.id.single_rl, mContext.getResources().getColor(R.color.color_line))
                    .setTextColor(R.id.sort_name_tv, mContext.getResources().getColor(R.color.txt_color3))
                    .setVisible(R.id.left_lingle_line, false)
                    .setVisible(R.id.sort_img, false);
        }
        helper.setText(R.id.sort_name_tv, item.getChannel_name());
    }
}
