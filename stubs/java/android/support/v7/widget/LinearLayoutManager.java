// Stand-in for the Android support library's LinearLayoutManager.
package android.support.v7.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays the items out one after another, top to bottom or left to right; a grid puts spanCount
 * equal cells side by side in each row (or column).
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;
    int spanCount = 1;
    private int pendingPosition = RecyclerView.NO_POSITION, pendingOffset;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /** Items always run from the start; the project never asks for a reversed layout. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored, so items always start at the top or left; the real
        // LinearLayoutManager lays them out from the end when it is true.
        this.orientation = orientation;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    /** Scrolls just enough to show the item, at the next layout. */
    @Override
    public void scrollToPosition(int position) {
        scrollToPositionWithOffset(position, Integer.MIN_VALUE);
    }

    /** At the next layout, puts the item's start offset pixels after the list's padded start. */
    public void scrollToPositionWithOffset(int position, int offset) {
        pendingPosition = position;
        pendingOffset = offset;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    /**
     * Any position with a holder yields its view even when it is scrolled out of sight, since
     * every item stays attached in this stub; the real method finds only children that are
     * currently laid out.
     */
    public View findViewByPosition(int position) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false);
    }

    private int findVisible(boolean first) {
        RecyclerView rv = recyclerView;
        boolean vertical = orientation == VERTICAL;
        int start = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int end = vertical ? rv.getHeight() - rv.getPaddingBottom() : rv.getWidth() - rv.getPaddingRight();
        int count = rv.holders.size();
        for (int k = 0; k < count; k++) {
            int position = first ? k : count - 1 - k;
            View child = rv.holders.get(position).itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childStart = vertical ? child.getTop() - params.insets.top : child.getLeft() - params.insets.left;
            int childEnd = vertical ? child.getBottom() + params.insets.bottom : child.getRight() + params.insets.right;
            if (childStart < end && childEnd > start) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }

    @Override
    int measureItems(int widthSpec, int heightSpec) {
        RecyclerView rv = recyclerView;
        boolean vertical = orientation == VERTICAL;
        int acrossSpec = vertical ? widthSpec : heightSpec, alongSpec = vertical ? heightSpec : widthSpec;
        int acrossStart = vertical ? rv.getPaddingLeft() : rv.getPaddingTop();
        int acrossPadding = acrossStart + (vertical ? rv.getPaddingRight() : rv.getPaddingBottom());
        int alongStart = vertical ? rv.getPaddingTop() : rv.getPaddingLeft();
        int alongPadding = alongStart + (vertical ? rv.getPaddingBottom() : rv.getPaddingRight());
        int cell = Math.max(0, View.MeasureSpec.getSize(acrossSpec) - acrossPadding) / spanCount;
        int cellSpec = View.MeasureSpec.makeMeasureSpec(cell, View.MeasureSpec.getMode(acrossSpec));
        int alongSize = Math.max(0, View.MeasureSpec.getSize(alongSpec) - alongPadding);
        int alongMode = View.MeasureSpec.getMode(alongSpec);

        List<RecyclerView.ViewHolder> holders = rv.holders;
        int rowStart = alongStart, across = 0;
        // Every item is measured and given a cell on each pass, whereas the real
        // LinearLayoutManager lays out only the children that fill the visible area and recycles
        // the rest.
        for (int row = 0; row < holders.size(); row += spanCount) {
            int rowSize = 0, rowAcross = 0;
            for (int i = row; i < Math.min(row + spanCount, holders.size()); i++) {
                View child = holders.get(i).itemView;
                RecyclerView.LayoutParams params = rv.decorate(child);
                int insetsAcross = vertical ? params.insets.left + params.insets.right : params.insets.top + params.insets.bottom;
                int insetsAlong = vertical ? params.insets.top + params.insets.bottom : params.insets.left + params.insets.right;
                int childAcross = ViewGroup.getChildMeasureSpec(cellSpec, insetsAcross, vertical ? params.width : params.height);
                int childAlong = alongSpec(alongSize - insetsAlong, alongMode, vertical ? params.height : params.width);
                if (vertical) {
                    child.measure(childAcross, childAlong);
                } else {
                    child.measure(childAlong, childAcross);
                }
                int cellAcross = acrossStart + (i - row) * cell;
                params.cellLeft = vertical ? cellAcross : rowStart;
                params.cellTop = vertical ? rowStart : cellAcross;
                rowSize = Math.max(rowSize, (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + insetsAlong);
                rowAcross += (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + insetsAcross;
            }
            rowStart += rowSize;
            across = Math.max(across, rowAcross);
        }
        rv.extent = rowStart + alongPadding - alongStart;
        return across + acrossPadding;
    }

    /** Along the scrolling axis an item takes its own size; match_parent takes the list's. */
    private static int alongSpec(int size, int mode, int dimension) {
        if (dimension >= 0) {
            return View.MeasureSpec.makeMeasureSpec(dimension, View.MeasureSpec.EXACTLY);
        }
        if (dimension == ViewGroup.LayoutParams.MATCH_PARENT && mode != View.MeasureSpec.UNSPECIFIED) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(0, size), mode);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    @Override
    void layoutChildren() {
        RecyclerView rv = recyclerView;
        boolean vertical = orientation == VERTICAL;
        if (pendingPosition != RecyclerView.NO_POSITION && pendingPosition < rv.holders.size()) {
            View child = rv.holders.get(pendingPosition).itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int start = (vertical ? params.cellTop - rv.getPaddingTop() : params.cellLeft - rv.getPaddingLeft());
            int size = vertical ? child.getMeasuredHeight() + params.insets.top + params.insets.bottom
                    : child.getMeasuredWidth() + params.insets.left + params.insets.right;
            int space = vertical ? rv.getHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                    : rv.getWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
            if (pendingOffset != Integer.MIN_VALUE) {
                rv.offset = start - pendingOffset;
            } else if (start < rv.offset) {
                rv.offset = start;
            } else if (start + size > rv.offset + space) {
                rv.offset = start + size - space;
            }
        }
        pendingPosition = RecyclerView.NO_POSITION;
        rv.offset = Math.max(0, Math.min(rv.offset, rv.maxOffset()));
        for (RecyclerView.ViewHolder holder : rv.holders) {
            View child = holder.itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = params.cellLeft + params.insets.left - (vertical ? 0 : rv.offset);
            int top = params.cellTop + params.insets.top - (vertical ? rv.offset : 0);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
