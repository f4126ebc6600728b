// Stand-in for the ad SDK's interstitial (the SDK isn't served).
package com.mediav.ads.sdk.interfaces;

import android.app.Activity;

public interface IMvInterstitialAd {
    void showAds(Activity activity);

    void setAdEventListener(IMvAdEventListener listener);
}
