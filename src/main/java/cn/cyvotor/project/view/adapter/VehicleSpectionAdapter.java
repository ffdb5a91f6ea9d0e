/*
 * Lists the user's vehicles for selection, showing body number, an optional type name, a check
 * icon from each item's isSelect flag, and an error count when there is one.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.VehicleInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 到店设置选择我的车辆适配器
 */

public class VehicleSpectionAdapter extends BaseQuickAdapter<VehicleInfo.VehicleInfoBean.VehicleTypesBean,BaseViewHolder>{

    public VehicleSpectionAdapter(@Nullable List<VehicleInfo.VehicleInfoBean.VehicleTypesBean> data) {
        super(R.layout.item_mycar_list_inspection, data);
    }
    private boolean isHidden=false;

    @Override
    protected void convert(BaseViewHolder helper, VehicleInfo.VehicleInfoBean.VehicleTypesBean item) {
        helper.setText(R.id.number_car_tv,item.getVehicle_body_number());
        // Only an exactly empty type name hides the nickname view; any other text is shown.
        if(item.getVehicle_type_name().equals("")){
            helper.setGone(R.id.nickname_tv,false);
        }else{
            helper.setGone(R.id.nickname_tv,true).setText(R.id.nickname_tv,item.getVehicle_type_name());
        }
        // The check icon comes only from the item's own flag, so callers change isSelect on items
        // and then refresh.
        if(item.isSelect()){
            helper.setImageResource(R.id.select_iv,R.drawable.icon_select_click);
        }else{
            helper.setImageResource(R.id.select_iv,R.drawable.icon_default_unclick);
        }
        // A nonzero error count is inserted as text into the error_number template; for example, 3
        // shows the template with "3", while 0 hides the view.
        if(item.getError_number()!=0){
            helper. setText(R.id.error_number_tv,String.format(mContext.getString(R.string.error_number),""+item.getError_number()))
                    .setGone(R.id.error_number_tv,true);
        }else{
            helper.setGone(R.id.error_number_tv,false);
        }


    }
}
