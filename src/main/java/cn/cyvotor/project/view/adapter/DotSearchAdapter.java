/*
 * Lists DotInfo search results in item_search_dot rows. BaseQuickAdapter calls convert for each
 * visible position, and convert writes the entry's dot name and dot address into two text views.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.DotInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DotSearchAdapter extends BaseQuickAdapter<DotInfo, BaseViewHolder> {

    public DotSearchAdapter(@Nullable List<DotInfo> data) {
        super(R.layout.item_search_dot, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DotInfo item) {
        helper.setText(R.id.name_tv, item.getDot_name()).setText(R.id.address_tv, item.getDot_add());
    }
}
