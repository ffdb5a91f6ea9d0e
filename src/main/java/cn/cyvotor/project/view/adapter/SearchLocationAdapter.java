/*
 * Shows map search results from the Baidu map SDK as rows of place name and address. It is built
 * without a list, and BaseQuickAdapter then starts from an empty one.
 */
package cn.cyvotor.project.view.adapter;

import cn.cyvotor.project.R;
import cn.cyvotor.project.utils.CommonUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SearchLocationAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {

    public SearchLocationAdapter() {
        super(R.layout.adapter_search_location, null);
    }

    /**
     * Both views are written on every bind, so a reused row never keeps the previous place's text.
     */
    @Override
    protected void convert(BaseViewHolder holder, PoiInfo message) {
        // An empty address or name is shown as blank text in its view.
        if (!CommonUtils.isEmpty(message.getAddress())) {
            holder.setText(R.id.tv_location_address, message.getAddress());
        } else {
            holder.setText(R.id.tv_location_address, "");
        }
        if (!CommonUtils.isEmpty(message.getName())) {
            holder.setText(R.id.tv_location_name, message.getName());
        } else {
            holder.setText(R.id.tv_location_name, "");
        }
    }


}
