package demo.bass.booster.equalizer.AdsUtilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdLauncherTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/app"));

    @Test
    public void launchIntentStartsAtOnceWhenNoAdFills() {
        InterstitialAdLauncher launcher = new InterstitialAdLauncher(app);
        shadowOf(Looper.getMainLooper()).idle();

        launcher.launchIntent(intent);

        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void launchIntentLoadsNoAdWhenInterstitialsAreOff() {
        app.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE).edit()
                .putString("isInterstialShown", "false").commit();
        shadowOf(Looper.getMainLooper()).idle();

        new InterstitialAdLauncher(app).launchIntent(intent);

        assertTrue("an ad load was posted", shadowOf(Looper.getMainLooper()).isIdle());
        assertEquals(intent.getData(), shadowOf(app).getNextStartedActivity().getData());
    }
}
