/*
 * Lays out six items in a 3-column GridLayoutManager decorated by GridSpacingItemDecoration(3, 12,
 * includeEdge) and reads back each item's bounds. It does this once with edge spacing and once
 * without. The decoration's offsets shrink each item inside its 100 px cell, so the bounds show
 * how the 12 px spacing is shared between neighbouring columns and rows.
 */
package demo.bass.booster.equalizer.recycler;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    /** Six 50 px rows in a 300 px wide, 3-column grid spaced 12 px; returns the six item bounds. */
    private Rect[] layOut(boolean includeEdge) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 12, includeEdge));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // The width is overridden by the grid, which sizes each item to its cell, and the
                // height stays 50.
                item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 6;
            }
        });
        // Measuring and laying out by hand at 300 x 400 gives placed children without a window or
        // a looper.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 300, 400);
        Rect[] bounds = new Rect[6];
        for (int i = 0; i < 6; i++) {
            // All six items are attached, since two rows of at most 74 px fit in 400, so none of
            // the holders is null.
            View item = recyclerView.findViewHolderForAdapterPosition(i).itemView;
            bounds[i] = new Rect(item.getLeft(), item.getTop(), item.getRight(), item.getBottom());
        }
        return bounds;
    }

    @Test
    public void edgeModeKeepsEqualGuttersAndSpacesTheFirstRowFromTheTop() {
        Rect[] bounds = layOut(true);
        // Cells are 100 px: column 0 gets 12 + 4, column 1 gets 8 + 8, column 2 gets 4 + 12.
        assertEquals(new Rect(12, 12, 96, 62), bounds[0]);
        // Each item loses 16 px, so all three are 84 px wide, and the inner gutters 96 to 108 and
        // 192 to 204 are 12 px like the outer edges.
        assertEquals(new Rect(108, 12, 192, 62), bounds[1]);
        assertEquals(new Rect(204, 12, 288, 62), bounds[2]);
        // The first row is 12 + 50 + 12 high; later rows get no top gap, only the bottom one.
        assertEquals(new Rect(12, 74, 96, 124), bounds[3]);
    }

    @Test
    public void withoutEdgesOnlyInnerGapsRemain() {
        Rect[] bounds = layOut(false);
        // Column 0 keeps 0 left and loses 8 right, column 1 loses 4 and 4, and column 2 loses 8
        // and 0. Every item is 92 px wide with 12 px between neighbours and none at the outer
        // edges.
        assertEquals(new Rect(0, 0, 92, 50), bounds[0]);
        assertEquals(new Rect(104, 0, 196, 50), bounds[1]);
        assertEquals(new Rect(208, 0, 300, 50), bounds[2]);
        // The second row starts 12 px below the first.
        assertEquals(new Rect(0, 62, 92, 112), bounds[3]);
    }
}
