/*
 * Plays the shared HomeActivity queue through one static MediaPlayer that is released and rebuilt
 * for every item. HomeActivity chooses the index and calls playCurrent, which loads the item, sets
 * the title and art, reports back through onItemPlayed and rebinds the album-art strip, whose
 * adapter shares the queue's list. The buttons, the completion listener and HomeActivity's remote
 * controls all go through togglePlayPause or handleCommand. Most state changes end in
 * showPlayState, which labels the button and tells the optional PlaybackListener.
 */
package demo.bass.booster.equalizer.fragments.PlayerFragment;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;
import com.squareup.picasso.Picasso;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.imageloader.ImageLoader;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.snappyrecyclerview.AlbumArtAdapter;
import demo.bass.booster.equalizer.snappyrecyclerview.SnappyRecyclerView;

/**
 * The player bar: plays the queue item at HomeActivity.currentIndex, and expands on a tap to the
 * album-art strip of the queue, where a swipe picks another item.
 */
public class PlayerFragment extends Fragment {

    /* Told after every play, pause and track change */
    public interface PlaybackListener {
        void onPlaybackStateChanged();
    }

    /**
     * Static so HomeActivity can read it in isPlaying and getMediaPlayer; null before the first
     * play and after stop.
     */
    public static MediaPlayer mediaPlayer;
    /**
     * Set on attach; playCurrent casts it to HomeActivity to report each started item.
     */
    public static Activity hostActivity;

    public PlaybackListener playbackListener;
    /**
     * True for a local song. After playCurrent, exactly one of currentSong and currentItem is
     * non-null.
     */
    public boolean isSongMode;
    public boolean skipNextToggle;
    public Song currentSong;
    public RemoteSong currentItem;
    public ImageView albumArtView;
    public TextView titleView;
    public PlaybackControls playbackControls = new PlaybackControls();

