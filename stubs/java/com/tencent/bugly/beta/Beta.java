// Stand-in for Bugly's upgrade module Beta: keeps its settings; with no upgrade service it never has an upgrade.
package com.tencent.bugly.beta;

import android.app.Activity;
import android.widget.Toast;

import com.tencent.bugly.Bugly;

import java.util.ArrayList;
import java.util.List;

public class Beta {
    public static long initDelay = 3000;
    public static List<Class<? extends Activity>> canShowUpgradeActs = new ArrayList<>();

    public static UpgradeInfo getUpgradeInfo() { return null; }

    /** A check the user asked for: tells that this is the latest version. */
    public static void checkUpgrade() {
        if (Bugly.applicationContext != null) Toast.makeText(Bugly.applicationContext, "已是最新版本", Toast.LENGTH_SHORT).show();
    }
}
