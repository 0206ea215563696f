/*
 * Checks AppController's singleton helpers. A request queued with an empty tag is expected to
 * carry AppController.TAG and be cancelled by it, and getImageLoader should build one loader and
 * reuse it.
 */
package demo.bass.booster.equalizer.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest {

    @Test
    public void queuesUnderTheDefaultTagAndCancelsByTag() {
        StringRequest request = new StringRequest("http://localhost/", response -> { }, error -> { });

        // The empty tag is the case under test, and the assertion below expects it replaced by
        // TAG.
        AppController.getInstance().addToRequestQueue(request, "");
        AppController.getInstance().cancelPendingRequests(AppController.TAG);

        assertEquals(AppController.TAG, request.getTag());
        assertTrue(request.isCanceled());
    }

    @Test
    public void imageLoaderIsMadeOnce() {
        ImageLoader loader = AppController.getInstance().getImageLoader();

        assertNotNull(loader);
        assertSame(loader, AppController.getInstance().getImageLoader());
    }
}
