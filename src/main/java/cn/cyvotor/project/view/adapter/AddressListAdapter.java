/*
 * Binds one saved address per row: contact name, phone, a single combined address line and a
 * default badge. Edit-button clicks go to the adapter's child-click listener.
 */
package cn.cyvotor.project.view.adapter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.AddressInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {

    public AddressListAdapter(List<AddressInfo> infoList) {
        super(R.layout.item_address_list_ada, infoList);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        // 地址对象
        if (item.getIs_default() == 0) {
            helper.setGone(R.id.default_address_tv, false);
        } else {
            helper.setGone(R.id.default_address_tv, true);
        }
        // Province, city and county are joined with no separator, then a space comes before the
        // street address.
        helper.setText(R.id.address_list_name, item.getContact_name())
                .setText(R.id.address_list_address, item.getDistrict_province() + item.getDistrict_city() + item.getDistrict_county() + " " + item.getAddress())
                .setText(R.id.address_list_phone, item.getContact_telephone());
        helper.addOnClickListener(R.id.edit_address_tv);
    }
}
