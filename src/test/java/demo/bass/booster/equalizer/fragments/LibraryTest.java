/*
 * Opens HomeActivity with permissions granted, then drives the library screen's tabs, its search
 * and the song sheet opened from a row, and also the folders screen. open clicks one home entry,
 * tab clicks a tab by index, and texts reads one text view at every adapter position.
 * assertPlaying compares the static queue's titles, the current index, the player title and the
 * media player's state, so each playback check covers all four. The titles, albums and folders
 * expected below all come from the same five-song library.
 */
package demo.bass.booster.equalizer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.utilities.MediaItemStore;

/** The library's songs, albums and artists tabs, its search and the song sheet, and the folders screen. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    private HomeActivity home;

    /**
     * Sets home, so it must run before the other helpers.
     */
    private void open(int entry) {
        HostHelper.install();
        HostHelper.grantPermissions();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        home.findViewById(entry).performClick();
        HostHelper.idle();
    }

    private RecyclerView list(int id) {
        return (RecyclerView) home.findViewById(id);
    }

    private void tab(int index) {
        ((ViewGroup) home.findViewById(R.id.tabs)).getChildAt(index).performClick();
        HostHelper.idle();
    }

    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Counts come from the adapter, not from the children. Every position must be laid out, or
        // findViewHolderForAdapterPosition gives null and the call throws.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Asserts the player plays the given queue (titles) from the given index. */
    private void assertPlaying(int index, String... titles) {
        List<String> queued = new ArrayList<>();
        for (MediaItem item : HomeActivity.queue.getItems()) queued.add(item.getSong().getTitle());
        assertEquals(Arrays.asList(titles), queued);
        assertEquals(index, HomeActivity.currentIndex);
        assertEquals(titles[index], ((TextView) home.findViewById(R.id.player_title)).getText().toString());
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
    }

    @Test
    public void songsTabListsTheMusicAndSearchNarrowsEveryTabUntilCleared() {
        open(R.id.library_entry);
        RecyclerView songs = list(R.id.localMusicList);
        assertEquals(Arrays.asList("Breakfast", "Daybreak", "Moonlight", "Sunrise", "Sunset"), texts(songs, R.id.card_title));
        tab(1);
        tab(2);
        tab(0);
        View icon = home.findViewById(R.id.local_fragment_search_icon);
        EditText box = (EditText) home.findViewById(R.id.local_fragment_search_box);
        icon.performClick();
        assertEquals(View.VISIBLE, box.getVisibility());
        // Matching ignores case: "E" keeps the four titles containing e and drops Moonlight.
        box.setText("E");
        HostHelper.idle();
        assertEquals(Arrays.asList("Breakfast", "Daybreak", "Sunrise", "Sunset"), texts(songs, R.id.card_title));
        assertEquals(4, songs.getChildCount());
        // The same query leaves one album and no artists, so the artist no-results text shows.
        assertEquals(1, list(R.id.albums_recycler).getAdapter().getItemCount());
        assertEquals(0, list(R.id.artists_recycler).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.txt_nofound_artist_fragment).getVisibility());
        // A tap on a filtered row plays that song at its place in the whole library, all queued.
        HostHelper.tapRow(songs, 2, 0);
        // Filtered row 2 is Sunrise, which sits at index 3 of the full five.
        assertPlaying(3, "Breakfast", "Daybreak", "Moonlight", "Sunrise", "Sunset");

        // A second click on the icon hides the box and lifts the filter from all three lists.
        icon.performClick();
        HostHelper.idle();
        assertEquals(View.INVISIBLE, box.getVisibility());
        assertEquals(5, songs.getChildCount());
        assertEquals(2, list(R.id.albums_recycler).getAdapter().getItemCount());
        assertEquals(1, list(R.id.artists_recycler).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list(R.id.artists_recycler).getVisibility());
    }

    @Test
    public void playAllPlaysTheLibraryAndTheSheetAddsToQueueAndFavourites() throws Exception {
        open(R.id.library_entry);
        home.findViewById(R.id.play_all_fab_local).performClick();
        HostHelper.idle();
        // The index is read back from HomeActivity, so any start index passes; only the queue, the
        // title and the playing state are fixed.
        assertPlaying(HomeActivity.currentIndex, "Breakfast", "Daybreak", "Moonlight", "Sunrise", "Sunset");

        RecyclerView songs = list(R.id.localMusicList);
        // With 1000 instead of 0 as the last argument, the row opens the song sheet instead of
        // playing.
        HostHelper.tapRow(songs, 1, 1000);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Daybreak", ((TextView) sheet.findViewById(R.id.sheet_title)).getText().toString());
        sheet.findViewById(R.id.sheet_add_to_queue).performClick();
        HostHelper.idle();
        // Daybreak is appended after the five, at index 5, and the sheet fragment is gone
        // afterwards.
        assertEquals(6, HomeActivity.queue.getItems().size());
        assertEquals("Daybreak", HomeActivity.queue.getItems().get(5).getSong().getTitle());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("local_song_bottom_sheet"));

        HostHelper.tapRow(songs, 3, 1000);
        ShadowDialog.getLatestDialog().findViewById(R.id.sheet_add_to_favourites).performClick();
        HostHelper.idle();
        assertEquals("Sunrise", HomeActivity.favourites.getItems().get(0).getSong().getTitle());
        List<MediaItem> stored = new ArrayList<>();
        // The stored list can lag the in-memory one, so the test polls up to 50 times at 50 ms
        // intervals, about 2.5 s. If the store is still empty after that, get(0) throws.
        for (int i = 0; i < 50 && stored.isEmpty(); i++) {
            Thread.sleep(50);
            stored = new MediaItemStore(home, "favourites").load(HomeActivity.localSongs);
        }
        assertEquals("Sunrise", stored.get(0).getSong().getTitle());
    }

    @Test
    public void albumsAndArtistsShowTheirCountsAndATapPlaysTheGroup() {
        open(R.id.library_entry);
        tab(1);
        RecyclerView albums = list(R.id.albums_recycler);
        assertEquals(Arrays.asList("Evening", "Morning"), texts(albums, R.id.card_title));
        // The counts 2 and 3 together cover all five songs.
        assertEquals(Arrays.asList("2 Songs", "3 Songs"), texts(albums, R.id.card_artist));
        // Row 1 is Morning, so its three songs are queued from index 0.
        HostHelper.tapRow(albums, 1, 0);
        assertPlaying(0, "Breakfast", "Daybreak", "Sunrise");

        tab(2);
        RecyclerView artists = list(R.id.artists_recycler);
        // All songs share one unknown artist, so there is a single row of five.
        assertEquals(Arrays.asList("<unknown>"), texts(artists, R.id.card_title));
        assertEquals(Arrays.asList("5 Songs"), texts(artists, R.id.card_artist));
        // A tap on the list's last pixel row must not start anything new; the Morning queue stays.
        HostHelper.tapAt(artists, 10, artists.getHeight() - 1, 0);
        assertPlaying(0, "Breakfast", "Daybreak", "Sunrise");
        // Tapping the one artist row queues all five songs.
        HostHelper.tapRow(artists, 0, 0);
        assertPlaying(0, "Breakfast", "Daybreak", "Moonlight", "Sunrise", "Sunset");
    }

    @Test
    public void foldersShowUpToThreeTitlesAndATapPlaysTheFolder() {
        open(R.id.folders_entry);
        RecyclerView folders = list(R.id.all_folders_recycler);
        assertEquals(Arrays.asList("Morning", "Evening"), texts(folders, R.id.playlist_name));
        // Each folder row shows up to three titles. Morning fills name1 to name3, and Evening
        // fills only the first two.
        assertEquals(Arrays.asList("Breakfast", "Moonlight"), texts(folders, R.id.name1));
        assertEquals(Arrays.asList("Daybreak", "Sunset"), texts(folders, R.id.name2));
        assertEquals("Sunrise", texts(folders, R.id.name3).get(0));
        HostHelper.tapRow(folders, 1, 0);
        // The Evening row plays its two songs from the start.
        assertPlaying(0, "Moonlight", "Sunset");

        // A row bound again to a folder of two keeps nothing of the folder of three.
        RecyclerView.ViewHolder row = folders.findViewHolderForAdapterPosition(0);
        // Calling onBindViewHolder directly reuses Morning's holder for Evening, as recycling
        // would, without any scrolling.
        folders.getAdapter().onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.name3)).getText().toString());
        assertEquals(View.GONE, row.itemView.findViewById(R.id.name5).getVisibility());
    }
}
