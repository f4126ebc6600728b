// Plain stand-in for the ad SDK, which isn't served: the banner is a placeholder in its container,
// the interstitial has no ad to give and tells its listener so, and activityDestroy frees the banner.
package com.mediav.ads.sdk.adcore;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mediav.ads.sdk.interfaces.IMvAdEventListener;
import com.mediav.ads.sdk.interfaces.IMvBannerAd;
import com.mediav.ads.sdk.interfaces.IMvInterstitialAd;

import java.util.HashMap;
import java.util.Map;

public class Mvad {
    private static final Map<Activity, ViewGroup> banners = new HashMap<Activity, ViewGroup>();

    /**
     * adId and test are ignored; showAds adds a fixed "AD" view instead of a served ad.
     */
    public static IMvBannerAd showBanner(final ViewGroup container, Activity activity, String adId, boolean test) {
        banners.put(activity, container);
        return new IMvBannerAd() {
            @Override
            public void showAds(Activity activity) {
                TextView placeholder = new TextView(activity);
                placeholder.setText("AD");
                placeholder.setTextColor(Color.WHITE);
                placeholder.setBackgroundColor(Color.DKGRAY);
                container.addView(placeholder, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        };
    }

    public static IMvInterstitialAd showInterstitial(Activity activity, String adId, boolean test) {
        return new IMvInterstitialAd() {
            private IMvAdEventListener listener;

            @Override
            public void showAds(Activity activity) {
                // Always reports a failed load, so no interstitial ever shows.
                if (listener != null) {
                    listener.onAdviewGotAdFail();
                }
            }

            @Override
            public void setAdEventListener(IMvAdEventListener listener) {
                this.listener = listener;
            }
        };
    }

    public static void activityDestroy(Activity activity) {
        ViewGroup container = banners.remove(activity);
        if (container != null) {
            container.removeAllViews();
        }
    }
}
