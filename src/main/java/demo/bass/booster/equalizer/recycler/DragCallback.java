/*
 * ItemTouchHelper callback that enables long-press drag and swipe on a RecyclerView and forwards
 * moves and swipes to an ItemTouchAdapter. Which gestures are allowed is read from static
 * HomeActivity flags each time a gesture starts. View holders used with it must implement
 * DragStateListener, which is told when a drag or swipe begins and ends.
 */
package demo.bass.booster.equalizer.recycler;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import demo.bass.booster.equalizer.activity.HomeActivity;

public class DragCallback extends ItemTouchHelper.Callback {

    private final ItemTouchAdapter listener;

    public DragCallback(ItemTouchAdapter listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The checks run in order. A no-swipe item type with noSwipeEnabled gets vertical drag
        // only. Otherwise dragDisabled leaves horizontal swipe only. Otherwise both are allowed,
        // and START/END follow layout direction.
        if (viewHolder.getItemViewType() == HomeActivity.noSwipeItemType && HomeActivity.noSwipeEnabled)
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        else if (HomeActivity.dragDisabled)
            return makeMovementFlags(0, ItemTouchHelper.START | ItemTouchHelper.END);
        else
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took place, so it keeps dragging from the
        // target position.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        listener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The cast needs every holder to implement DragStateListener; IDLE is skipped because
        // ItemTouchHelper passes a null holder in that state.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            ((DragStateListener) viewHolder).onDragStarted();
        }

        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);

        ((DragStateListener) viewHolder).onDragFinished();
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }
}
