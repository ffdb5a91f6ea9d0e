/*
 * Shows vehicle body numbers as chips with a thin outline and a white fill, capped at three rows.
 */
package cn.cyvotor.project.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.info.OrderInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarBodyNumAdapter extends BaseQuickAdapter<OrderInfo.VehicleNumbersBean, BaseViewHolder> {
    public CarBodyNumAdapter(@Nullable List<OrderInfo.VehicleNumbersBean> data) {
        super(R.layout.item_car_body_num, data);
    }

    /**
     * Caps the row count at three whatever the data size: 5 numbers show the first 3, 2 show 2,
     * and empty data gives 0.
     */
    @Override
    public int getItemCount() {
        if (getData().size() > 3) {
            return 3;
        } else {
            return getData().size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfo.VehicleNumbersBean item) {
        helper.setText(R.id.body_tv, item.getNumber());
        // The background is cast to GradientDrawable and restyled with a 1dp border in the line
        // colour and a white fill. The layout's background therefore has to be a shape drawable
        // for the cast to succeed.
        GradientDrawable gd = (GradientDrawable) helper.getView(R.id.body_tv).getBackground();//获取背景
        gd.setStroke(CommonUtils.dip2px(mContext, 1), mContext.getResources().getColor(R.color.color_line));//设置边框粗细和颜色
        gd.setColor(mContext.getResources().getColor(R.color.color_white));//设置背景色
        helper.getView(R.id.body_tv).setBackground(gd);//设置

    }
}
