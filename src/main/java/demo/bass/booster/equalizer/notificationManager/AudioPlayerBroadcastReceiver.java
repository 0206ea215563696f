/*
 * Turns three notification action strings into calls on the PlayerControl that the receiving
 * Context must implement. Play/pause marks the player as playing if it is not already, toggles
 * playback, then sends command 6. Next sends command 2 and previous sends command 3. Each branch
 * catches and discards any exception from those calls, so a failed call ends the broadcast
 * quietly.
 */
package demo.bass.booster.equalizer.notificationManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

public class AudioPlayerBroadcastReceiver extends BroadcastReceiver {
    PlayerControl callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        callback = (PlayerControl)context;

        String action = intent.getAction();

       // Actions are matched ignoring case; an action matching none of the three strings does
       // nothing.
       if (action.equalsIgnoreCase("fingertouch.ex.music.player.ACTION_PLAY_PAUSE")) {
            try {

                // The playing flag is set before togglePlayback runs, so the toggle always starts
                // from a "playing" flag.
                if (!callback.isPlaying()) {
                    callback.setPlaying(true);
                }


                callback.togglePlayback();



                callback.sendCommand(6);
            } catch (Exception e) {
            }
        } else if (action.equalsIgnoreCase("fingertouch.ex.music.player.ACTION_NEXT")) {
            try {

                callback.sendCommand(2);
            }catch (Exception e){

            }
        }
        else if (action.equalsIgnoreCase("fingertouch.ex.music.player.ACTION_PREV")) {
                try {

                    callback.sendCommand(3);
                }catch (Exception e){

                }


        }



    }

    /**
     * Contract the receiving Context must meet; this receiver calls only isPlaying, setPlaying,
     * togglePlayback and sendCommand.
     */
    public interface PlayerControl{

        boolean isPlaying();
        void togglePlayback();
        void sendCommand(int command);
        void setPlaying(boolean playing);
        MediaPlayer getMediaPlayer();

    }
}
