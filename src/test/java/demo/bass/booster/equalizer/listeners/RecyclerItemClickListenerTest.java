/*
 * Checks that a RecyclerItemClickListener, added as an item touch listener, reports a short touch
 * as a tap and a held touch as a long press. Each report carries the adapter position of the row
 * under the finger, or -1 below the last row. The test builds a real Activity holding a three-row
 * RecyclerView of 100 px rows and records every callback into a list. It then replays three
 * gestures, and the final assertion depends on the order they were sent in.
 */
package demo.bass.booster.equalizer.listeners;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecyclerItemClickListenerTest {

    /**
     * Row i covers y from i * 100 to i * 100 + 100 in the RecyclerView's own coordinates, and the
     * touch y values below are chosen against these bands.
     */
    private static final int ROW_HEIGHT = 100;

    @Test
    public void tapsAndLongPressesReportTheRowUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ROW_HEIGHT));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("Row " + position);
            }

            @Override
            public int getItemCount() {
                // Three rows give 300 px of content, so y = 400 lies in empty space below the last
                // row.
                return 3;
            }
        });
        activity.setContentView(recyclerView);
        // Running the main looper lets the pending layout pass create and place the rows; without
        // it no row would exist under the touches.
        shadowOf(Looper.getMainLooper()).idle();

        final List<String> events = new ArrayList<>();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public boolean onItemClick(RecyclerView rv, View view, int position, long id) {
                // Both callbacks return true, and the test only records which one fired and with
                // what position.
                events.add("tap " + position);
                return true;
            }

            @Override
            public boolean onItemLongClick(RecyclerView rv, View view, int position, long id) {
                events.add("long " + position);
                return true;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // y = 150 lies in row 1 (100 to 200) and the finger is lifted at once, giving "tap 1".
        touch(recyclerView, 150, 0);
        // y = 400 hits no row, and the assertion expects a tap there to still reach onItemClick
        // with position -1.
        touch(recyclerView, 4 * ROW_HEIGHT, 0);
        // y = 50 in row 0, held 1000 ms, gives "long 0", and the test expects no "tap 0" after it
        // on release.
        touch(recyclerView, 50, 1000);

        assertEquals(Arrays.asList("tap 1", "tap -1", "long 0"), events);
    }

    /** A finger down at (10, y), held for holdMs, then lifted; gestures are a second apart. */
    private void touch(RecyclerView recyclerView, float y, long holdMs) {
        // Advancing a second first lets anything still pending from the previous gesture run
        // before the next down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The down and up share this downTime, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, y, 0));
        // idleFor advances the fake clock and runs delayed messages, so a 1000 ms hold lets a
        // long-press timeout fire while the finger is still down, while a 0 ms hold lifts after
        // only 10 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs + 10));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, y, 0));
    }
}
