/*
 * Application class that turns on Firebase offline persistence at start-up and keeps one lazily
 * created helper object per application. It also offers a static network check that warns the user
 * with a toast. The toast is kept in a static field so that a new warning replaces the one on
 * screen instead of stacking.
 */
package demo.bass.booster.equalizer.AdsUtilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.a.a.i;
import com.google.firebase.database.FirebaseDatabase;

import demo.bass.booster.equalizer.utilities.AppController;

public class MyApplication extends AppController
{

    public static String prefsName = "Prefrence", appId = "YOUR_APP_ID",testDeviceId = "YOUR_TEST_DEVICE_ID";
    public static int timeoutMs = 5000;
    public static String token = "";
    private static Toast toast;
    private i helper;

    @Override
    public void onCreate() {
        super.onCreate();
        // Firebase requires this before any other use of the database instance, so it sits in
        // onCreate, which runs before the app components.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }

    /**
     * The cast succeeds only when this class is the app's declared Application. The first call
     * creates the helper, and later calls return the same object.
     */
    public static i getAdsHelper(Context context) {
        MyApplication application = (MyApplication) context.getApplicationContext();
        if(application.helper == null) {
            application.helper = application.createAdsHelper();
            return application.helper;
        } else {
            return application.helper;
        }
    }

    private i createAdsHelper() {
        return new i(this);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // network type 0 is mobile, 1 is Wi-Fi; a device without one of them has no info for it
        NetworkInfo mobile = cm.getNetworkInfo(0), wifi = cm.getNetworkInfo(1);
        NetworkInfo.State mobileState = mobile == null ? null : mobile.getState();
        NetworkInfo.State wifiState = wifi == null ? null : wifi.getState();
        // Either network being connected or connecting counts as online.
        if (mobileState == NetworkInfo.State.CONNECTED
                || mobileState == NetworkInfo.State.CONNECTING
                || wifiState == NetworkInfo.State.CONNECTING
                || wifiState == NetworkInfo.State.CONNECTED) {
            return true;
        } else if (mobileState == NetworkInfo.State.DISCONNECTED
                || wifiState == NetworkInfo.State.DISCONNECTED) {
            showToast(context, Toast.LENGTH_LONG);
            return false;
        }

        return false;
    }

    public static void showToast(Context context, int time) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context, " Internet connection not available! ",
                time);

        toast.show();
    }
}
