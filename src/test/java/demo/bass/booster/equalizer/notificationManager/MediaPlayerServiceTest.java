/*
 * Drives MediaPlayerService through the running app. HostHelper starts HomeActivity under
 * Robolectric, a library song is tapped to begin playback, and the notification with id 1 is read
 * back from the shadow NotificationManager. Buttons are pressed by feeding each action's saved
 * intent into onStartCommand, and PlaybackActions strings arrive there as explicit intents. Each
 * step ends with HostHelper.idle() so queued work finishes before any assertion. Playback state is
 * read from the statics PlayerFragment.mediaPlayer and HomeActivity.currentIndex.
 */
package demo.bass.booster.equalizer.notificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;

/** The media notification of the service HomeActivity binds, and the PlaybackActions it is started with. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayerServiceTest {

    /**
     * Only playFromLibrary fills these two fields, so every helper below needs it to have run
     * first.
     */
    NotificationManager manager;
    MediaPlayerService service;

    private Notification notification() {
        // Gives null when nothing is posted under id 1, which the check after onTaskRemoved relies
        // on.
        return shadowOf(manager).getNotification(1);
    }

    private void assertNotification(String title, String... actions) {
        assertEquals(title, notification().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Only the listed leading buttons are compared, so assertNotification("Moonlight") checks
        // the title alone.
        for (int i = 0; i < actions.length; i++) {
            assertEquals(actions[i], notification().actions[i].title.toString());
        }
    }

    /** Delivers the notification's button i as Android does when it is pressed. */
    private void press(int i) {
        // The shadow PendingIntent returns the intent the action was built with, sent with flags 0
        // and start id 1.
        service.onStartCommand(shadowOf(notification().actions[i].actionIntent).getSavedIntent(), 0, 1);
        HostHelper.idle();
    }

    private void start(String action) {
        // setClass makes the action an explicit intent aimed at the service.
        service.onStartCommand(new Intent(action).setClass(service, MediaPlayerService.class), 0, 1);
        HostHelper.idle();
    }

    /** Starts the app, keeps the service it binds, and taps the library's song at row. */
    private HomeActivity playFromLibrary(int row) {
        HostHelper.install();
        HostHelper.grantPermissions();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        service = HostHelper.playerService();
        home.findViewById(R.id.library_entry).performClick();
        HostHelper.idle();
        HostHelper.tapRow((RecyclerView) home.findViewById(R.id.localMusicList), row, 0);
        return home;
    }

    @Test
    public void notificationButtonsAndActionsReachThePlayer() {
        // Row 2 is expected to be "Moonlight", and while it plays the middle button reads Pause.
        playFromLibrary(2);
        assertNotification("Moonlight", "Previous", "Pause", "Next");

        // The middle button toggles: the first press pauses and relabels it Play, and the second
        // press resumes.
        press(1);
        assertEquals(false, PlayerFragment.mediaPlayer.isPlaying());
        assertNotification("Moonlight", "Previous", "Play", "Next");
        press(1);
        assertEquals(true, PlayerFragment.mediaPlayer.isPlaying());
        assertNotification("Moonlight", "Previous", "Pause", "Next");
        // Next moves from index 2 to 3 ("Sunrise"), and Previous then returns to 2.
        press(2);
        assertEquals(3, HomeActivity.currentIndex);
        assertNotification("Sunrise", "Previous", "Pause", "Next");
        press(0);
        assertEquals(2, HomeActivity.currentIndex);
        assertNotification("Moonlight");

        start(PlaybackActions.PAUSE);
        assertNotification("Moonlight", "Previous", "Play");
        int position = PlayerFragment.mediaPlayer.getCurrentPosition();
        // FAST_FORWARD is expected to move the position 10000 ms ahead, and REWIND to bring it
        // back by the same amount.
        start(PlaybackActions.FAST_FORWARD);
        assertEquals(position + 10000, PlayerFragment.mediaPlayer.getCurrentPosition());
        start(PlaybackActions.REWIND);
        assertEquals(position, PlayerFragment.mediaPlayer.getCurrentPosition());
        start(PlaybackActions.PLAY);
        assertEquals(true, PlayerFragment.mediaPlayer.isPlaying());
        // Starting from index 2, NEXT gives 3 and two PREVIOUS give 1, which is "Daybreak".
        start(PlaybackActions.NEXT);
        start(PlaybackActions.PREVIOUS);
        start(PlaybackActions.PREVIOUS);
        assertEquals(1, HomeActivity.currentIndex);
        assertNotification("Daybreak", "Previous", "Pause", "Next");
        start(PlaybackActions.STOP);
        // The test expects STOP to leave the player running.
        assertEquals(true, PlayerFragment.mediaPlayer.isPlaying());

        // Removing the task is expected to cancel the notification.
        service.onTaskRemoved(new Intent());
        assertNull(notification());
    }

    @Test
    public void artThatIsNoBitmapOrAHostWithoutPlayerKeepsTheNotificationGoing() {
        // Row 0 is expected to be "Breakfast".
        HomeActivity home = playFromLibrary(0);
        // A ColorDrawable is not a bitmap, and the notification must still be built with its title
        // and all three buttons.
        home.getPlayerFragment().albumArtView.setImageDrawable(new ColorDrawable(Color.GRAY));
        start(PlaybackActions.PAUSE);
        assertNotification("Breakfast", "Previous", "Play", "Next");

        // attach is given a supplier that returns null, and the static host is cleared too.
        // FAST_FORWARD must still post a notification, now with no title.
        service.attach(() -> null);
        PlayerFragment.hostActivity = null;
        start(PlaybackActions.FAST_FORWARD);
        assertNull(notification().extras.getCharSequence(Notification.EXTRA_TITLE));
        service.onUnbind(new Intent());

        // A fresh service that never played must accept attach and onUnbind without failing.
        MediaPlayerService unused = Robolectric.setupService(MediaPlayerService.class);
        unused.attach(() -> null);
        unused.onUnbind(new Intent());
    }
}
