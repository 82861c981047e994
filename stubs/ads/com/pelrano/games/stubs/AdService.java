// Stand-in for the ad network's SDK (a banner and an interstitial): no network and nothing drawn; it keeps what an ad
// would show so that the game's calls can be followed.
package com.pelrano.games.stubs;

public class AdService {
    public boolean bannerShown, bannerLoaded, interstitialLoaded;
    public int interstitialsShown;

    public void showBanner(boolean show) {
        bannerShown = show;
    }

    public void loadBanner() {
        bannerLoaded = true;
    }

    public void loadInterstitial() {
        interstitialLoaded = true;
    }

    /**
     * Shows the interstitial only when one was requested and loaded; each one shows once.
     */
    public boolean showInterstitial() {
        if (!interstitialLoaded)
            return false;
        interstitialLoaded = false;
        interstitialsShown++;
        return true;
    }
}
