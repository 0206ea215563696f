/*
 * Seeds stored favourites by title, opens HomeActivity's favourites screen and drives its list
 * with touch gestures. Each test checks the same state three ways: the static favourites list, the
 * rows on screen, and what the store returns when loaded back. Dragging the handle reorders the
 * list, and a horizontal swipe in either direction removes a row. A tap plays the favourites as
 * the queue, the add control appends them to the queue and play-all replaces it. open sets home
 * and list, which the other helpers use.
 */
package demo.bass.booster.equalizer.fragments;

import static demo.bass.booster.equalizer.HostHelper.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;

/** The favourites screen over favourites saved before: drag, swipe, tap, play-all and add-to-queue. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    private HomeActivity home;
    private RecyclerView list;

    /**
     * Must run first in each test. Seeding comes before the activity is built, so the favourites
     * already exist when it starts.
     */
    private void open(String... favourites) {
        HostHelper.install();
        HostHelper.seed("favourites", favourites);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        home.findViewById(R.id.favourites_entry).performClick();
        HostHelper.idle();
        list = (RecyclerView) home.findViewById(R.id.favouriteRecycler);
    }

    private View row(int position) {
        // Only laid-out rows have holders. An off-screen position gives null and this throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertPlaying(String title) {
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
        assertEquals(title, ((TextView) home.findViewById(R.id.player_title)).getText().toString());
    }

    @Test
    public void draggingTheHandleReordersAndTheStoreKeepsTheOrder() throws Exception {
        open("Breakfast", "Daybreak", "Moonlight");
        // A drag of 2.3 row heights from row 0's handle carries Breakfast past two rows, from
        // position 0 to 2.
        HostHelper.drag(list, row(0).findViewById(R.id.holderImage), 0, row(0).getHeight() * 2.3f);
        assertEquals(asList("Daybreak", "Moonlight", "Breakfast"), titles(HomeActivity.favourites.getItems()));
        assertEquals("Breakfast", ((TextView) row(2).findViewById(R.id.title)).getText().toString());
        // Row 1's bottom meeting row 2's top shows the moved row settled back into place with no
        // gap.
        assertEquals(row(1).getBottom(), row(2).getTop());
        // Reads the order back from storage, checking the move was saved and not only shown.
        assertEquals(asList("Daybreak", "Moonlight", "Breakfast"),
                HostHelper.stored("favourites", "Daybreak", "Moonlight", "Breakfast"));
    }

    @Test
    public void swipesRemoveRowsAndTheEmptiedListShowsItsEmptyView() throws Exception {
        open("Breakfast", "Daybreak");
        View empty = home.findViewById(R.id.noFavouriteContent), fab = home.findViewById(R.id.fav_play_all_fab);
        // A left swipe of 80% of the width removes the first row. One row remains, so the empty
        // view stays hidden.
        HostHelper.drag(list, row(0), -list.getWidth() * 0.8f, 0);
        assertEquals(asList("Daybreak"), titles(HomeActivity.favourites.getItems()));
        assertEquals(1, list.getChildCount());
        assertEquals(View.INVISIBLE, empty.getVisibility());
        assertEquals(asList("Daybreak"), HostHelper.stored("favourites", "Daybreak"));

        // A right swipe removes a row as well. Removing the last one shows the empty view and
        // hides the play-all button.
        HostHelper.drag(list, row(0), list.getWidth() * 0.8f, 0);
        assertTrue(HomeActivity.favourites.getItems().isEmpty());
        assertEquals(0, list.getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, fab.getVisibility());
        assertEquals(Collections.emptyList(), HostHelper.stored("favourites"));
    }

    @Test
    public void aTapPlaysThatFavouriteAddToQueueAppendsAndPlayAllStartsAtTheFirst() {
        open("Sunset", "Breakfast", "Moonlight");
        // A tap on row 1 makes all three favourites the queue, with index 1 current.
        HostHelper.tapRow(list, 1, 0);
        assertEquals(asList("Sunset", "Breakfast", "Moonlight"), titles(HomeActivity.queue.getItems()));
        assertEquals(1, HomeActivity.currentIndex);
        assertPlaying("Breakfast");

        // Add-to-queue appends the whole favourites list again and leaves the current index at 1.
        home.findViewById(R.id.add_fav_to_queue_icon).performClick();
        assertEquals(asList("Sunset", "Breakfast", "Moonlight", "Sunset", "Breakfast", "Moonlight"),
                titles(HomeActivity.queue.getItems()));
        assertEquals(1, HomeActivity.currentIndex);

        // Play-all replaces the queue instead of appending, so it drops back to three songs with
        // index 0 current.
        home.findViewById(R.id.fav_play_all_fab).performClick();
        HostHelper.idle();
        assertEquals(asList("Sunset", "Breakfast", "Moonlight"), titles(HomeActivity.queue.getItems()));
        assertEquals(0, HomeActivity.currentIndex);
        assertPlaying("Sunset");
    }
}
