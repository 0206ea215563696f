// Stand-in for the Android support library's DefaultItemAnimator.
package android.support.v7.widget;

/** The list shows every change at once, so this animator has nothing to animate. */
public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
