/*
 * Binds each engineer entry to an item_engineer_details row, showing the engineer name, the order
 * id through the order_engineer_id format string, and the order state text.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.OrderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RepairEngineerAdapter extends BaseQuickAdapter<OrderInfo.EngineerBean, BaseViewHolder> {

    public RepairEngineerAdapter(@Nullable List<OrderInfo.EngineerBean> data) {
        super(R.layout.item_engineer_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.EngineerBean item) {
        helper.setText(R.id.body_tv, item.getEngineer_name())
                .setText(R.id.order_number_tv, String.format(mContext.getString(R.string.order_engineer_id), item.getOrder_id()))
                .setText(R.id.state_engineer_tv, item.getOrder_state_desc());
    }
}
