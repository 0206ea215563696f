// Stand-in for the Android support library's RecyclerView.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that makes and binds one holder per adapter item (nothing is recycled), lets its layout
 * manager measure and place them, and scrolls them along the manager's axis by touch or by code.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    /** Holders in adapter order; a holder's index is its position. */
    final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final State state = new State();
    private final Rect itemOffsets = new Rect();
    private final OverScroller scroller;
    private final VelocityTracker velocityTracker = VelocityTracker.obtain();
    private final int touchSlop, minFlingVelocity, maxFlingVelocity;

    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator itemAnimator;
    private OnItemTouchListener activeListener;
    private int scrollState = SCROLL_STATE_IDLE;
    /** True until the holders are made again for the whole data set at the next measure. */
    private boolean stale = true;
    private boolean measured;
    private int widthSpec, heightSpec;
    private float touchDown, touchLast;
    /** How far the content is scrolled along the layout manager's axis, and its full length. */
    int offset, extent;

    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                scrollContent(scroller.getCurrX() - offset);
                postOnAnimation(this);
            } else {
                setScrollState(SCROLL_STATE_IDLE);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only a speed hint in the real view; here every change measures the list again anyway.
    }

    // Passing null throws a NullPointerException here, and a manager already attached to another
    // list is simply taken over; the real RecyclerView accepts null and throws
    // IllegalArgumentException for a manager still attached elsewhere.
    public void setLayoutManager(LayoutManager layoutManager) {
        layout = layoutManager;
        layout.recyclerView = this;
        offset = 0;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerViews.remove(this);
        }
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        removeAllViews();
        offset = 0;
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerViews.add(this);
        }
        dataSetChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // Changes show at once, so the animator is only kept.
        itemAnimator = animator;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        update();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public int getScrollState() {
        return scrollState;
    }

    /** Called whenever the scroll state changes; subclasses may override it. */
    public void onScrollStateChanged(int state) {
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX(), top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public ViewHolder getChildViewHolder(View child) {
        return child == null ? null : ((LayoutParams) child.getLayoutParams()).holder;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder holder = getChildViewHolder(child);
        return holder == null ? NO_POSITION : holder.getAdapterPosition();
    }

    // Every position in range has an attached holder in this stub, so this is null only for an
    // out-of-range position; the real RecyclerView also returns null for items that are not laid
    // out.
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public void scrollToPosition(int position) {
        // With no layout manager this throws a NullPointerException; the real RecyclerView logs an
        // error and returns, and it stops any running scroll before delegating.
        layout.scrollToPosition(position);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Without a layout manager nothing happens and nothing is logged; the real RecyclerView
        // logs an error.
        if (layout != null) {
            scrollContent(layout.canScrollVertically() ? y : x);
        }
    }

    public void smoothScrollBy(int dx, int dy) {
        int distance = layout == null ? 0 : layout.canScrollVertically() ? dy : dx;
        if (distance != 0) {
            // The scroller's default duration is used, whereas the real RecyclerView derives the
            // duration from the distance and uses its own interpolator.
            scroller.startScroll(offset, 0, distance, 0);
            startSettling();
        }
    }

    /** Starts a fling on the scrolling axis; false when the velocity is too slow to fling. */
    public boolean fling(int velocityX, int velocityY) {
        int velocity = layout == null ? 0 : layout.canScrollVertically() ? velocityY : velocityX;
        if (Math.abs(velocity) < minFlingVelocity) {
            return false;
        }
        velocity = Math.max(-maxFlingVelocity, Math.min(velocity, maxFlingVelocity));
        scroller.fling(offset, 0, velocity, 0, 0, maxOffset(), 0, 0);
        startSettling();
        return true;
    }

    private void startSettling() {
        setScrollState(SCROLL_STATE_SETTLING);
        removeCallbacks(settle);
        postOnAnimation(settle);
    }

    void setScrollState(int state) {
        if (state == scrollState) {
            return;
        }
        scrollState = state;
        if (state != SCROLL_STATE_SETTLING) {
            removeCallbacks(settle);
            scroller.abortAnimation();
        }
        onScrollStateChanged(state);
    }

    int maxOffset() {
        return Math.max(0, extent - (layout.canScrollVertically() ? getHeight() : getWidth()));
    }

    private void scrollContent(int distance) {
        int before = offset;
        offset = Math.max(0, Math.min(offset + distance, maxOffset()));
        for (int i = 0; i < getChildCount(); i++) {
            if (layout.canScrollVertically()) {
                getChildAt(i).offsetTopAndBottom(before - offset);
            } else {
                getChildAt(i).offsetLeftAndRight(before - offset);
            }
        }
    }

    // ---- adapter changes ----

    void dataSetChanged() {
        stale = true;
        update();
    }

    void itemChanged(int position) {
        if (!stale) {
            bindAt(position, false);
        }
        update();
    }

    void itemInserted(int position) {
        if (!stale) {
            bindAt(position, true);
            renumber();
        }
        update();
    }

    void itemRemoved(int position) {
        if (!stale) {
            detach(holders.remove(position));
            renumber();
        }
        update();
    }

    void itemMoved(int from, int to) {
        if (!stale) {
            holders.add(to, holders.remove(from));
            renumber();
        }
        update();
    }

    /** Measures and places the items again at once if the list has been measured, else later. */
    private void update() {
        // Unlike the real RecyclerView, which defers adapter notifications to its next layout pass
        // and animates them, a list measured once measures and lays out again synchronously inside
        // the notify call, reusing the last measure specs.
        requestLayout();
        if (measured) {
            onMeasure(widthSpec, heightSpec);
            layout.layoutChildren();
        }
    }

    /** Binds a holder for every item, keeping the old holders whose view type still fits. */
    private void sync() {
        stale = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            detach(holders.remove(holders.size() - 1));
        }
        // After notifyDataSetChanged every item is rebound here, not only the visible ones as in
        // the real RecyclerView.
        for (int i = 0; i < count; i++) {
            bindAt(i, i >= holders.size());
        }
    }

    private void bindAt(int position, boolean insert) {
        int type = adapter.getItemViewType(position);
        ViewHolder holder = insert ? null : holders.get(position);
        if (holder == null || holder.itemViewType != type) {
            if (holder != null) {
                detach(holder);
            }
            holder = adapter.onCreateViewHolder(this, type);
            holder.itemViewType = type;
            addView(holder.itemView);
            ((LayoutParams) holder.itemView.getLayoutParams()).holder = holder;
            if (insert) {
                holders.add(position, holder);
            } else {
                holders.set(position, holder);
            }
        }
        holder.position = position;
        adapter.onBindViewHolder(holder, position);
    }

    private void detach(ViewHolder holder) {
        removeView(holder.itemView);
        holder.position = NO_POSITION;
    }

    private void renumber() {
        for (int i = 0; i < holders.size(); i++) {
            holders.get(i).position = i;
        }
    }

    /** Sums the item's margins and the offsets every decoration asks for into its insets. */
    LayoutParams decorate(View child) {
        LayoutParams params = (LayoutParams) child.getLayoutParams();
        Rect insets = params.insets;
        insets.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
        for (ItemDecoration decoration : decorations) {
            itemOffsets.setEmpty();
            decoration.getItemOffsets(itemOffsets, child, this, state);
            insets.left += itemOffsets.left;
            insets.top += itemOffsets.top;
            insets.right += itemOffsets.right;
            insets.bottom += itemOffsets.bottom;
        }
        return params;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (layout == null) {
            super.onMeasure(widthSpec, heightSpec);
            return;
        }
        this.widthSpec = widthSpec;
        this.heightSpec = heightSpec;
        measured = true;
        if (stale) {
            sync();
        }
        int across = layout.measureItems(widthSpec, heightSpec);
        boolean vertical = layout.canScrollVertically();
        setMeasuredDimension(resolveSize(vertical ? across : extent, widthSpec),
                resolveSize(vertical ? extent : across, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (layout != null) {
            layout.layoutChildren();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    // ---- touch ----

    /** Item-touch listeners see every gesture first; the one that claims it gets the rest of it. */
    private boolean dispatchToListeners(MotionEvent e, boolean intercepting) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            activeListener = null;
        }
        if (activeListener != null) {
            activeListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                activeListener = null;
            }
            return true;
        }
        // The listeners had the down event already in onInterceptTouchEvent.
        if (!intercepting && action == MotionEvent.ACTION_DOWN) {
            return false;
        }
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeListener = listener;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (dispatchToListeners(e, true)) {
            setScrollState(SCROLL_STATE_IDLE);
            return true;
        }
        if (layout == null) {
            return false;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(e);
        float position = layout.canScrollVertically() ? e.getY() : e.getX();
        // Only the first pointer is followed: ACTION_POINTER_DOWN and ACTION_POINTER_UP fall
        // through, whereas the real RecyclerView tracks the active pointer id.
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = touchLast = position;
                // A touch catches a list that is still settling.
                if (scrollState == SCROLL_STATE_SETTLING) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(position - touchDown) > touchSlop) {
                    touchLast = position;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (dispatchToListeners(e, false)) {
            setScrollState(SCROLL_STATE_IDLE);
            return true;
        }
        if (layout == null) {
            return false;
        }
        velocityTracker.addMovement(e);
        boolean vertical = layout.canScrollVertically();
        float position = vertical ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown = touchLast = position;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(position - touchDown) > touchSlop) {
                    touchLast = position;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                int distance = (int) (touchLast - position);
                if (scrollState == SCROLL_STATE_DRAGGING && distance != 0) {
                    touchLast -= distance;
                    scrollContent(distance);
                }
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityX = vertical ? 0 : -(int) velocityTracker.getXVelocity();
                int velocityY = vertical ? -(int) velocityTracker.getYVelocity() : 0;
                if (!((velocityX != 0 || velocityY != 0) && fling(velocityX, velocityY))) {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // ---- nested types ----

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.dataSetChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.itemChanged(position);
            }
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.itemInserted(position);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.itemRemoved(position);
            }
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (RecyclerView recyclerView : recyclerViews) {
                recyclerView.itemMoved(fromPosition, toPosition);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The item's position, or NO_POSITION once the item is removed. */
        public final int getAdapterPosition() {
            return position;
        }

        /**
         * Equal to getAdapterPosition because changes apply at once here; in the real class the
         * layout position can differ until pending updates are laid out.
         */
        public final int getLayoutPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    /** Measures and places the items; the list scrolls along the axis it can scroll. */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public boolean canScrollHorizontally() {
            return false;
        }

        public boolean canScrollVertically() {
            return false;
        }

        public abstract void scrollToPosition(int position);

        /** Measures every item, sets the list's extent and returns the size across the axis. */
        abstract int measureItems(int widthSpec, int heightSpec);

        abstract void layoutChildren();
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        /** Margins plus decoration offsets around the item. */
        final Rect insets = new Rect();
        /** The item's cell (item plus insets) in content coordinates, before scrolling. */
        int cellLeft, cellTop;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class ItemDecoration {
        /** The space to leave around the item; none by default. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.setEmpty();
        }
    }

    /** Passed to decorations; the list keeps no state they read. */
    public static class State {
    }

    public abstract static class ItemAnimator {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }
}
