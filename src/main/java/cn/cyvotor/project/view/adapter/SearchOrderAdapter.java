/*
 * Binds a mixed list of search results to one of three row layouts, picked by each SearchInfo's
 * type code 1, 3 or 5. getDefItemViewType turns the item's type into a view type, and convert
 * dispatches on it to repairMethod, complaintMethod or carMethod. Each binder fills text from the
 * item, shows or hides buttons by a state string, and registers child click listeners, so the host
 * gets button taps through the adapter's item-child click callback. carMethod also builds a nested
 * vehicle list that stays collapsed to two rows unless the item's isShow flag is 1.
 */
package cn.cyvotor.project.view.adapter;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.activity.VehicleOrderDetailsActivity;
import cn.cyvotor.project.view.info.SearchInfo;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 多布局的适配器
 */

public class SearchOrderAdapter extends BaseMultiItemQuickAdapter<SearchInfo,BaseViewHolder>{
    /**
     * The view-type codes equal the values SearchInfo.getType() returns for each kind of result,
     * so an item's type can be used directly as its view type.
     */
    private final static int TYPE_news1 = 1;
    private final static int TYPE_news3 = 3;
    private final static int TYPE_news5 = 5;
    /**
     * Each code is tied to its layout here, and convert relies on these exact codes to choose a
     * binder.
     */
    public SearchOrderAdapter(List<SearchInfo> data) {
        super(data);
        addItemType(TYPE_news1, R.layout.item_repair_order);
        addItemType(TYPE_news3, R.layout.item_complaint_list);
        addItemType(TYPE_news5, R.layout.item_car_deliver);
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Any other type falls back to the repair layout; for example, type 2 returns TYPE_news1.
        // An exception thrown while reading the item is printed and also falls back to TYPE_news1.
        try {
            if (getItem(position).getType()==TYPE_news1){
                return TYPE_news1;
            }else if (getItem(position).getType()==TYPE_news3){
                return TYPE_news3;
            }else if (getItem(position).getType()==TYPE_news5){
                return TYPE_news5;
            }
            return TYPE_news1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return TYPE_news1;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchInfo item) {
        // Every return path of getDefItemViewType yields one of these three codes, so every row
        // reaches one binder.
        switch (helper.getItemViewType()) {
            case TYPE_news1:
                //维修保养信息布局
                repairMethod(helper,item);
                break;
            case TYPE_news3:
                //投诉信息布局
                complaintMethod(helper,item);
                break;
            case TYPE_news5:
                //订车列表
                carMethod(helper,item);
                break;
        }
    }

    private void complaintMethod(BaseViewHolder helper, SearchInfo item) {
        // The complaint number and the reply are inserted into string-resource templates. An empty
        // reply gives an empty string rather than the reply template with nothing in it.
        helper.setText(R.id.order_number_tv,String.format(mContext.getString(R.string.complaint_order),item.getComplaint_no()))
                .setText(R.id.reply_time_tv,item.getSubmit_time())
                .setText(R.id.complaint_title_tv,item.getProblem_description())
                .setText(R.id.reply_tv, CommonUtils.isEmpty(item.getResponse_content())?"":String.format(mContext.getString(R.string.customer_replay),item.getResponse_content()))
        .setText(R.id.order_state_tv,item.getDic_complaint_state());
        // The evaluate button is shown and wired only for complaint state "4". setVisible(false)
        // makes it invisible but keeps its space, unlike the setGone calls in the other binders.
        if(item.getComplaint_state().equals("4")){
            helper.setVisible(R.id.evaluate_btn,true).addOnClickListener(R.id.evaluate_btn);
        }else{
            helper.setVisible(R.id.evaluate_btn,false);
        }
    }

    private void carMethod(BaseViewHolder helper, SearchInfo item) {
        // A missing order number or ship time is replaced by a fixed placeholder inside the same
        // template. The four child click listeners are registered on every bind, including for
        // buttons hidden below.
        helper.setText(R.id.order_number_tv,CommonUtils.isEmpty(item.getOrder_number())?String.format(mContext.getString(R.string.car_order_number),"暂无"):String.format(mContext.getString(R.string.car_order_number),item.getOrder_number()))
                .setText(R.id.time_tv,CommonUtils.isEmpty(item.getSend_goods_time())?String.format(mContext.getString(R.string.send_car_time),"暂无"):String.format(mContext.getString(R.string.send_car_time),item.getSend_goods_time()))
                .setText(R.id.order_state_tv,item.getDic_order_state())
                .addOnClickListener(R.id.show_all_iv).addOnClickListener(R.id.evaluate_btn).addOnClickListener(R.id.look_details_btn)
                .addOnClickListener(R.id.look_logistics_btn);
        // The logistics button is shown only for state "3".
        if(item.getOrder_state().equals("3")){
            helper.setGone(R.id.look_logistics_btn,true);
        }else{
            helper.setGone(R.id.look_logistics_btn,false);
        }
        // The evaluate button is shown only for state "4".
        if(item.getOrder_state().equals("4")){
            helper.setGone(R.id.evaluate_btn,true);
        }else{
            helper.setGone(R.id.evaluate_btn,false);
        }
        // The details button shows for every state except "3" and "4". For example, state "3"
        // leaves only logistics visible, and state "4" leaves only evaluate.
        if(item.getOrder_state().equals("3")||item.getOrder_state().equals("4")){
            helper.setGone(R.id.look_details_btn,false);
        }else{
            helper.setGone(R.id.look_details_btn,true);
        }
        // Recycled holders reuse the same nested RecyclerView, so its layout manager and adapter
        // are replaced on every bind.
        RecyclerView  mRecyclerView=helper.getView(R.id.recyclerView);
        mRecyclerView.setVerticalScrollBarEnabled(false);
        mRecyclerView.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The arrow is reset to the down icon first, and the branches below then set the final
        // icon.
        helper.setImageResource(R.id.show_all_iv,R.drawable.icon_service_down_black);
        //车辆列表适配器
        CarListAdapter carListAdapter=new CarListAdapter(item.getVehicle_list());
        mRecyclerView.setAdapter(carListAdapter);
        // isShow == 1 means expanded: all vehicles are shown with the up arrow.
        if (item.getIsShow() == 1) {
            carListAdapter.setNewData(item.getVehicle_list());
            helper.setGone(R.id.show_all_iv,true).setImageResource(R.id.show_all_iv, R.drawable.icon_service_up_black);
        } else {
            // When collapsed with more than two vehicles, only a subList view of the first two is
            // shown with the down arrow; for example, 5 vehicles show 2. With two or fewer, the
            // whole list is shown and the toggle is hidden.
            if(item.getVehicle_list().size()>2){
                helper.setGone(R.id.show_all_iv,true).setImageResource(R.id.show_all_iv,R.drawable.icon_service_down_black);
                carListAdapter.setNewData(item.getVehicle_list().subList(0, 2));
            }else{
                carListAdapter.setNewData(item.getVehicle_list());
                helper.setGone(R.id.show_all_iv,false);
            }

        }
        // Tapping any vehicle row opens VehicleOrderDetailsActivity with this order's number
        // passed as the "id" extra, whichever vehicle was tapped.
        carListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(mContext, VehicleOrderDetailsActivity.class);
                intent.putExtra("id",""+item.getOrder_number());
                mContext.startActivity(intent);
            }
        });
    }

    private void repairMethod(BaseViewHolder helper, SearchInfo item) {
        // The repair date goes through DateUtils.getFormarTimeToString before it is placed into
        // the repair-time template.
        helper.setText(R.id.order_number_tv,String.format(mContext.getString(R.string.repair_order),item.getRepair_no()))
                .setText(R.id.time_tv,String.format(mContext.getString(R.string.repair_time), DateUtils.getFormarTimeToString(item.getRepair_date())))
                .setText(R.id.shop_name_tv,item.getRepair_title());
        // The engineer line is shown only when an engineer object exists and its name is
        // non-empty.
        if(item.getEngineer()!=null&&!CommonUtils.isEmpty(item.getEngineer().getEngineer_name())){
            helper.setText(R.id.engineer_tv,String.format(mContext.getString(R.string.repair_engineer),item.getEngineer().getEngineer_name()))
                    .setGone(R.id.engineer_tv,true);
        }else{
            helper.setGone(R.id.engineer_tv,false);
        }
        // Every branch sets the state text from getRepair_state_desc. States "1", "2" and any
        // unlisted value hide all three buttons.
        if(item.getRepair_state().equals("1")||item.getRepair_state().equals("2")){
            helper.setText(R.id.order_state_tv,item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn,false)
                    .setGone(R.id.complaint_btn,false)
                    .setGone(R.id.evaluate_btn,false);
        }else if(item.getRepair_state().equals("3")){
            // States "3" and "4" keep all three buttons gone but register a click listener on
            // engineer_btn.
            helper.setText(R.id.order_state_tv,item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn,false)
                    .setGone(R.id.complaint_btn,false)
                    .setGone(R.id.evaluate_btn,false)
                    .addOnClickListener(R.id.engineer_btn);

        }else if(item.getRepair_state().equals("4")){
            helper.setText(R.id.order_state_tv,item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn,false)
                    .setGone(R.id.complaint_btn,false)
                    .setGone(R.id.evaluate_btn,false)
                    .addOnClickListener(R.id.engineer_btn);

        }else if(item.getRepair_state().equals("5")){
            // Only state "5" shows the complaint and evaluate buttons and wires both.
            helper.setText(R.id.order_state_tv,item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn,false)
                    .setGone(R.id.complaint_btn,true)
                    .setGone(R.id.evaluate_btn,true)
                    .addOnClickListener(R.id.complaint_btn).addOnClickListener(R.id.evaluate_btn);

        }else{
            helper.setText(R.id.order_state_tv,item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn,false)
                    .setGone(R.id.complaint_btn,false)
                    .setGone(R.id.evaluate_btn,false);
        }
        //装载图片
        GlideUtils.with(mContext,item.getRepair_cover(),(ImageView)helper.getView(R.id.shop_img_iv));
        // An empty damage string hides the whole chip row.
        if(CommonUtils.isEmpty(item.getDamage_info())){
            helper.getView(R.id.damage_ll).setVisibility(View.GONE);
        }else{
            LinearLayout damage_ll=helper.getView(R.id.damage_ll);
            damage_ll.setVisibility(View.VISIBLE);
            // Recycled rows still hold chips from the previous item, so the container is cleared
            // before new chips are added.
            damage_ll.removeAllViews();
            // Comma-separated damage text becomes at most three chips; for example, "a,b,c,d"
            // shows a, b and c. Each chip has 11sp text, 2dp side padding, a 5dp right margin, the
            // bg_damage_list background and app_color text.
            if(item.getDamage_info().contains(",")){
                //故障信息装载
                String[] damageList=item.getDamage_info().split(",");
                if(damageList.length>3){
                    //超过三条显示三条
                    for (int i = 0; i < 3; i++) {
                        TextView textView=new TextView(mContext);
                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0,0,CommonUtils.dip2px(mContext,5),0);
                        textView.setText(damageList[i]);
                        textView.setLayoutParams(layoutParams);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                        textView.setPadding(CommonUtils.dip2px(mContext,2),0,CommonUtils.dip2px(mContext,2),0);
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_damage_list));
                        textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
                        damage_ll.addView(textView);
                    }
                }else{
                    // Two or three parts are all shown. String.split drops trailing empty strings,
                    // so "a,b," yields two chips.
                    for (int i = 0; i < damageList.length; i++) {
                        TextView textView=new TextView(mContext);
                        textView.setPadding(CommonUtils.dip2px(mContext,2),0,CommonUtils.dip2px(mContext,2),0);
                        textView.setText(damageList[i]);
                        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        layoutParams.setMargins(0,0,CommonUtils.dip2px(mContext,5),0);
                        textView.setLayoutParams(layoutParams);
                        textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_damage_list));
                        textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                        damage_ll.addView(textView);
                    }

                }
            }else{
                //只有一条故障信息
                TextView textView=new TextView(mContext);
                textView.setText(item.getDamage_info());
                textView.setPadding(CommonUtils.dip2px(mContext,2),0,CommonUtils.dip2px(mContext,2),0);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_damage_list));
                textView.setTextColor(mContext.getResources().getColor(R.color.app_color));
                damage_ll.addView(textView);
            }

        }


    }

}
