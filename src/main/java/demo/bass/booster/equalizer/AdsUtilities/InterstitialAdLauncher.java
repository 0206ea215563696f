/*
 * Opens an activity from an Intent, sometimes showing a full-screen interstitial ad first. The
 * constructor reads ad unit IDs and an on/off flag from shared preferences and, unless ads are
 * off, starts loading a Facebook and an AdMob interstitial through loadAds. launchIntent and
 * launchIntentIfOnline roll a random number against the stored frequency and store the intent in a
 * field. They then either start the intent directly or hand over to showFacebookAd, which falls
 * back to showAdMob when the Facebook ad is not loaded. Whichever ad is shown, its close callback
 * starts the stored intent, so the intent field must be set before any show call.
 */
package demo.bass.booster.equalizer.AdsUtilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class InterstitialAdLauncher
{
    private InterstitialAd interstitialAd;
    private Context context;
    /**
     * Kept in a field so the ad callbacks, which run after launchIntent has returned, can start it
     * when the ad closes.
     */
    private Intent intent;
    private SharedPreferences prefs;
    private String interstitialId;
    private com.facebook.ads.InterstitialAd fbInterstitial;
    private String placementId;
    private static boolean adsEnabled = true;

    public InterstitialAdLauncher(Context context) {
        this.context = context;
        // The result is ignored; the only effect of this call here is the no-connection toast it
        // may show.
        MyApplication.isNetworkAvailable(context);
        prefs = this.context.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE);
        interstitialId = prefs.getString("interstialId","5");
        placementId = prefs.getString("fbPlacementIDInterstitial","");
        String interstitialShown = prefs.getString("isInterstialShown", "true");
        // Ads load here unless the stored flag reads "false" in any case; if the flag is switched
        // on later, showFacebookAd loads them first.
        if (!interstitialShown.equalsIgnoreCase("false")) {
            loadAds();
        }
    }

    /**
     * New ad objects replace any earlier ones. Both load calls only start a request, so neither ad
     * is ready until its network round trip finishes.
     */
    private void loadAds() {
        fbInterstitial = new com.facebook.ads.InterstitialAd(context, placementId);
        AdSettings.addTestDevice(MyApplication.appId);
        fbInterstitial.loadAd();
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(interstitialId);


        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(MyApplication.testDeviceId)
                .build();
        interstitialAd.loadAd(adRequest);
    }

    public void launchIntent(Intent intent) {
        // Lets startActivity work when the stored context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.intent = intent;
        String interstitialShown = prefs.getString("isInterstialShown", "true");
        // parseInt throws NumberFormatException if the stored value is not a whole number.
        int frequency = Integer.parseInt(prefs.getString("adMobFrequency", "10"));
        Random r = new Random();
        // nextInt(10) gives 0 to 9, so with frequency 5 the ad path is taken for 6 of 10 values.
        // Any frequency of 9 or more, including the default 10, takes it every time.
        int value = r.nextInt(10);

        if(value <= frequency){
            if (interstitialShown.equalsIgnoreCase("false") || !(MyApplication.isNetworkAvailable(context))) {
                context.startActivity(intent);
            } else {
                showFacebookAd();
            }
        }else {
            context.startActivity(intent);
        }

    }

    /**
     * Uses the same roll as launchIntent, but the intent is started only while a network is
     * available. Offline, the call does nothing beyond the toast that the network check may show.
     */
    public void launchIntentIfOnline(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.intent = intent;
        String interstitialShown = prefs.getString("isInterstialShown", "true");
        int frequency = Integer.parseInt(prefs.getString("adMobFrequency", "10"));
        Random r = new Random();
        int value = r.nextInt(10);

        if(value <= frequency){
            if (interstitialShown.equalsIgnoreCase("false") || !(MyApplication.isNetworkAvailable(context))) {
                // This branch is reached when ads are off or the device is offline; the second
                // check lets the intent through only in the first case.
                if(MyApplication.isNetworkAvailable(context)){
                    context.startActivity(intent);
                }
            } else {
                showFacebookAd();
            }
        }else {
            if(MyApplication.isNetworkAvailable(context)){
                context.startActivity(intent);
            }
        }

    }

    /**
     * Sets a listener whose onAdClosed starts the intent, then shows the ad if it is loaded;
     * otherwise the intent starts right away.
     */
    private void showAdMob() {
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                context.startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }
        });

        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }

    private void showFacebookAd() {
        // fbInterstitial stays null when the constructor saw ads switched off. loadAds only starts
        // the requests, so the check just below can still find the ad not loaded and fall through
        // to showAdMob.
        if (fbInterstitial == null) {
            loadAds();
        }
        fbInterstitial.setAdListener(new com.facebook.ads.AbstractAdListener() {
            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                super.onAdLoaded(ad);
            }

            @Override
            public void onInterstitialDismissed(com.facebook.ads.Ad ad) {
                super.onInterstitialDismissed(ad);
                // The dismiss callback starts the saved intent, so the Facebook path ends at the
                // target activity.
                context.startActivity(intent);
            }

            @Override
            public void onError(com.facebook.ads.Ad ad, AdError adError) {
                super.onError(ad, adError);
            }
        });

        // If the Facebook ad is not ready, AdMob gets a turn, and showAdMob starts the intent
        // itself when that ad is not ready either.
        if (fbInterstitial.isAdLoaded()) {
            fbInterstitial.show();
        } else {
            showAdMob();
        }

    }

    private void showAdMobIfLoaded() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            context.startActivity(intent);
        }
    }
}
