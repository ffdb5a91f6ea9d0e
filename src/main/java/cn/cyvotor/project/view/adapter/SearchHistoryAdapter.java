/*
 * Lists past search strings in search_record_recycleview_item rows. It registers the text and the
 * delete icon as clickable children, so the list's child-click listener can tell a tap on the
 * entry from a tap on its delete icon by view id.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(R.layout.search_record_recycleview_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history, item);
        helper.addOnClickListener(R.id.iv_deleteHistory);
        helper.addOnClickListener(R.id.tv_history);

    }
}
