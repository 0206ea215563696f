/*
 * Packs an item id, item name and content type into a new Bundle under the Firebase Analytics
 * ITEM_ID, ITEM_NAME and CONTENT_TYPE keys, ready to pass along with a logged event.
 */
package demo.bass.booster.equalizer.activity;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * A utility class for creating analytics bundles.
 */
public class AnalyticsBundles {

    public static Bundle createEventBundle(String itemId, String itemName, String contentType) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);

        return bundle;
    }
}
