/*
 * Seeds a stored queue and recents list before the activity is built, opens the recents screen,
 * and checks taps, placement in the queue, play-all, add-all and removal. tap and shown do most of
 * the checking: a tap must start that title at currentIndex, and shown requires the recents rows,
 * the home screen's top-recents strip and HomeActivity.recents to list the same titles in the same
 * order before returning them. A tapped title is expected to move to the front of recents, and
 * HostHelper.stored checks what was persisted.
 */
package demo.bass.booster.equalizer.fragments;

import static demo.bass.booster.equalizer.HostHelper.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;

/** The recents screen over a saved queue and recents: taps, placement in the queue, play-all, add, remove. */
@RunWith(RobolectricTestRunner.class)
public class RecentsTest {

    private HomeActivity home;
    private RecyclerView list;

    /**
     * Seeding precedes buildActivity so the new activity starts with these lists; queue is an
     * array and recents the varargs, so either may be empty.
     */
    private void open(String[] queue, String... recents) {
        HostHelper.install();
        HostHelper.seed("queue", queue);
        HostHelper.seed("recents", recents);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        home.findViewById(R.id.recents_entry).performClick();
        HostHelper.idle();
        list = (RecyclerView) home.findViewById(R.id.view_recent_recycler);
    }

    /** Taps the recents row showing the title, checks what plays and that list and strip show it first. */
    private void tap(String title) {
        // indexOf gives -1 for a title not shown, so callers pass only titles currently in the
        // list.
        HostHelper.tapRow(list, shown().indexOf(title), 0);
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
        assertEquals(title, ((TextView) home.findViewById(R.id.player_title)).getText().toString());
        assertEquals(title, titles(HomeActivity.queue.getItems()).get(HomeActivity.currentIndex));
        assertEquals(title, shown().get(0));
    }

    /** The recents rows and the home screen's strip, which must agree, as titles. */
    private List<String> shown() {
        RecyclerView strip = (RecyclerView) home.findViewById(R.id.top_recents_list);
        List<String> rows = new ArrayList<>(), cards = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row not laid out, so this
            // expects every row and card on screen.
            rows.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title_2)).getText().toString());
        }
        for (int i = 0; i < strip.getAdapter().getItemCount(); i++) {
            cards.add(((TextView) strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.card_title)).getText().toString());
        }
        assertEquals(rows, cards);
        assertEquals(titles(HomeActivity.recents.getItems()), rows);
        return rows;
    }

    @Test
    public void aTapOnAQueuedItemPlaysItThereAndMovesItToTheFrontOnce() throws Exception {
        open(new String[]{"Breakfast", "Daybreak", "Moonlight"}, "Moonlight", "Daybreak", "Sunset");
        assertEquals(asList("Moonlight", "Daybreak", "Sunset"), shown());
        // Daybreak is already queued at 1, so it plays in place with the queue order unchanged,
        // while in recents it moves from second to first just once, keeping three titles.
        tap("Daybreak");
        assertEquals(1, HomeActivity.currentIndex);
        assertEquals(asList("Breakfast", "Daybreak", "Moonlight"), titles(HomeActivity.queue.getItems()));
        assertEquals(asList("Daybreak", "Moonlight", "Sunset"), shown());
        assertEquals(asList("Daybreak", "Moonlight", "Sunset"), HostHelper.stored("recents", "Daybreak", "Moonlight", "Sunset"));
    }

    @Test
    public void anItemNotQueuedGoesWhereTheQueueStateSays() {
        // Started with a saved queue: stopped at index 0, so the item goes to the end.
        open(new String[]{"Breakfast", "Daybreak"}, "Breakfast", "Daybreak", "Moonlight", "Sunrise", "Sunset");
        // Queue [Breakfast, Daybreak] stopped at 0, so Moonlight goes to 2.
        tap("Moonlight");
        assertEquals(asList("Breakfast", "Daybreak", "Moonlight"), titles(HomeActivity.queue.getItems()));
        // Current is last: appended.
        tap("Sunrise");
        assertEquals(asList("Breakfast", "Daybreak", "Moonlight", "Sunrise"), titles(HomeActivity.queue.getItems()));
        // Playing in the middle: right after the current one.
        home.findViewById(R.id.player_previous).performClick();
        // Previous from Sunrise at 3 plays Moonlight at 2, a middle position, so Sunset goes in at
        // 3 and Sunrise shifts to 4.
        assertEquals(2, HomeActivity.currentIndex);
        tap("Sunset");
        assertEquals(asList("Breakfast", "Daybreak", "Moonlight", "Sunset", "Sunrise"), titles(HomeActivity.queue.getItems()));
        // Queue cleared on the queue screen: the item alone.
        home.findViewById(R.id.queue_button).performClick();
        HostHelper.idle();
        home.findViewById(R.id.queue_clear_text).performClick();
        home.onBackPressed();
        // Daybreak was queued before the clear, yet it becomes the only item.
        tap("Daybreak");
        assertEquals(asList("Daybreak"), titles(HomeActivity.queue.getItems()));
    }

    @Test
    public void addToQueueAppendsAllAndPlayAllReplacesTheQueue() {
        open(new String[]{"Daybreak"}, "Sunrise", "Breakfast", "Moonlight");
        // All three recents are appended in recents order after the queued Daybreak, without
        // starting playback.
        home.findViewById(R.id.add_recents_to_queue_icon).performClick();
        assertEquals(asList("Daybreak", "Sunrise", "Breakfast", "Moonlight"), titles(HomeActivity.queue.getItems()));

        // Play-all drops Daybreak and makes the recents order the queue.
        home.findViewById(R.id.play_all_fab_recent).performClick();
        HostHelper.idle();
        assertEquals(asList("Sunrise", "Breakfast", "Moonlight"), titles(HomeActivity.queue.getItems()));
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
        // Which item plays is read from currentIndex rather than fixed, and the bar title and
        // front of recents must match it.
        String playing = titles(HomeActivity.queue.getItems()).get(HomeActivity.currentIndex);
        assertEquals(playing, ((TextView) home.findViewById(R.id.player_title)).getText().toString());
        assertEquals(playing, shown().get(0));
    }

    @Test
    public void theSheetsRemoveAndASwipeTakeTheRowOutOfListStripAndStore() throws Exception {
        open(new String[0], "Breakfast", "Daybreak", "Moonlight");
        // tapRow with 1000 in place of 0 is expected to open the item's bottom sheet, found by
        // tag, instead of playing it.
        HostHelper.tapRow(list, 1, 1000);
        DialogFragment sheet = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("general_bottom_sheet_dialog");
        assertEquals("Daybreak", ((TextView) sheet.getView().findViewById(R.id.sheet_title)).getText().toString());
        sheet.getView().findViewById(R.id.sheet_remove).performClick();
        HostHelper.idle();
        // Remove must update list, strip and stored value together.
        assertEquals(asList("Breakfast", "Moonlight"), shown());
        assertEquals(asList("Breakfast", "Moonlight"), HostHelper.stored("recents", "Breakfast", "Moonlight"));

        // An 80%-width sideways drag on row 0 swipes Breakfast out the same way.
        HostHelper.drag(list, list.findViewHolderForAdapterPosition(0).itemView, list.getWidth() * 0.8f, 0);
        assertEquals(asList("Moonlight"), shown());
        assertEquals(asList("Moonlight"), HostHelper.stored("recents", "Moonlight"));
    }
}
