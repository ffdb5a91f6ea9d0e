/*
 * Shows fault entries from OneKeyInfo as item_damage rows, each with the fault name and an icon
 * that reflects the entry's select flag. convert only reads that flag and never changes it.
 */
package cn.cyvotor.project.view.adapter;

import android.support.annotation.Nullable;

import cn.cyvotor.project.R;
import cn.cyvotor.project.view.info.OneKeyInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DamageAdapter extends BaseQuickAdapter<OneKeyInfo.FaultsBean.FaultsListBean, BaseViewHolder> {

    public DamageAdapter(@Nullable List<OneKeyInfo.FaultsBean.FaultsListBean> data) {
        super(R.layout.item_damage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneKeyInfo.FaultsBean.FaultsListBean item) {
        // The icon is reset on every bind because rows are reused for other positions.
        if (item.isSelect()) {
            helper.setImageResource(R.id.dramage_iv, R.drawable.icon_select_g);
        } else {
            helper.setImageResource(R.id.dramage_iv, R.drawable.icon_unselect_g);
        }

        helper.setText(R.id.dramage_desc_tv, item.getFaults_name());
    }
}