    Button previousButton, playPauseButton, nextButton;
    View playerBar;
    SnappyRecyclerView albumArtStrip;
    AlbumArtAdapter albumArtAdapter;
    LinearLayoutManager stripLayoutManager;
    ImageLoader imageLoader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (Activity) context;
        imageLoader = new ImageLoader(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playerBar = view.findViewById(R.id.player_bar);
        albumArtView = (ImageView) view.findViewById(R.id.player_album_art);
        titleView = (TextView) view.findViewById(R.id.player_title);
        previousButton = (Button) view.findViewById(R.id.player_previous);
        playPauseButton = (Button) view.findViewById(R.id.player_play_pause);
        nextButton = (Button) view.findViewById(R.id.player_next);
        albumArtStrip = (SnappyRecyclerView) view.findViewById(R.id.album_art_strip);
        albumArtView.setImageResource(R.drawable.ic_defaultmusic);

        stripLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        albumArtStrip.setLayoutManager(stripLayoutManager);
        // The adapter gets the queue's own list, so queue edits show once refreshStrip notifies
        // it.
        albumArtAdapter = new AlbumArtAdapter(getContext(), albumArtStrip, HomeActivity.queue.getItems());
        albumArtStrip.setAdapter(albumArtAdapter);
        albumArtStrip.setActivity((HomeActivity) getActivity());

        // A tap on the bar shows or hides the album-art strip.
        playerBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                albumArtStrip.setVisibility(albumArtStrip.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCommand(3);
            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleCommand(2);
            }
        });
        // The host's applyTheme runs before this view exists, so the bar is coloured here.
        applyTheme();
    }

    public void applyTheme() {
        // playerBar is null until onViewCreated.
        if (playerBar != null) {
            playerBar.setBackgroundColor(HomeActivity.themeColor);
        }
    }

    /**
     * Plays the queue item at HomeActivity.currentIndex from its start: a local song from its
     * file, a remote one from its url.
     */
    public void playCurrent() {
        // Assumes currentIndex is inside the queue; HomeActivity.playCurrent and handleCommand
        // check this before calling.
        MediaItem item = HomeActivity.queue.getItems().get(HomeActivity.currentIndex);
        isSongMode = item.isLocal();
        currentSong = isSongMode ? item.getSong() : null;
        currentItem = isSongMode ? null : item.getRemoteSong();
        // The old player is released before a new one takes the shared field.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Moves on to the next item when there is one. After the last item the finished
                // player is kept, and a later togglePlayPause starts it again from the beginning.
                if (HomeActivity.currentIndex + 1 < HomeActivity.queue.getItems().size()) {
                    handleCommand(2);
                } else {
                    showPlayState();
                }
            }
        });
        try {
            mediaPlayer.setDataSource(isSongMode ? currentSong.getPath() : currentItem.getUrl());
            // If the source fails, the stack trace is printed and the title, art and callbacks
            // below still run, with a player that isn't playing.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local art is loaded through ImageLoader from the file path; remote art comes from its
        // image url through Picasso, with the default image as placeholder and on error.
        if (isSongMode) {
            titleView.setText(currentSong.getTitle());
            imageLoader.displayImage(currentSong.getPath(), albumArtView);
        } else {
            titleView.setText(currentItem.getTitle());
            Picasso.with(getContext()).load(currentItem.getImageUrl()).placeholder(R.drawable.ic_defaultmusic)
                    .error(R.drawable.ic_defaultmusic).into(albumArtView);
        }
        ((HomeActivity) hostActivity).onItemPlayed(item);
        // Rebinding the strip after onItemPlayed keeps it on the new currentIndex.
        refreshStrip();
        // Called once the item has started, so the button reads "Pause".
        showPlayState();
    }

    /**
     * Plays when paused and pauses when playing; without a player it starts the current item.
     */
    public void togglePlayPause() {
        if (mediaPlayer == null) {
            // Without a player, for example after stop, the current item is started; only the
            // upper bound is checked here.
            if (HomeActivity.currentIndex < HomeActivity.queue.getItems().size()) {
                playCurrent();
            }
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        // Read back from the player after the call rather than assumed.
        HomeActivity.isPaused = !mediaPlayer.isPlaying();
        showPlayState();
    }

    /**
     * 2 plays the next queue item, 3 the previous one; any other command only reports the state.
     */
    public void handleCommand(int command) {
        // With 3 items and currentIndex 2, next fails 3 < 3 and only refreshes the button;
        // previous at index 0 does the same.
        if (command == 2 && HomeActivity.currentIndex + 1 < HomeActivity.queue.getItems().size()) {
            HomeActivity.currentIndex++;
            playCurrent();
        } else if (command == 3 && HomeActivity.currentIndex > 0) {
            HomeActivity.currentIndex--;
            playCurrent();
        } else {
            showPlayState();
        }
    }

    public void stop() {
        release();
        // The title is cleared; the album art is left as it was.
        titleView.setText("");
        showPlayState();
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    void showPlayState() {
        // The label follows the player's real state, so a null or finished player reads "Play".
        playPauseButton.setText(mediaPlayer != null && mediaPlayer.isPlaying() ? "Pause" : "Play");
        if (playbackListener != null) {
            playbackListener.onPlaybackStateChanged();
        }
    }

    /**
     * Rebinds the album-art strip after the queue changed and centres the playing item.
     */
    public void refreshStrip() {
        if (albumArtAdapter != null) {
            albumArtAdapter.notifyDataSetChanged();
            // Done after notifyDataSetChanged so the position refers to the updated list.
            albumArtStrip.setCurrentPosition(HomeActivity.currentIndex);
            stripLayoutManager.scrollToPositionWithOffset(HomeActivity.currentIndex, 0);
        }
    }

    /* Seeks the playing item 10 s forward or back */
    public class PlaybackControls {
        public void fastForward() {
            seekBy(10000);
        }

        public void rewind() {
            seekBy(-10000);
        }

        /**
         * Clamps to the track: 5 s into a 200 s track, rewind gives -5000 and seeks to 0; at 195
         * s, forward gives 205000 and seeks to 200000.
         */
        private void seekBy(int millis) {
            if (mediaPlayer != null) {
                int position = mediaPlayer.getCurrentPosition() + millis;
                mediaPlayer.seekTo(Math.max(0, Math.min(position, mediaPlayer.getDuration())));
            }
        }
    }
}
