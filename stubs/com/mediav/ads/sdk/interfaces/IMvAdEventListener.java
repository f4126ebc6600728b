// Stand-in for the ad SDK's event listener (the SDK isn't served): the events MainActivity handles.
package com.mediav.ads.sdk.interfaces;

public interface IMvAdEventListener {
    void onAdviewGotAdSucceed();

    void onAdviewGotAdFail();

    void onAdviewIntoLandpage();

    void onAdviewDismissedLandpage();

    void onAdviewClicked();

    void onAdviewClosed();

    void onAdviewDestroyed();
}
