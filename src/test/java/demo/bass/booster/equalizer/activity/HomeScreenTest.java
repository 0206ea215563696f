/*
 * Starts HomeActivity with a msg extra and checks that the message dialog shows that text. Then,
 * for each of six entries in a fixed order, it clicks the entry. It expects a fragment of the
 * matching class under the matching tag, with its view shown and home_content GONE. It then
 * presses back and expects that fragment removed and the content visible again. The three arrays
 * are read by the same index, so an entry added to one needs the same index in the other two.
 */
package demo.bass.booster.equalizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.fragments.AllFoldersFragment.FolderFragment;
import demo.bass.booster.equalizer.fragments.FavouritesFragment.FavouritesFragment;
import demo.bass.booster.equalizer.fragments.LocalMusicFragments.LocalMusicViewPagerFragment;
import demo.bass.booster.equalizer.fragments.QueueFragment.QueueFragment;
import demo.bass.booster.equalizer.fragments.RecentsFragment.RecentsFragment;
import demo.bass.booster.equalizer.fragments.SettingsFragment.SettingsFragment;

/** The home screen: the pushed message dialog and each entry opening its screen, back returning home. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void messageShowsAndEachEntryOpensItsScreenAndBackReturnsHome() {
        HostHelper.install();
        HostHelper.grantPermissions();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("msg", "Hello there");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        HostHelper.idle();
        // android.R.id.message is the AlertDialog's own message text view.
        TextView message = (TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("Hello there", message.getText().toString());

        int[] entries = {R.id.library_entry, R.id.folders_entry, R.id.favourites_entry, R.id.recents_entry,
                R.id.queue_button, R.id.settings_button};
        String[] tags = {"library", "folders", "favourites", "recents", "queue", "settings"};
        Class<?>[] screens = {LocalMusicViewPagerFragment.class, FolderFragment.class, FavouritesFragment.class,
                RecentsFragment.class, QueueFragment.class, SettingsFragment.class};
        // Fetched once; the same view must be hidden and shown again in every round.
        View content = home.findViewById(R.id.home_content);
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            HostHelper.idle();
            Fragment screen = home.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertEquals(screens[i], screen.getClass());
            assertTrue(screen.getView().isShown());
            assertEquals(View.GONE, content.getVisibility());
            // Back must remove exactly this screen. Otherwise the next round starts with a screen
            // still on top and the visibility checks fail.
            home.onBackPressed();
            HostHelper.idle();
            // The tag is passed as the failure message, naming the screen that stayed.
            assertNull(tags[i], home.getSupportFragmentManager().findFragmentByTag(tags[i]));
            assertEquals(View.VISIBLE, content.getVisibility());
        }
    }
}
