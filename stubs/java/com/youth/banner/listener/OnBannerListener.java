// Stand-in for the Banner library's OnBannerListener: reports the clicked page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
