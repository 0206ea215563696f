/*
 * Calls the token-refresh callback on a created FirebaseIDService and expects the current
 * instance-ID token saved under regId in the ah_firebase preferences.
 */
package demo.bass.booster.equalizer.firebase;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirebaseIDServiceTest {

    @Test
    public void onTokenRefreshStoresTheToken() {
        FirebaseIDService service = Robolectric.setupService(FirebaseIDService.class);

        // Called directly; the saved value must equal whatever getToken returns, null included.
        service.onTokenRefresh();

        assertEquals(FirebaseInstanceId.getInstance().getToken(), service
                .getSharedPreferences("ah_firebase", Context.MODE_PRIVATE).getString("regId", null));
    }
}
