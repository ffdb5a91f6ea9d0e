/*
 * Renders one delivery order per row. Its vehicles appear in a nested list that is cut to two
 * unless the item's isShow flag is 1. The order state decides which action buttons appear. The
 * expand arrow and the four buttons report to the adapter's child-click listener, where the caller
 * handles them. Tapping any vehicle opens the order details screen for that row's order number.
 */
package cn.cyvotor.project.view.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.view.activity.VehicleOrderDetailsActivity;
import cn.cyvotor.project.view.info.CarDeliverInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CarDeliverAdapter extends BaseQuickAdapter<CarDeliverInfo, BaseViewHolder> {

    public CarDeliverAdapter(@Nullable List<CarDeliverInfo> data) {
        super(R.layout.item_car_deliver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CarDeliverInfo item) {
        // An empty order number or send time is shown as "暂无" inside the same formatted string.
        helper.setText(R.id.order_number_tv, CommonUtils.isEmpty(item.getOrder_number()) ? String.format(mContext.getString(R.string.car_order_number), "暂无") : String.format(mContext.getString(R.string.car_order_number), item.getOrder_number()))
                .setText(R.id.time_tv, CommonUtils.isEmpty(item.getSend_goods_time()) ? String.format(mContext.getString(R.string.send_car_time), "暂无") : String.format(mContext.getString(R.string.send_car_time), item.getSend_goods_time()))
                .setText(R.id.order_state_tv, item.getDic_order_state())
                .addOnClickListener(R.id.show_all_iv)
                .addOnClickListener(R.id.evaluate_btn)
                .addOnClickListener(R.id.look_logistics_btn)
                .addOnClickListener(R.id.look_details_btn);

        // State "3" shows the logistics button, state "4" shows evaluate, and every other state
        // shows details instead. For example, "3" gives logistics only and "1" gives details only.
        // The order state must be non-null for these equals calls.
        if (item.getOrder_state().equals("3")) {
            helper.setGone(R.id.look_logistics_btn, true);
        } else {
            helper.setGone(R.id.look_logistics_btn, false);
        }

        if (item.getOrder_state().equals("4")) {
            helper.setGone(R.id.evaluate_btn, true);
        } else {
            helper.setGone(R.id.evaluate_btn, false);
        }
        if (item.getOrder_state().equals("3") || item.getOrder_state().equals("4")) {
            helper.setGone(R.id.look_details_btn, false);
        } else {
            helper.setGone(R.id.look_details_btn, true);
        }
        // The nested list gets a new layout manager and a new CarListAdapter on every bind, so a
        // recycled row never keeps a previous order's vehicles.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setVerticalScrollBarEnabled(false);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The down arrow is set first as the default, and the expanded branch replaces it with the
        // up arrow.
        helper.setImageResource(R.id.show_all_iv, R.drawable.icon_service_down_black);
        CarListAdapter carListAdapter = new CarListAdapter(item.getVehicle_list());
        recyclerView.setAdapter(carListAdapter);
        // With isShow 1, all vehicles show under an up arrow. Otherwise, more than two vehicles
        // show only the first two under a down arrow (5 vehicles show 2). With two or fewer, all
        // show and the arrow is hidden.
        if (item.getIsShow() == 1) {
            carListAdapter.setNewData(item.getVehicle_list());
            helper.setGone(R.id.show_all_iv, true);
            helper.setImageResource(R.id.show_all_iv, R.drawable.icon_service_up_black);
        } else {
            if (item.getVehicle_list().size() > 2) {
                helper.setGone(R.id.show_all_iv, true);
                helper.setImageResource(R.id.show_all_iv, R.drawable.icon_service_down_black);
                // subList is a view over the item's own list, not a separate copy.
                carListAdapter.setNewData(item.getVehicle_list().subList(0, 2));
            } else {
                carListAdapter.setNewData(item.getVehicle_list());
                helper.setGone(R.id.show_all_iv, false);
            }
        }
        // Any vehicle tap opens details for the whole order. The tapped position is not used, and
        // the "" + prefix turns the order number into a String extra.
        carListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, VehicleOrderDetailsActivity.class);
            intent.putExtra("id", "" + item.getOrder_number());
            mContext.startActivity(intent);
        });
    }

}
