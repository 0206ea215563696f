package demo.bass.booster.equalizer;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.time.Duration;

import demo.bass.booster.equalizer.notificationManager.MediaPlayerService;
import host.MediaStoreProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the part of Android that Robolectric lacks: the media store, media lengths, the bound
 * player service, granted permissions and the Firebase tree.
 */
public class HostHelper {

    private static Application installedFor;
    private static MediaStoreProvider mediaStore;

    /** Call before an activity starts; a second call in the same test does nothing. */
    public static void install() {
        Application app = RuntimeEnvironment.getApplication();
        if (app == installedFor) return;
        installedFor = app;
        if (System.getProperty("firebase.database") == null) {
            System.setProperty("firebase.database", new File("stubs/firebase-database.json").getAbsolutePath());
        }
        if (mediaStore != null) mediaStore.shutdown();
        mediaStore = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayerService service = Robolectric.buildService(MediaPlayerService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaPlayerService.class),
                service.onBind(new Intent(app, MediaPlayerService.class)));
    }

    /**
     * Delivers a broadcast to the matching registered receivers as Android does, with the context
     * that registered them (Robolectric keeps only the application's), here the given activity.
     */
    public static void broadcast(Context registrant, Intent intent) {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().matchAction(intent.getAction())) {
                wrapper.getBroadcastReceiver().onReceive(registrant, intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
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
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMs + 10));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Runs what the main looper holds, a second of it, as the screen would. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
