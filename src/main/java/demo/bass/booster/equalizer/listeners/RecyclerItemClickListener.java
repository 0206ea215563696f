/*
 * Runs every touch event of a RecyclerView through a GestureDetector and reports a finished tap or
 * a long press to the subclass, with the position of the row under the finger. Taps reach
 * onItemClick from onInterceptTouchEvent when the finger lifts, and its return value decides
 * whether the gesture is taken from the list. Long presses reach onItemLongClick from the
 * detector's own callback.
 */
package demo.bass.booster.equalizer.listeners;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a tap or a long press on a RecyclerView into the adapter position of the row under the
 * finger; the position is -1 where no row is there. The id passed along is that position too.
 */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final RecyclerView recyclerView;
    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes the detector's onTouchEvent report the lift that ends a
                // tap, which is when onInterceptTouchEvent fires the click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = findChild(e);
                int position = positionOf(child);
                onItemLongClick(RecyclerItemClickListener.this.recyclerView, child, position, position);
            }
        });
    }

    public abstract boolean onItemClick(RecyclerView recyclerView, View view, int position, long id);

    public abstract boolean onItemLongClick(RecyclerView recyclerView, View view, int position, long id);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = findChild(e);
            int position = positionOf(child);
            return onItemClick(rv, child, position, position);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    private View findChild(MotionEvent e) {
        return recyclerView.findChildViewUnder(e.getX(), e.getY());
    }

    private int positionOf(View child) {
        // A row that is being removed can also give -1, which is RecyclerView.NO_POSITION.
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }
}
