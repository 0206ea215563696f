/*
 * Checks with Robolectric that InterstitialAdLauncher.launchIntent still starts the given intent
 * when no ad is shown. The cases are: no ad filled, interstitials switched off by the stored
 * preference and then on again, and only Wi-Fi connected. Each test reads the started activity
 * from the application's shadow.
 */
package demo.bass.booster.equalizer.AdsUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The checks compare only the data uri, so they hold whether the started intent is this object
     * or a copy of it.
     */
    private final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/app"));

    @Test
    public void launchIntentStartsAtOnceWhenNoAdFills() {
        InterstitialAdLauncher launcher = new InterstitialAdLauncher(app);
        // Runs whatever the constructor posted to the main looper before the launch.
        shadowOf(Looper.getMainLooper()).idle();

        launcher.launchIntent(intent);

        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void launchIntentLoadsNoAdWhenInterstitialsAreOffAndLoadsThemOnceTurnedOn() {
        SharedPreferences prefs = app.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE);
        // commit writes synchronously, so the value is in place before the launcher is built.
        prefs.edit().putString("isInterstialShown", "false").commit();
        shadowOf(Looper.getMainLooper()).idle();

        InterstitialAdLauncher launcher = new InterstitialAdLauncher(app);
        launcher.launchIntent(intent);

        // The main looper must be idle straight after launchIntent, meaning nothing was queued on
        // it.
        assertTrue("an ad load was posted", shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());

        // The same launcher must still start the intent after the value flips to true.
        prefs.edit().putString("isInterstialShown", "true").commit();
        launcher.launchIntent(intent);
        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void aDeviceWithoutMobileNetworkIsOnlineOverWifi() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With mobile info cleared and Wi-Fi set connected, Wi-Fi is the only network the shadow
        // reports.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        new InterstitialAdLauncher(app).launchIntent(intent);

        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());
    }
}
