package demo.bass.booster.equalizer.activity;

import android.app.Activity;

import demo.bass.booster.equalizer.AdsUtilities.MyApplication;

/**
 * Answers questions about the screen's activity for its fragments.
 */
public class ActivityHelper {

    private Activity activity;

    /**
     * The activity is kept as given and passed to MyApplication on every network check.
     */
    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean isNetworkAvailable() {
        return MyApplication.isNetworkAvailable(activity);
    }
}
