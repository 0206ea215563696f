package demo.bass.booster.equalizer;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.notificationManager.MediaPlayerService;
import demo.bass.booster.equalizer.utilities.MediaItemStore;
import host.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of Android that Robolectric lacks: the media store, media lengths, the bound
 * player service, granted permissions and the Firebase tree.
 */
public class HostHelper {

    private static Application installedFor;
    private static MediaStoreProvider mediaStore;
    private static MediaPlayerService playerService;

    /** Call before an activity starts; a second call in the same test does nothing. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric makes a new Application for each test, so this runs once per test.
        if (app == installedFor) return;
        installedFor = app;
        // Points the Firebase tree at the stub file unless a run already set it.
        if (System.getProperty("firebase.database") == null) {
            System.setProperty("firebase.database", new File("stubs/firebase-database.json").getAbsolutePath());
        }
        // The previous test's provider is shut down before a new one takes the "media" authority.
        if (mediaStore != null) mediaStore.shutdown();
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Every data source reports 60000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayerService service = playerService = Robolectric.buildService(MediaPlayerService.class).create().get();
        // bindService for this component hands over this binder, so the app talks to the same
        // instance playerService() returns.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                service.onBind(new Intent(app, MediaPlayerService.class)));
    }

    /**
     * Delivers a broadcast to the matching registered receivers as Android does, with the context
     * that registered them (Robolectric keeps only the application's), here the given activity.
     */
    public static void broadcast(Context registrant, Intent intent) {
        // Matched by action only; categories and data in a filter are not checked.
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().matchAction(intent.getAction())) {
                wrapper.getBroadcastReceiver().onReceive(registrant, intent);
            }
        }
        // Runs whatever the receivers posted before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The service instance that bindService hands to the app. */
    public static MediaPlayerService playerService() {
        return playerService;
    }

    /** Grants what RuntimePermissionsActivity.requestAppPermissions asks for. */
    public static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** A finger tap (or, with holdMs, a long press) at the middle of the recycler's row. */
    public static void tapRow(RecyclerView recyclerView, int position, long holdMs) {
        idle();
        // The row must be laid out, hence the idle first.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        // The row's centre in recycler coordinates: a row at top 200, 100 high, gives y 250.
        tapAt(recyclerView, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f, holdMs);
    }

    /** A finger tap (or, with holdMs, a long press) at x, y in the recycler. */
    public static void tapAt(RecyclerView recyclerView, float x, float y, long holdMs) {
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock past holdMs lets the gesture detector's long-press timer fire when
        // the hold is long enough; 0 gives a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs + 10));
        // The same down time ties both events into one gesture.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Saves the library songs with these titles under the app's store key, as if saved before. */
    public static void seed(String key, String... titles) {
        Application app = RuntimeEnvironment.getApplication();
        List<MediaItem> items = new ArrayList<>();
        for (String title : titles) {
            Cursor cursor = app.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Audio.Media._ID}, MediaStore.Audio.Media.TITLE + "=?", new String[]{title}, null);
            // Each title must match a stored row.
            cursor.moveToFirst();
            // Only the id is saved for a local item, so the other fields are left null.
            items.add(new MediaItem(true, new Song(cursor.getLong(0), title, null, null, null), null));
            cursor.close();
        }
        new MediaItemStore(app, key).save(items);
    }

    /** The titles stored under key once the app's background saves show the expected ones, or after 2 s. */
    public static List<String> stored(String key, String... expected) throws InterruptedException {
        List<String> titles = null;
        // Up to 40 reads 50 ms apart, about 2 s, stopping as soon as the titles equal expected.
        for (int i = 0; i < 40 && !Arrays.asList(expected).equals(titles); i++) {
            // The first read happens without waiting.
            Thread.sleep(i == 0 ? 0 : 50);
            titles = titles(new MediaItemStore(RuntimeEnvironment.getApplication(), key).load(HomeActivity.localSongs));
        }
        return titles;
    }

    /** The titles of local items, in order. */
    public static List<String> titles(List<MediaItem> items) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : items) {
            // Local items only; a remote item has no song.
            titles.add(item.getSong().getTitle());
        }
        return titles;
    }

    /** A finger put on the middle of view (a row of the list or a part of one), moved by dx, dy in ten steps and lifted. */
    public static void drag(RecyclerView list, View view, float dx, float dy) {
        idle();
        int[] at = new int[2], origin = new int[2];
        view.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The view's centre relative to the list: a view at window x 120 in a list at x 20, 60
        // wide, gives x 130.
        float x = at[0] - origin[0] + view.getWidth() / 2f, y = at[1] - origin[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 20 ms apart, each a tenth further; the last reaches dx, dy and the lift
            // follows at 220 ms.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        idle();
    }

    /** Runs what the main looper holds, a second of it, as the screen would. */
    public static void idle() {
        // Advances the clock a second, so posts delayed by up to that much also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
