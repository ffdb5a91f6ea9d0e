/*
 * Binds each CustomerInfo to an item_customer_info row through BaseQuickAdapter: convert fills in
 * the customer number, organization name and organization address, and swaps the select_iv icon by
 * the item's select flag.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.CustomerInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CustomerInfoListAdapter extends BaseQuickAdapter<CustomerInfo, BaseViewHolder> {

    public CustomerInfoListAdapter(@Nullable List<CustomerInfo> data) {
        super(R.layout.item_customer_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerInfo item) {
        helper
                .setText(R.id.customer_number_tv, item.getCustomer_number())
                .setText(R.id.company_name_tv, item.getOrganization_name())
                .setText(R.id.company_address_tv, item.getOrganization_address())
        ;
        // Both branches set the icon, so a reused row never keeps the previous item's selection
        // state.
        if (item.isSelect()) {
            helper.setImageResource(R.id.select_iv, R.drawable.icon_select_click);
        } else {
            helper.setImageResource(R.id.select_iv, R.drawable.icon_default_unclick);
        }

    }
}
