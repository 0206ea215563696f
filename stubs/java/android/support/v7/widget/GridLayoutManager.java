// Stand-in for the Android support library's GridLayoutManager.
package android.support.v7.widget;

import android.content.Context;

/** A vertical grid: spanCount equal columns, filled left to right, one row after another. */
public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context, VERTICAL, false);
        this.spanCount = spanCount;
    }
}
