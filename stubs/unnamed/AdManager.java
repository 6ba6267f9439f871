/*
 * Every method has an empty body, so nothing is initialized, loaded or shown, except
 * startActivityWithAd. That method only calls startActivity, so screens reached through it start
 * at once.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the ad network, which is not rebuilt here: no ad is loaded or shown. Navigation
 * that goes through it still starts its intent.
 */
public final class AdManager
{
    public static void initAudienceNetwork(final Context context) {
    }

    public static void loadInterstitialAd(final Context context) {
    }

    public static void showInterstitialAd() {
    }

    public static void loadNativeAd(final Activity activity, final int containerId) {
    }

    public static void loadNativeAdInDialog(final Activity activity, final Dialog dialog, final int containerId) {
    }

    public static void loadBannerAd(final Activity activity, final int containerId) {
    }

    public static void showAdIfRequested(final Intent intent) {
    }

    public static void startActivityWithAd(final Activity activity, final Intent intent) {
        activity.startActivity(intent);
    }
}
