/*
 * Follows the app from the launcher to playback in one pass. A click on the launcher's start
 * control must request HomeActivity, and that same intent is then used to build it. The library
 * entry opens the songs list, and a tap on its second row must queue all five songs with index 1
 * current. It must also start the shared media player and post notification 1 titled with that
 * song. The checks read HomeActivity's and PlayerFragment's static fields rather than the views.
 */
package demo.bass.booster.equalizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;

/** The program's main path: launcher, start button, the library's songs tab, playback and its notification. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void startButtonOpensHomeWherePlayingASongPostsItsNotification() {
        HostHelper.install();
        HostHelper.grantPermissions();
        HomeActivityAds launcher = Robolectric.buildActivity(HomeActivityAds.class).setup().get();
        // Lets posted work finish before the click, so the start control is ready.
        HostHelper.idle();
        launcher.findViewById(R.id.match_score).performClick();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        HostHelper.idle();
        // Later checks on index 1 and a queue of five assume exactly this five-song library.
        assertEquals(5, HomeActivity.localSongs.size());
        home.findViewById(R.id.library_entry).performClick();
        HostHelper.idle();
        RecyclerView songs = (RecyclerView) home.findViewById(R.id.localMusicList);
        HostHelper.tapRow(songs, 1, 0);

        assertEquals(1, HomeActivity.currentIndex);
        assertEquals(5, HomeActivity.queue.getItems().size());
        assertTrue(PlayerFragment.mediaPlayer.isPlaying());
        // The title is taken from displayedSongs at the tapped position, so the notification check
        // follows whatever order the list shows.
        String title = HomeActivity.displayedSongs.get(1).getTitle();
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null if nothing was posted under id 1, which then fails at the extras lookup.
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
