/*
 * Drives HomeActivity through Robolectric with the library's first row, Breakfast, already
 * playing, then checks the player after bar clicks, a swipe of the album-art strip, ten-second
 * seeks and broadcasts. Each test reads the static state the activity exposes,
 * HomeActivity.currentIndex and PlayerFragment.mediaPlayer, next to the visible title and
 * play/pause label, all through assertPlaying. Clicks go through click, which idles the host
 * before the next assertion, and song completion is reached by advancing the main looper's clock
 * rather than by waiting.
 */
package demo.bass.booster.equalizer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.snappyrecyclerview.AlbumArtAdapter;

/** The player bar, the album-art strip, seeking, and the controls HomeActivity's receivers hear, with the library playing from Breakfast. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * Rebuilt by playFirstSong before every test; the queue, index and player the tests check are
     * statics reached through the classes, not through this field.
     */
    HomeActivity home;

    /**
     * Permissions are granted before the activity is built. The library screen is opened so row 0
     * of localMusicList can be tapped, and back then returns home, leaving Breakfast at index 0
     * playing, which is the first thing each test relies on.
     */
    @Before
    public void playFirstSong() {
        HostHelper.install();
        HostHelper.grantPermissions();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        home.findViewById(R.id.library_entry).performClick();
        HostHelper.idle();
        HostHelper.tapRow((RecyclerView) home.findViewById(R.id.localMusicList), 0, 0);
        home.onBackPressed();
        HostHelper.idle();
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        HostHelper.idle();
    }

    /**
     * Checks four views of one state together: the index, the title text, the player's own
     * isPlaying and the button label, which must read "Pause" while playing and "Play" otherwise,
     * so a label that lags the player fails here.
     */
    private void assertPlaying(int index, String title, boolean playing) {
        assertEquals(index, HomeActivity.currentIndex);
        assertEquals(title, ((TextView) home.findViewById(R.id.player_title)).getText().toString());
        assertEquals(playing, PlayerFragment.mediaPlayer.isPlaying());
        assertEquals(playing ? "Pause" : "Play", ((TextView) home.findViewById(R.id.player_play_pause)).getText().toString());
    }

    @Test
    public void barButtonsAndCompletionWalkTheQueue() {
        assertPlaying(0, "Breakfast", true);
        click(R.id.player_play_pause);
        assertPlaying(0, "Breakfast", false);
        assertTrue(HomeActivity.isPaused);
        click(R.id.player_play_pause);
        assertPlaying(0, "Breakfast", true);
        click(R.id.player_next);
        assertPlaying(1, "Daybreak", true);
        // From index 1 two previous clicks are needed before index 0 is asserted; the state after
        // a single one is not checked.
        click(R.id.player_previous);
        click(R.id.player_previous);
        assertPlaying(0, "Breakfast", true);

        // 61 s is just past the 60000 ms end that the seek test reaches, so Breakfast completes
        // and completion is expected to start index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertPlaying(1, "Daybreak", true);
        // Four next clicks walk from 1 to 4; letting the last item, Sunset, complete is expected
        // to leave index 4 with playback stopped instead of wrapping to 0.
        click(R.id.player_next);
        click(R.id.player_next);
        click(R.id.player_next);
        click(R.id.player_next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertPlaying(4, "Sunset", false);
    }

    @Test
    public void swipingTheAlbumArtStripPlaysTheNextItem() {
        // The bar opens the expanded player, where the strip must be visible before it can be
        // swiped.
        click(R.id.player_bar);
        RecyclerView strip = (RecyclerView) home.findViewById(R.id.album_art_strip);
        assertEquals(View.VISIBLE, strip.getVisibility());
        int width = strip.getWidth();
        float y = strip.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // A drag from 80% to 20% of the width in six 100 ms steps (0.7, 0.6 down to 0.2), all
        // sharing one down time, reads as a leftward fling that is expected to advance to index 1.
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 0.8f, y, 0));
        for (int i = 1; i <= 6; i++) {
            strip.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 100, MotionEvent.ACTION_MOVE, width * (0.8f - i * 0.1f), y, 0));
        }
        strip.dispatchTouchEvent(MotionEvent.obtain(down, down + 700, MotionEvent.ACTION_UP, width * 0.2f, y, 0));
        HostHelper.idle();
        assertPlaying(1, "Daybreak", true);

        // A cell that showed a track's artwork shows the default again for an item without any.
        HomeActivity.queue.getItems().add(new MediaItem(false, null, new RemoteSong("Radio", "http://localhost/radio", "")));
        AlbumArtAdapter.AlbumArtHolder cell = (AlbumArtAdapter.AlbumArtHolder) strip.findViewHolderForAdapterPosition(0);
        // Forcing VISIBLE first means the GONE checked below can only come from the bind.
        cell.albumArt.setVisibility(View.VISIBLE);
        // Position 5 is the appended radio item, after the library items at 0 to 4.
        strip.getAdapter().onBindViewHolder(cell, 5);
        assertEquals(View.GONE, cell.albumArt.getVisibility());
    }

    @Test
    public void fastForwardAndRewindSeekTenSecondsWithinTheSong() {
        // Pausing first keeps the position from moving on between the reads below.
        click(R.id.player_play_pause);
        PlayerFragment.PlaybackControls controls = home.getPlayerFragment().playbackControls;
        int start = PlayerFragment.mediaPlayer.getCurrentPosition();
        controls.fastForward();
        HostHelper.idle();
        assertEquals(start + 10000, PlayerFragment.mediaPlayer.getCurrentPosition());
        controls.rewind();
        HostHelper.idle();
        assertEquals(start, PlayerFragment.mediaPlayer.getCurrentPosition());
        // A second rewind from start, still under 10 s after playback began, is expected to stop
        // at 0 rather than go negative.
        controls.rewind();
        HostHelper.idle();
        assertEquals(0, PlayerFragment.mediaPlayer.getCurrentPosition());
        PlayerFragment.mediaPlayer.seekTo(55000);
        HostHelper.idle();
        // 55000 + 10000 would be 65000; the expected 60000 shows the forward seek stops at the
        // song's end.
        controls.fastForward();
        HostHelper.idle();
        assertEquals(60000, PlayerFragment.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void homeReceiversPauseOnUnplugSkipAndToggle() {
        Intent unplug = new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0);
        HostHelper.broadcast(home, unplug);
        assertPlaying(0, "Breakfast", false);
        // A second unplug while already paused must leave playback paused rather than toggle it
        // back on.
        HostHelper.broadcast(home, unplug);
        assertPlaying(0, "Breakfast", false);
        // The custom play/pause action toggles, resuming and then pausing again.
        HostHelper.broadcast(home, new Intent("fingertouch.ex.music.player.ACTION_PLAY_PAUSE"));
        assertPlaying(0, "Breakfast", true);
        HostHelper.broadcast(home, new Intent("fingertouch.ex.music.player.ACTION_PLAY_PAUSE"));
        assertPlaying(0, "Breakfast", false);
        // A media-button key-down for next or previous changes index and is expected to resume
        // playback even from the paused state left above.
        HostHelper.broadcast(home, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        assertPlaying(1, "Daybreak", true);
        HostHelper.broadcast(home, new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)));
        assertPlaying(0, "Breakfast", true);
    }
}
