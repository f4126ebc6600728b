// Stand-in for the ad SDK's banner (the SDK isn't served).
package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

public interface IMvBannerAd {
    void showAds(Activity activity);
}
