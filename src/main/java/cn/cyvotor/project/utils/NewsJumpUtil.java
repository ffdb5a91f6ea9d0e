package cn.cyvotor.project.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.cyvotor.project.view.activity.NewsDetailsActivity;
import cn.cyvotor.project.view.info.NewsInfo;

/**
 * Opens a news, banner or message item: NewsDetailsActivity loads action (a URL) and handles
 * action_type as its "type" ("10" plain page, "100"/"101" article with share). Items without a URL
 * or type open nothing.
 */
public class NewsJumpUtil {
    public static void newsJump(NewsInfo.DataListBean.NewsDataBean.NewsListBeanX item, Context context) {
        if (CommonUtils.isEmpty(item.getAction()) || CommonUtils.isEmpty(item.getAction_type())) {
            return;
        }
        Intent intent = new Intent(context, NewsDetailsActivity.class)
                .putExtra("url", item.getAction())
                .putExtra("id", item.getNews_id())
                .putExtra("type", item.getAction_type());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
