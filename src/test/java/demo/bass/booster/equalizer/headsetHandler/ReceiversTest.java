/*
 * Registers a HeadSetReceiver and an AudioPlayerBroadcastReceiver on a bare Host activity that
 * implements both callback interfaces and logs each callback as a string. send clears the log,
 * broadcasts one intent and returns the log, so each assertion compares the exact calls, and their
 * order, for that intent alone. The player filter lists the previous action in upper case,
 * matching the intent the last test sends.
 */
package demo.bass.booster.equalizer.headsetHandler;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.notificationManager.AudioPlayerBroadcastReceiver;

/**
 * Both receivers registered from a context that implements their callbacks, as the player does;
 * broadcasts are delivered as Android delivers them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /**
     * togglePlayback logs the playing flag at call time, which shows whether setPlaying ran first;
     * getMediaPlayer returns null, so the receivers run without a player.
     */
    public static class Host extends Activity
            implements HeadSetReceiver.HeadSetCallback, AudioPlayerBroadcastReceiver.PlayerControl {
        final List<String> calls = new ArrayList<>();
        /**
         * Starts false and changes only in setPlaying, so it carries over between sends in one
         * test.
         */
        boolean playing;

        public void onHeadsetUnplugged() { calls.add("unplugged"); }
        public void onPlayPause() { calls.add("playPause"); }
        public void onNext() { calls.add("next"); }
        public void onPrevious() { calls.add("previous"); }
        public boolean isPlaying() { return playing; }
        public void togglePlayback() { calls.add("toggle:" + playing); }
        public void sendCommand(int command) { calls.add("command:" + command); }
        public void setPlaying(boolean playing) { this.playing = playing; calls.add("setPlaying"); }
        public MediaPlayer getMediaPlayer() { return null; }
    }

    Host host;

    @Before
    public void register() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        IntentFilter headset = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
        headset.addAction(Intent.ACTION_MEDIA_BUTTON);
        host.registerReceiver(new HeadSetReceiver(), headset);
        IntentFilter player = new IntentFilter("fingertouch.ex.music.player.ACTION_PLAY_PAUSE");
        player.addAction("fingertouch.ex.music.player.ACTION_NEXT");
        player.addAction("FINGERTOUCH.EX.MUSIC.PLAYER.ACTION_PREV");
        host.registerReceiver(new AudioPlayerBroadcastReceiver(), player);
    }

    private List<String> send(Intent intent) {
        host.calls.clear();
        HostHelper.broadcast(host, intent);
        return host.calls;
    }

    private Intent button(int action, int code) {
        return new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, code));
    }

    @Test
    public void headsetPlugStates() {
        // Only state 0 reports an unplug; state 1 and an intent with no state extra produce no
        // call.
        assertEquals(List.of("unplugged"), send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0)));
        assertEquals(List.of(), send(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1)));
        assertEquals(List.of(), send(new Intent(Intent.ACTION_HEADSET_PLUG)));
    }

    @Test
    public void mediaButtonsActOnKeyDownOnly() {
        // HEADSETHOOK counts as play/pause, and a key-up does nothing, so one press gives one
        // call.
        assertEquals(List.of("playPause"), send(button(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
        assertEquals(List.of("playPause"), send(button(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK)));
        assertEquals(List.of("next"), send(button(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        assertEquals(List.of("previous"), send(button(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS)));
        assertEquals(List.of(), send(button(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)));
    }

    @Test
    public void playerActionsIgnoreCase() {
        // First send, with playing false: setPlaying runs and sets it true, which toggle:true
        // shows, then command 6; on the second, playing is already true and setPlaying is skipped.
        assertEquals(List.of("setPlaying", "toggle:true", "command:6"),
                send(new Intent("fingertouch.ex.music.player.ACTION_PLAY_PAUSE")));
        assertEquals(List.of("toggle:true", "command:6"),
                send(new Intent("fingertouch.ex.music.player.ACTION_PLAY_PAUSE")));
        // Next and previous each send one command, 2 and 3, without touching the playing state.
        assertEquals(List.of("command:2"), send(new Intent("fingertouch.ex.music.player.ACTION_NEXT")));
        assertEquals(List.of("command:3"), send(new Intent("FINGERTOUCH.EX.MUSIC.PLAYER.ACTION_PREV")));
    }
}
