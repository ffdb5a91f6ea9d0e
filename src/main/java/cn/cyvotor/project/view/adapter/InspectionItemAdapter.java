/*
 * Shows inspection check items as item_inspection_item rows, each with the check name and a pass
 * or fail icon chosen from the check result.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.InspectionItemInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InspectionItemAdapter extends BaseQuickAdapter<InspectionItemInfo.CheckConfigBean, BaseViewHolder> {

    private int showType;

    public InspectionItemAdapter(@Nullable List<InspectionItemInfo.CheckConfigBean> data, int showType) {
        super(R.layout.item_inspection_item, data);
        this.showType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, InspectionItemInfo.CheckConfigBean item) {
        helper.setText(R.id.damage_tv, item.getCheck_name());

        // The two modes differ only on results other than 0 and 1. With showType 1 only 0 passes,
        // so a 2 shows the error icon. In any other mode only 1 fails, so a 2 shows the pass icon.
        if (showType == 1) {
            if (item.getCheck_result() == 0) {
                helper.setImageResource(R.id.damage_iv, R.drawable.icon_inspection_right);
            } else {
                helper.setImageResource(R.id.damage_iv, R.drawable.icon_inspection_error);
            }
        } else {
            if (item.getCheck_result() == 1) {
                helper.setImageResource(R.id.damage_iv, R.drawable.icon_inspection_error);
            } else {
                helper.setImageResource(R.id.damage_iv, R.drawable.icon_inspection_right);
            }
        }
    }
}
