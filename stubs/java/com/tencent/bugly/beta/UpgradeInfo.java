// Stand-in for Bugly Beta's UpgradeInfo: a newer version offered by the upgrade service.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
