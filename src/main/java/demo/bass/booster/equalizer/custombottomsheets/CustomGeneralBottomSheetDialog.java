/*
 * Opens a bottom sheet titled with the item's song or remote title. The host sets the item,
 * position and source before showing it, and onCreateView reads the item at once, so it must be
 * set first. The queue and favourite actions append to HomeActivity's shared static lists and save
 * them in the background. The remove action is visible only when source is "Recents" and goes
 * through the recents list's own adapter.
 */
package demo.bass.booster.equalizer.custombottomsheets;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.RecentsFragment.RecentsAdapter;
import demo.bass.booster.equalizer.models.MediaItem;

/**
 * Actions for one media item held down in a list: add it to the queue, add it to the favourites
 * and, opened from the recents screen, remove that recents row.
 */
public class CustomGeneralBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Row of the item in the list the sheet came from; only the remove action reads it.
     */
    int position;
    MediaItem mediaItem;
    /**
     * Compared only with "Recents", exactly and case-sensitively.
     */
    String source;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_actions, container, false);
        ((TextView) view.findViewById(R.id.sheet_title)).setText(mediaItem.isLocal()
                ? mediaItem.getSong().getTitle() : mediaItem.getRemoteSong().getTitle());

        view.findViewById(R.id.sheet_add_to_queue).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appended at the end, even if it is already queued; currentIndex and playback
                // don't change.
                HomeActivity.queue.getItems().add(mediaItem);
                ((HomeActivity) getActivity()).onQueueChanged();
                // Saves the queue off the main thread after the player strip is refreshed.
                new HomeActivity.SaveQueueTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                dismiss();
            }
        });

        view.findViewById(R.id.sheet_add_to_favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appended even if it is already a favourite.
                HomeActivity.favourites.getItems().add(mediaItem);
                new HomeActivity.SaveFavouritesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                dismiss();
            }
        });

        View remove = view.findViewById(R.id.sheet_remove);
        // Any other source, or none, hides the remove action.
        remove.setVisibility("Recents".equals(source) ? View.VISIBLE : View.GONE);
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removed the way a swipe on the recents list removes it, through that list's adapter.
                RecyclerView recents = (RecyclerView) getActivity().findViewById(R.id.view_recent_recycler);
                ((RecentsAdapter) recents.getAdapter()).onItemSwiped(position);
                // Each action closes the sheet once it is done.
                dismiss();
            }
        });
        return view;
    }
}
