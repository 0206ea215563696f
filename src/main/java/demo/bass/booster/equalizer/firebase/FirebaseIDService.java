/*
 * Stores each new Firebase instance ID token, when the platform refreshes it, in the app's private
 * SharedPreferences file "ah_firebase" under the key "regId". Each refresh replaces the earlier
 * value. onTokenRefresh reads the token and hands it to saveRegistrationId.
 */
package demo.bass.booster.equalizer.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class FirebaseIDService extends FirebaseInstanceIdService {

    public static final String PREFS_NAME = "ah_firebase";
    private static final String TAG = "FirebaseIDService";
    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");

        saveRegistrationId(refreshedToken);
    }

    private void saveRegistrationId(String refreshedToken) {
        Context context = getApplicationContext();
        SharedPreferences.Editor editor = context.getSharedPreferences(
                PREFS_NAME,
                MODE_PRIVATE
        ).edit();
        editor.putString("regId", refreshedToken);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so it does not block the service thread.
        editor.apply();
    }
}
