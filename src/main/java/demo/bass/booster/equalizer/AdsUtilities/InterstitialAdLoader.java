/*
 * Shows an interstitial ad on its own, with no navigation tied to it. The constructor reads the ad
 * unit IDs and the on/off flag from shared preferences and, when ads are on, loads a Facebook and
 * an AdMob interstitial. show later rolls against the stored frequency and, if ads are on and a
 * network is available, shows the Facebook ad or, failing that, the AdMob one. If neither ad is
 * loaded, nothing appears.
 */
package demo.bass.booster.equalizer.AdsUtilities;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class InterstitialAdLoader
{
    private InterstitialAd adMobInterstitial;
    private Context context;
    private SharedPreferences prefs;
    private String interstitialId;
    private static boolean adsEnabled = true;
    /**
     * Created only by loadAds, so it stays null when the constructor found ads switched off.
     */
    com.facebook.ads.InterstitialAd fbInterstitial;
    private String placementId;
    public InterstitialAdLoader(Context context) {
        this.context = context;
        MyApplication.isNetworkAvailable(context);
        prefs = context.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE);
        interstitialId = prefs.getString("interstialId","5");
        placementId = prefs.getString("fbPlacementIDInterstitial","");

        String interstitialShown = prefs.getString("isInterstialShown", "true");
        AdSettings.addTestDevice(MyApplication.appId);
        if (!interstitialShown.equalsIgnoreCase("false")) {
            loadAds();
        }
    }

    public void show() {
        String interstitialShown = prefs.getString("isInterstialShown", "true");
        // The default here is "5". nextInt(10) gives 0 to 9, so values 0 to 5 pass and 6 rolls in
        // 10 lead to an ad.
        int frequency = Integer.parseInt(prefs.getString("adMobFrequency", "5"));
        Random r = new Random();
        int value = r.nextInt(10);
        if(value <= frequency) {
            if (!interstitialShown.equalsIgnoreCase("false")
                    && MyApplication.isNetworkAvailable(context)) {
                showFacebookAd();
            }
        }
    }

    /**
     * Relies on the ad objects created by loadAds in the constructor; the listener callbacks only
     * pass through to the library defaults.
     */
    private void showFacebookAd() {

        fbInterstitial.setAdListener(new com.facebook.ads.AbstractAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                super.onError(ad, adError);
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
            }
        });

        if (fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else {
            showAdMob();
        }

    }

    /**
     * Shows the AdMob ad only if it has finished loading. There is no intent to start here, so an
     * unloaded ad simply means nothing appears.
     */
    private void showAdMob() {
        adMobInterstitial.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        if (adMobInterstitial.isLoaded()) {
            adMobInterstitial.show();
        }
    }

    /**
     * Follows the same loading steps as InterstitialAdLauncher. Both load calls return before the
     * ads are ready, so a show right after construction may find neither loaded.
     */
    private void loadAds() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
        AdSettings.addTestDevice(MyApplication.appId);
        fbInterstitial.loadAd();
        adMobInterstitial = new InterstitialAd(context);
        adMobInterstitial.setAdUnitId(interstitialId);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(MyApplication.testDeviceId)
                .build();
        adMobInterstitial.loadAd(adRequest);
    }

}
