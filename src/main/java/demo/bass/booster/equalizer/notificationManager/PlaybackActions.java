package demo.bass.booster.equalizer.notificationManager;

/**
 * Intent actions and log tag used by the media playback service
 */
public class PlaybackActions {

    // Intent actions
    public static final String PLAY = "action_play";
    /**
     * handleIntent compares these values ignoring case.
     */
    public static final String PAUSE = "action_pause";
    public static final String REWIND = "action_rewind";
    public static final String FAST_FORWARD = "action_fast_foward";
    public static final String NEXT = "action_next";
    public static final String PREVIOUS = "action_previous";
    public static final String STOP = "action_stop";


    public static final String LOG_TAG = "MediaService";
}
