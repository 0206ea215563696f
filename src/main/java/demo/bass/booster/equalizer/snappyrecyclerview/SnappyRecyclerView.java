package demo.bass.booster.equalizer.snappyrecyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;

/**
 * Horizontal carousel that settles one item centred on screen and reports the centred position to
 * the activity after each scroll.
 */
public class SnappyRecyclerView extends RecyclerView {



	private int currentPosition;
	Context context;
/**
 * Must be set through setActivity before a scroll stops, because updateCurrentPosition calls
 * it without a null check.
 */
HomeActivity activity;
    public SnappyRecyclerView(Context context) {
        super(context);
		this.context = context;

    }

    public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
		this.context = context;
    }

    public SnappyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		this.context = context;
    }

    // snaps to a neighbouring view instead of scrolling freely; always consumes the fling
    @Override
    public boolean fling(int velocityX, int velocityY) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();

            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

            View leftView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            View rightView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());

            // Left offset an item of this width would have if centred, e.g. screen 1080 and item
            // 600 give 240.
            int normalLeftStart = (screenWidth - leftView.getWidth()) / 2;

            // Right edge of the same item when centred, e.g. (1080 - 600) / 2 + 600 = 840.
            int normalRightEnd = (screenWidth - rightView.getWidth()) / 2 + rightView.getWidth();

            int leftEnd = leftView.getLeft();
            int rightStart = rightView.getRight();

            int leftShift = leftEnd - normalLeftStart;
            int rightShift = normalRightEnd - rightStart;

            // Slow flings pick a side by where the items sit, and only fall back to direction when
            // neither is past the middle; fast flings go purely by direction.
            if (Math.abs(velocityX) < 1000) {

                // The left item's left edge is past the middle, so the right item holds most of
                // the screen.
                if (leftEnd > screenWidth / 2) {
                    // snap to right View
                    this.smoothScrollBy(-rightShift, 0);
                } else if (rightStart < screenWidth / 2) {
                    // snap to left View
                    this.smoothScrollBy(leftShift, 0);
                } else {
                    if (velocityX > 0) {
                        // snap to right View
                        this.smoothScrollBy(-rightShift, 0);
                    } else {
                        // snap to left View
                        this.smoothScrollBy(leftShift, 0);
                    }
                }
            } else {
                if (velocityX > 0) {
                    // snap to left View
                    this.smoothScrollBy(leftShift, 0);
                } else {
                    // snap to right View
                    this.smoothScrollBy(-rightShift, 0);
                }
            }


            // Returning true tells RecyclerView the fling was handled, so no free scroll follows
            // the snap.
            return true;


    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Unlike a fling, no direction is known here, so when both items straddle the middle no
        // correction is made.
        if (state == SCROLL_STATE_IDLE) { // scrolling has stopped, need to know which view is visible to the user now
            LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();


            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

            View leftView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
            View rightView = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition());

            int leftStart = (screenWidth - leftView.getWidth()) / 2;

            int rightEnd = (screenWidth - rightView.getWidth()) / 2 + rightView.getWidth();

            int leftEnd = leftView.getLeft();
            int rightStart = rightView.getRight();

            int leftShift = leftEnd - leftStart;
            int rightShift = rightEnd - rightStart;

            // animating the left and right view to the correct view to the user
            if (leftEnd > screenWidth / 2) {
                // snap to right View
                this.smoothScrollBy(-rightShift, 0);
            } else if (rightStart < screenWidth / 2) {
                // snap to left View
                this.smoothScrollBy(leftShift, 0);
            }


            // Runs after starting the snap scroll, so the position read here can be from before
            // the snap settles.
            updateCurrentPosition();
        }
    }


    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }



    public void updateCurrentPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // Takes the last visible position reported by the layout manager, the same one used for
        // the right view.
        currentPosition = layoutManager.findLastVisibleItemPosition();
		// The activity is notified only when the position differs from the current song, so a snap
		// back onto the same song leaves playback alone.
		if (this.currentPosition > HomeActivity.currentIndex)
		{
			getAdapter().notifyDataSetChanged();
			activity.onPositionChanged(this.currentPosition);
		} else
		{
			if (this.currentPosition < HomeActivity.currentIndex)
			{
				getAdapter().notifyDataSetChanged();
				activity.onPositionChanged(this.currentPosition);
			}
		}

    }
    /**
     * Both playing and paused branches set the same 0.9 alpha; the holder is null when the item at
     * currentPosition has no attached view.
     */
    public void setTransparency() {
        AlbumArtAdapter.AlbumArtHolder holder = (AlbumArtAdapter.AlbumArtHolder)findViewHolderForAdapterPosition(currentPosition);


		if (PlayerFragment.mediaPlayer != null) {
			if (PlayerFragment.mediaPlayer.isPlaying())
			{
				if (holder != null && holder.albumArt != null) {
					holder.albumArt.animate().alpha(0.9f);
				}

			}
			else {
				if (holder != null && holder.albumArt != null) {
					holder.albumArt.animate().alpha(0.9f);
				}

			}

		}
	}
	public void setActivity(HomeActivity activity) {
		this.activity = activity;

	}
}
