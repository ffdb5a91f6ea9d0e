/*
 * Binds one vehicle row inside a delivery order: the formatted body number, the vehicle name and
 * its surface image.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.info.CarDeliverInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarDeliverInfo.VehicleListBean, BaseViewHolder> {

    public CarListAdapter(@Nullable List<CarDeliverInfo.VehicleListBean> data) {
        super(R.layout.item_car_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDeliverInfo.VehicleListBean item) {

        helper.setText(R.id.car_body_tv, String.format(mContext.getString(R.string.car_body_number), item.getVehicle_number()))
                .setText(R.id.shop_name_tv, item.getVehicle_name());
        // The image URL is loaded into shop_img_iv through GlideUtils, which handles the request.
        GlideUtils.with(mContext, item.getVehicle_surface_img(), (ImageView) helper.getView(R.id.shop_img_iv));
    }

}
