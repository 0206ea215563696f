package demo.bass.booster.equalizer.utilities;

import android.content.Context;

public class DisplayUtils {

    /**
     * Converts density-independent pixels to whole pixels for the screen's density.
     */
    public static int dpToPx(int dp, Context context) {
        // Rounds to nearest: 3 dp at density 1.5 is 4.5, giving 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
