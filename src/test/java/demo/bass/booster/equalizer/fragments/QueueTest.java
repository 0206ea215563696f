/*
 * Opens the queue screen over a library playing from a chosen row and checks how drags, swipes,
 * taps, saving and clearing change HomeActivity's static queue, currentIndex and player.
 * openQueuePlaying builds a fresh activity per test, but the static drag and swipe flags outlive
 * it, so resetFlags clears them after every test. Moves are checked both by real drags on the list
 * and by calling onItemMove directly, under one rule: currentIndex follows the playing song
 * wherever moves put it.
 */
package demo.bass.booster.equalizer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;
import demo.bass.booster.equalizer.fragments.QueueFragment.QueueAdapter;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.recycler.DragCallback;
import demo.bass.booster.equalizer.utilities.MediaItemStore;

/** The queue screen: playing indicator, drag, swipe, tap, save and clear, and the rules under them. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    private HomeActivity home;

    /**
     * noSwipeEnabled, dragDisabled and noSwipeItemType are static, so a value set by one test
     * would otherwise change getMovementFlags in the next.
     */
    @After
    public void resetFlags() {
        HomeActivity.noSwipeEnabled = HomeActivity.dragDisabled = false;
        HomeActivity.noSwipeItemType = 0;
    }

    @Test
    public void playingRowShowsTheIndicatorAndDraggingKeepsCurrentIndexOnIt() {
        RecyclerView list = openQueuePlaying(1);
        Song playing = song(1);
        View indicator = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.currently_playing_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.currently_playing_indicator).getVisibility());
        // After the flag is cleared, the indicator is expected to be invalidated again by work
        // that runs during the idle, not only when first bound.
        shadowOf(indicator).clearWasInvalidated();
        HostHelper.idle();
        assertTrue(shadowOf(indicator).wasInvalidated());

        // Row 0 dragged by its handle past the playing row to position 2.
        View handle = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.holderImage);
        // Two row heights down carries row 0 past the playing row 1; the playing song shifts up to
        // index 0 and currentIndex follows it, while Breakfast ends at 2.
        HostHelper.drag(list, handle, 0, 2 * list.getChildAt(0).getHeight());

        assertEquals(0, HomeActivity.currentIndex);
        assertSame(playing, song(0));
        assertEquals("Breakfast", song(2).getTitle());
    }

    @Test
    public void swipeAndTapRemoveRowsSaveStoresTheQueueAndClearStopsPlayback() throws Exception {
        RecyclerView list = openQueuePlaying(1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // An 80%-width sideways drag swipes row 0 away, so the playing Daybreak moves to 0; the
        // tap on row 3, last of the four left, removes that row as well.
        HostHelper.drag(list, row, row.getWidth() * 0.8f, 0);
        HostHelper.tapRow(list, 3, 0);
        // The removals save in the background, so the stored queue is read only after settle.
        settle();

        assertEquals(3, HomeActivity.queue.getItems().size());
        assertEquals(0, HomeActivity.currentIndex);
        List<MediaItem> stored = new MediaItemStore(home, "queue").load(HomeActivity.localSongs);
        assertEquals(3, stored.size());
        assertEquals("Daybreak", stored.get(0).getSong().getTitle());
        assertEquals("Sunrise", stored.get(2).getSong().getTitle());

        // Removing the stored key first proves the save button itself writes the three items back.
        PreferenceManager.getDefaultSharedPreferences(home).edit().remove("queue").commit();
        home.findViewById(R.id.save_queue).performClick();
        assertEquals(3, new MediaItemStore(home, "queue").load(HomeActivity.localSongs).size());

        // Clearing is expected to release the player entirely, leaving mediaPlayer null rather
        // than merely paused.
        home.findViewById(R.id.queue_clear_text).performClick();
        HostHelper.idle();
        assertTrue(HomeActivity.queue.getItems().isEmpty());
        assertEquals(0, list.getChildCount());
        assertNull(PlayerFragment.mediaPlayer);
        assertTrue(HomeActivity.playbackStopped);
        assertEquals(View.GONE, home.findViewById(R.id.player_container).getVisibility());
    }

    @Test
    public void movesAcrossThePlayingRowAndMovementFlagsFollowTheRules() {
        RecyclerView list = openQueuePlaying(2);
        QueueAdapter adapter = (QueueAdapter) list.getAdapter();
        Song playing = song(2);
        // Each row is {from, to, expected index} with the song at 2 playing: 2→3 carries it to 3;
        // 4→3 pushes it down to 4; 1→4 removes a row above it, back to 3; 0→1 only touches rows
        // above it, so it stays 3.
        int[][] moves = {{2, 3, 3}, {4, 3, 4}, {1, 4, 3}, {0, 1, 3}};
        for (int[] move : moves) {
            adapter.onItemMove(move[0], move[1]);
            assertEquals(move[2], HomeActivity.currentIndex);
            assertSame(playing, song(HomeActivity.currentIndex));
        }

        DragCallback callback = new DragCallback(adapter);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        int vertical = ItemTouchHelper.UP | ItemTouchHelper.DOWN, sideways = ItemTouchHelper.START | ItemTouchHelper.END;
        // By default rows drag up and down and swipe either way.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(vertical, sideways), callback.getMovementFlags(list, holder));
        HomeActivity.dragDisabled = true;
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, sideways), callback.getMovementFlags(list, holder));
        // With dragDisabled still set, also setting noSwipeEnabled is expected to give drag only,
        // and noSwipeItemType 1 then gives swipe only.
        HomeActivity.noSwipeEnabled = true;
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(vertical, 0), callback.getMovementFlags(list, holder));
        HomeActivity.noSwipeItemType = 1;
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, sideways), callback.getMovementFlags(list, holder));
    }

    /** Plays the library from the given row, then opens the queue screen. */
    private RecyclerView openQueuePlaying(int index) {
        HostHelper.install();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        home.findViewById(R.id.library_entry).performClick();
        HostHelper.idle();
        HostHelper.tapRow((RecyclerView) home.findViewById(R.id.localMusicList), index, 0);
        // Back leaves the library so the home screen's queue button can be clicked.
        home.onBackPressed();
        home.findViewById(R.id.queue_button).performClick();
        HostHelper.idle();
        return (RecyclerView) home.findViewById(R.id.queueRecycler);
    }

    /**
     * Reads straight from the static queue, so assertSame compares the same Song object across
     * moves.
     */
    private static Song song(int index) {
        return HomeActivity.queue.getItems().get(index).getSong();
    }

    /** Waits for the background saves to finish. */
    private static void settle() throws InterruptedException {
        // Polls AsyncTask's pool until its completed count reaches its submitted count, for at
        // most 100 × 20 ms = 2 s, then idles the host; reaching the limit does not fail here, the
        // assertions that follow do.
        ThreadPoolExecutor saves = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        for (int i = 0; i < 100 && saves.getCompletedTaskCount() < saves.getTaskCount(); i++) {
            Thread.sleep(20);
        }
        HostHelper.idle();
    }
}
