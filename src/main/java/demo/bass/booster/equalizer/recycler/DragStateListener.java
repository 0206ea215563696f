/*
 * Callbacks a view holder implements so DragCallback can tell it when a drag or swipe starts and
 * ends.
 */
package demo.bass.booster.equalizer.recycler;

public interface DragStateListener {

    void onDragStarted();

    void onDragFinished();
}
