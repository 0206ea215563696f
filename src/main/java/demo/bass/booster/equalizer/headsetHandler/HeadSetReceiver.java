/*
 * Relays headset unplug broadcasts and media-button key presses to the Context that received the
 * broadcast. That Context must implement HeadSetCallback. For the headset broadcast, only an
 * unplug is forwarded. For media buttons, only the press (ACTION_DOWN) of the hook, play/pause,
 * next and previous keys becomes a callback.
 */
package demo.bass.booster.equalizer.headsetHandler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

public class HeadSetReceiver extends BroadcastReceiver{

    HeadSetCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {

        // The cast runs on every broadcast, so a receiving Context that does not implement
        // HeadSetCallback throws ClassCastException here.
        callback = (HeadSetCallback) context;

        if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)){
            // A missing "state" extra reads as -1 and, like any non-zero value such as a plug-in,
            // triggers no callback; only 0 reports an unplug.
            int state = intent.getIntExtra("state", -1);
            if (state==0){
                    callback.onHeadsetUnplugged();
            }
        }



        if (intent.getAction().equals(Intent.ACTION_MEDIA_BUTTON)) {
            KeyEvent event = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            int keycode = event.getKeyCode();
            int action = event.getAction();
            // The headset hook button and the dedicated play/pause key both map to the same
            // onPlayPause callback.
            if (keycode == KeyEvent.KEYCODE_HEADSETHOOK  || keycode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE ) {
                // Acting only on ACTION_DOWN means one press-and-release pair produces one
                // callback, not two.
                if (action == KeyEvent.ACTION_DOWN) {
                    callback.onPlayPause();
                }
            }

            if(keycode == KeyEvent.KEYCODE_MEDIA_NEXT){
                if(action == KeyEvent.ACTION_DOWN){
                    callback.onNext();
                }
            }

            if(keycode == KeyEvent.KEYCODE_MEDIA_PREVIOUS){
                if(action == KeyEvent.ACTION_DOWN){
                    callback.onPrevious();
                }
            }
        }



    }


    public interface HeadSetCallback{
        void onHeadsetUnplugged();
        void onPlayPause();
        void onNext();
        void onPrevious();
    }
}
