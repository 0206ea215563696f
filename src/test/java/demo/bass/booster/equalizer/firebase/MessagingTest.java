/*
 * Delivers RemoteMessage objects straight to onMessageReceived on a freshly created
 * MyFirebaseMessagingService. The results are checked through Robolectric shadows. A data-only
 * message must schedule MyJobService, which stops itself and posts nothing. A message with a
 * notification posts notification 6578, whose tap intent either opens the url value as a link or
 * opens HomeActivity with the greeting as msg. The notification manager and the queues of started
 * services and activities are read from the shared application.
 */
package demo.bass.booster.equalizer.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.firebase.jobdispatcher.JobService;
import com.google.firebase.messaging.RemoteMessage;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import demo.bass.booster.equalizer.activity.HomeActivity;

/** Push messages delivered to MyFirebaseMessagingService as the Firebase client delivers them. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void receive(Map<String, String> data, RemoteMessage.Notification notification) {
        // Each call creates a new service instance. The sender string is only a placeholder for
        // the constructor.
        Robolectric.setupService(MyFirebaseMessagingService.class)
                .onMessageReceived(new RemoteMessage("sender", data, notification));
    }

    private Notification posted() {
        // Returns null when nothing was posted under that id; the data-only test relies on this.
        return shadowOf(manager).getNotification(6578);
    }

    @Test
    public void dataMessageSchedulesTheJobWhichRunsAndFinishes() {
        // There is no notification part, so only job scheduling is expected.
        receive(Map.of("update", "1"), null);
        Intent job = shadowOf(app).getNextStartedService();
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
        assertEquals(JobService.ACTION_EXECUTE, job.getAction());
        // Runs the job by starting the service with the captured intent, passing flags 0 and start
        // id 1.
        MyJobService service = Robolectric.buildService(MyJobService.class, job).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(posted());
    }

    @Test
    public void notificationWithUrlOpensTheLink() {
        receive(Map.of("url", "https://example.com/news"), new RemoteMessage.Notification("News", "Read it"));
        assertEquals("News", posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it", posted().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent open = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/news", open.getDataString());
        // When a url is present, the service starts no activity of its own.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void notificationWithOtherKeyOpensHomeWithTheMessage() {
        // A null title falls back to the app name.
        receive(Map.of("greeting", "Hello"), new RemoteMessage.Notification(null, "Body"));
        assertEquals(app.getString(R.string.app_name),
                posted().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent open = shadowOf(posted().contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Hello", open.getStringExtra("msg"));
        // Besides posting, this case also starts HomeActivity at once with the same extra.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Hello", started.getStringExtra("msg"));

        // The second message reuses notification id 6578. Its tap intent must carry Bye rather
        // than the first message's Hello.
        receive(Map.of("greeting", "Bye"), new RemoteMessage.Notification(null, "Body"));
        assertEquals("Bye", shadowOf(posted().contentIntent).getSavedIntent().getStringExtra("msg"));
    }
}
