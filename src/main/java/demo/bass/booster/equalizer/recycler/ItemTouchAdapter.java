/*
 * Receives drag and swipe results from DragCallback as adapter positions.
 */
package demo.bass.booster.equalizer.recycler;

public interface ItemTouchAdapter {

    void onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);

}
