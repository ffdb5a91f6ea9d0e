/*
 * Renders repair orders as item_repair_order rows: number, date, title, cover image, an optional
 * engineer line, a state label with state-dependent action buttons, and up to three damage tags
 * built at bind time. Row holders are reused while scrolling, so each branch sets the visibility
 * of the optional views it touches, and the tag container is emptied before new tags are added.
 * Button taps are registered as child clicks for whoever owns the adapter to handle.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;
import cn.cyvotor.project.utils.DateUtils;
import cn.cyvotor.project.utils.GlideUtils;
import cn.cyvotor.project.view.info.OrderListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class RepairOrderListAdapter extends BaseQuickAdapter<OrderListInfo, BaseViewHolder> {


    public RepairOrderListAdapter(@Nullable List<OrderListInfo> data) {
        super(R.layout.item_repair_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListInfo item) {
        helper.setText(R.id.order_number_tv, String.format(mContext.getString(R.string.repair_order), item.getRepair_no()))
                .setText(R.id.time_tv, String.format(mContext.getString(R.string.repair_time), DateUtils.getFormarTimeToString(item.getRepair_date())))
                .setText(R.id.shop_name_tv, item.getRepair_title());

        // The engineer line appears only when an engineer exists and has a non-empty name;
        // otherwise it is removed from the layout.
        if (item.getEngineer() != null && !CommonUtils.isEmpty(item.getEngineer().getEngineer_name())) {
            helper.setText(R.id.engineer_tv, String.format(mContext.getString(R.string.repair_engineer), item.getEngineer().getEngineer_name()))
                    .setGone(R.id.engineer_tv, true);
        } else {
            helper.setGone(R.id.engineer_tv, false);
        }

        // States 1 and 2 hide both buttons and register no clicks.
        if (item.getRepair_state() == 1 || item.getRepair_state() == 2) {
            helper.setText(R.id.order_state_tv, item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn, false)
                    .setGone(R.id.evaluate_btn, false);
        } else if (item.getRepair_state() == 3) {
            // States 3 and 4 register a click on the engineer button while keeping it hidden.
            helper.setText(R.id.order_state_tv, item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn, false)
                    .setGone(R.id.evaluate_btn, false)
                    .addOnClickListener(R.id.engineer_btn);

        }else if (item.getRepair_state() == 4) {
            helper.setText(R.id.order_state_tv, item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn, false)
                    .setGone(R.id.evaluate_btn, false)
                    .addOnClickListener(R.id.engineer_btn);

        }else if (item.getRepair_state() == 5) {
            // State 5 is the only one that shows a button: the evaluate button, with its click
            // registered.
            helper.setText(R.id.order_state_tv, item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn, false)
                    .setGone(R.id.evaluate_btn, true)
                    .addOnClickListener(R.id.evaluate_btn);

        } else {
            // Any other state shows only its description, with both buttons hidden.
            helper.setText(R.id.order_state_tv, item.getRepair_state_desc())
                    .setGone(R.id.engineer_btn, false)
                    .setGone(R.id.evaluate_btn, false);
        }

        // Loads the cover into the shop image through the app's Glide helper.
        GlideUtils.with(mContext, item.getRepair_cover(), (ImageView) helper.getView(R.id.shop_img_iv));

        // Damage info is a comma-separated tag string; an empty value hides the whole tag row.
        if (!CommonUtils.isEmpty(item.getDamage_info())) {
            LinearLayout ll = helper.getView(R.id.damage_ll);
            ll.setVisibility(View.VISIBLE);
            // Clears the tags of the order this reused holder showed before, which would otherwise
            // pile up.
            ll.removeAllViews();
            // Without a comma the whole string becomes one tag, with 2dp side padding but no right
            // margin.
            if (!item.getDamage_info().contains(",")){
                TextView tv = new TextView(mContext);
                tv.setText(item.getDamage_info());
                tv.setPadding(CommonUtils.dip2px(mContext,2),0,CommonUtils.dip2px(mContext,2),0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_damage_list));
                tv.setTextColor(mContext.getResources().getColor(R.color.app_color));
                ll.addView(tv);
            } else {
                // split drops trailing empty strings, so "a,b," yields two tags, while "a,,b"
                // keeps an empty middle tag.
                String[] tags = item.getDamage_info().split(",");
                // More than three tags are cut to the first three; for example, "a,b,c,d" shows a,
                // b and c.
                if (tags.length > 3){
                    for (int i = 0; i < 3; i++) {
                        TextView tv = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Each tag gets a 5dp right margin to space it from the next, plus 11sp
                        // text and the damage background.
                        params.setMargins(0, 0, CommonUtils.dip2px(mContext,5), 0);
                        tv.setText(tags[i]);
                        tv.setLayoutParams(params);
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                        tv.setPadding(CommonUtils.dip2px(mContext,2),0,CommonUtils.dip2px(mContext,2),0);
                        tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_damage_list));
                        tv.setTextColor(mContext.getResources().getColor(R.color.app_color));
                        ll.addView(tv);
                    }
                }else{
                    // Three or fewer tags are all shown, styled the same as above.
                    for (int i = 0; i < tags.length; i++) {
                        TextView tv = new TextView(mContext);
                        tv.setPadding(CommonUtils.dip2px(mContext,2),0,CommonUtils.dip2px(mContext,2),0);
                        tv.setText(tags[i]);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 0, CommonUtils.dip2px(mContext,5), 0);
                        tv.setLayoutParams(params);
                        tv.setBackground(mContext.getResources().getDrawable(R.drawable.bg_damage_list));
                        tv.setTextColor(mContext.getResources().getColor(R.color.app_color));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
                        ll.addView(tv);
                    }
                }
            }
        } else {
            helper.getView(R.id.damage_ll).setVisibility(View.GONE);
        }
    }
}
