/*
 * Renders second-level channel entries of OptimizationInfo as item_double_sort rows. Each row
 * shows the channel name, and the selected entry is marked by its text color instead of an icon.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.OptimizationInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoubleSortAdapter extends BaseQuickAdapter<OptimizationInfo.SonChannelListBeanX.SonChannelListBean, BaseViewHolder> {

    public DoubleSortAdapter(@Nullable List<OptimizationInfo.SonChannelListBeanX.SonChannelListBean> data) {
        super(R.layout.item_double_sort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OptimizationInfo.SonChannelListBeanX.SonChannelListBean item) {
        helper.setText(R.id.sort_name_tv, item.getChannel_name());
        // Selected entries take app_color and the rest take txt_color3. Setting a color in both
        // branches keeps a reused row from showing a stale highlight.
        if (item.isSelect()) {
            helper.setTextColor(R.id.sort_name_tv, mContext.getResources().getColor(R.color.app_color));
        } else {
            helper.setTextColor(R.id.sort_name_tv, mContext.getResources().getColor(R.color.txt_color3));
        }
    }
}
