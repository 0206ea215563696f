/*
 * Keeps a media session and an ongoing media-style notification in step with the PlayerFragment's
 * player. The service reaches the fragment in one of two ways: through attach, from a bound
 * client's PlayerFragmentProvider, or in onStartCommand, from the static host activity. It then
 * registers itself as the fragment's playback listener, builds a fresh session with setupSession,
 * and dispatches the incoming intent's action. Notification buttons are PendingIntents that
 * restart this service with a PlaybackActions string. handleIntent forwards that string to the
 * session's transport controls, and the session callback drives the fragment and redraws the
 * notification. Whether the middle button shows Pause or Play follows the fragment's player state
 * at the time of the redraw.
 */
package demo.bass.booster.equalizer.notificationManager;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaButtonReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.fragments.PlayerFragment.PlayerFragment;
import demo.bass.booster.equalizer.interfaces.PlayerFragmentProvider;

public class MediaPlayerService extends Service implements PlayerFragment.PlaybackListener {

    /**
     * Shared by every path below and by the session callbacks; it may be null, and most uses check
     * for that first.
     */
    PlayerFragment fragment;
    private MediaPlayer mediaPlayer;
    private MediaSessionCompat session;
    /**
     * Set only when setupSession builds a session; until then handleIntent ignores every action.
     */
    private MediaControllerCompat controller;
    private NotificationManagerCompat notificationManager;
    private PlayerFragmentProvider host;
    /**
     * Kept from onBind so that attach can act on the binding intent's action once the fragment is
     * known.
     */
    Intent bindIntent;

    private boolean started = false;




    /**
     * Called by the fragment as its playback listener; a playing player gets a Pause button that
     * sends PAUSE, and anything else, including a null player, gets a Play button that sends PLAY.
     */
    @Override
    public void onPlaybackStateChanged() {

        if (fragment.mediaPlayer != null && fragment.mediaPlayer.isPlaying()){
            showNotification(createAction(R.drawable.ic_pause_notif, "Pause", PlaybackActions.PAUSE));
        }else {
            showNotification(createAction(R.drawable.ic_play_notif, "Play", PlaybackActions.PLAY));
        }

    }


    /**
     * Must follow onBind, because it replays bindIntent. The order matters: the fragment and
     * session must exist before handleIntent, otherwise controller is null and the action is
     * dropped.
     */
    public void attach(PlayerFragmentProvider host){
        this.host = host;
        fragment = host.getPlayerFragment();
        if(fragment != null){
            fragment.playbackListener = this;
        }
        setupSession();
        handleIntent(bindIntent);

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Stored rather than handled here, since no fragment or session exists yet at bind time.
        bindIntent = intent;
        return new LocalBinder();
    }

    /**
     * Gives clients in the same process a direct reference to this service, which they need in
     * order to call attach.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {

            return MediaPlayerService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // If hostActivity is null or not a HomeActivity, the exception is printed and fragment
            // keeps whatever value it had before.
            fragment =  ((HomeActivity)PlayerFragment.hostActivity).getPlayerFragment();

        }catch (Exception e){
            e.printStackTrace();
        }
        if(fragment != null){
            fragment.playbackListener = this;
        }
        // Runs on every start command. Each notification button tap therefore releases the old
        // session and builds a new one before the action is dispatched.
        setupSession();
        handleIntent(intent);
        return super.onStartCommand(intent, flags, startId);
    }

    private void handleIntent(Intent intent){
        // A null intent or one without an action is ignored, as is any action arriving before a
        // controller exists.
        if (intent != null && intent.getAction() != null){
             String action = intent.getAction();
            // Actions are compared ignoring case. Each one becomes a transport-control call that
            // lands in the callback set in setupSession; for example, NEXT reaches onSkipToNext.
            if (controller!= null && action.equalsIgnoreCase(PlaybackActions.PLAY)) {
                controller.getTransportControls().play();
            } else if (controller!= null && action.equalsIgnoreCase(PlaybackActions.PAUSE)) {
                controller.getTransportControls().pause();
            } else if (controller!= null && action.equalsIgnoreCase(PlaybackActions.FAST_FORWARD)) {
                controller.getTransportControls().fastForward();
            } else if (controller!= null && action.equalsIgnoreCase(PlaybackActions.REWIND)) {
                controller.getTransportControls().rewind();
            } else if (controller!= null && action.equalsIgnoreCase(PlaybackActions.PREVIOUS)) {
                controller.getTransportControls().skipToPrevious();
            } else if (controller!= null && action.equalsIgnoreCase(PlaybackActions.NEXT)) {
                controller.getTransportControls().skipToNext();
            } else if (controller!= null && action.equalsIgnoreCase(PlaybackActions.STOP)) {
                controller.getTransportControls().stop();
            }
    }}

    //Shows the player notification for the current play/pause state
    private void showNotification(NotificationCompat.Action action) {

        //Notification media style
        android.support.v4.media.app.NotificationCompat.MediaStyle mediaStyle = new android.support.v4.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(1 )
                .setMediaSession(session.getSessionToken());

        //To perform action on swipe off notification
        Intent intent = new Intent(getApplicationContext(), MediaPlayerService.class);
        intent.setAction(PlaybackActions.STOP);
        // Request code 1 is shared with createAction. PendingIntents still stay distinct because
        // their intents differ by action, and flag 0 reuses an existing matching one unchanged.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, 0);

        //Notification builder
        String artist ="";
        // Only song mode supplies an artist; in other modes, or without a fragment, the text stays
        // empty.
        if (fragment!= null && fragment.isSongMode) {
            artist = fragment.currentSong.getArtist();
        }


        Intent openIntent = new Intent(this, HomeActivity.class);
        PendingIntent openPendingIntent = PendingIntent.getActivity(this, 0,
                openIntent, 0);

        Bitmap bitmap = null;
        try {
            // Any failure (no fragment, no view, or a drawable that is not a BitmapDrawable) is
            // printed and leaves bitmap null, which selects the default image below.
            bitmap = ((BitmapDrawable)fragment.albumArtView.getDrawable()).getBitmap();
        }catch (Exception e){
            e.printStackTrace();
        }
        if(bitmap == null){
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_defaultmusic);
        }


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setStyle(mediaStyle)
                .setSmallIcon(R.drawable.ic_music_notify)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDeleteIntent(pendingIntent)
                .addAction(createAction(R.drawable.ic_skip_previous_notif, "Previous", PlaybackActions.PREVIOUS))
                .addAction(action)
                .addAction(createAction(R.drawable.ic_skip_next_notif, "Next", PlaybackActions.NEXT))
                .setContentTitle(fragment != null ? fragment.titleView.getText() : null)
                .setContentText(artist)
                .setLargeIcon(bitmap)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColor(Color.parseColor("#424242"))
                .setOngoing(true)
                .setContentIntent(openPendingIntent);

        notificationManager = NotificationManagerCompat.from(getApplicationContext());
        try {
            // Notification id 1 is the same id that onTaskRemoved cancels, so the two must stay
            // equal.
            notificationManager.notify(1, builder.build());
        }catch (Exception e){
            e.printStackTrace();
        }

        // Runs after posting, so the session's metadata and state come from the same fragment
        // snapshot as the notification.
        updateSession();
    }

    /**
     * Builds a button that restarts this service with intentAction, one of the PlaybackActions.
     */
    private NotificationCompat.Action createAction(int icon, String title, String intentAction) {
        Intent intent = new Intent(getApplicationContext(), MediaPlayerService.class);
        intent.setAction(intentAction);
        // All buttons share request code 1; their differing actions keep each PendingIntent
        // separate.
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), 1, intent, 0);
        return new NotificationCompat.Action.Builder(icon, title, pendingIntent).build();
    }

    /**
     * Refreshes flags, metadata and playback state on the existing session; with no fragment it
     * does nothing. It relies on setupSession having created the session.
     */
    void updateSession(){

        if(fragment!= null){
            session.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS | MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
            MediaMetadataCompat.Builder metaData = new MediaMetadataCompat.Builder();

            // Song mode uses the song's title and artist; otherwise the current item's title with
            // an empty artist. If neither source is available, the metadata carries no title.
            if (fragment.isSongMode && fragment.currentSong != null) {
                metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, fragment.currentSong.getTitle());
                metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, fragment.currentSong.getArtist());
            } else if(fragment!= null && !fragment.isSongMode && fragment.currentItem!= null) {
                metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, fragment.currentItem.getTitle());
                metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
            }

            // Album art is added only when the drawable is a BitmapDrawable whose bitmap is not
            // null.
            if(fragment.albumArtView.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable)fragment.albumArtView.getDrawable()).getBitmap()!= null){
                try {
                    metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, ((BitmapDrawable) fragment.albumArtView.getDrawable()).getBitmap());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            session.setMetadata(metaData.build());

            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();

            stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY  | PlaybackStateCompat.ACTION_PAUSE |
                    PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
            try {

                if(fragment.mediaPlayer != null){
                // Playing maps to STATE_PLAYING and anything else to STATE_PAUSED, with an unknown
                // position and speed 1. A null player leaves the builder's default state, and an
                // exception from isPlaying is printed.
                stateBuilder.setState(fragment.mediaPlayer.isPlaying()? PlaybackStateCompat.STATE_PLAYING: PlaybackStateCompat.STATE_PAUSED
                        , PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1);}

            }catch (Exception e){
                e.printStackTrace();
            }
            session.setPlaybackState(stateBuilder.build());
            // The session is set active on every refresh.
            session.setActive(true);
        }
    }

    /**
     * Requires a fragment; without one, nothing is created and session and controller keep their
     * earlier values. Each call creates a new session and releases the previous one.
     */
    private void setupSession() {
        if(fragment!= null ){
            // The listener is registered again here so that any fragment passed in becomes linked
            // to this service.
            fragment.playbackListener = this;

            ComponentName mediaButtonReceiver = new ComponentName(getPackageName(), MediaButtonReceiver.class.getName());
            Intent mediaButtonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
            mediaButtonIntent.setComponent(mediaButtonReceiver);

            mediaPlayer = fragment.mediaPlayer;
            // The old session is released before being replaced, so the service holds one live
            // session at a time.
            if (session != null) {
                session.release();
            }
            // The media-button receiver component is passed to the constructor; the PendingIntent
            // argument is null.
            session = new MediaSessionCompat(getApplication(), "sample session", mediaButtonReceiver, null);
            session.setFlags(MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS | MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS);

            MediaMetadataCompat.Builder metaData = new MediaMetadataCompat.Builder();
            if (fragment.isSongMode && fragment.currentSong != null) {
                metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, fragment.currentSong.getTitle());
                metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, fragment.currentSong.getArtist());
            } else if( !fragment.isSongMode && fragment.currentItem!= null) {
                metaData.putString(MediaMetadataCompat.METADATA_KEY_TITLE, fragment.currentItem.getTitle());
                metaData.putString(MediaMetadataCompat.METADATA_KEY_ARTIST, "");
            }
            // Album art is added only when the view exists, its drawable is a bitmap drawable and
            // the bitmap is not null.
            if(fragment.albumArtView!= null && fragment.albumArtView.getDrawable() instanceof BitmapDrawable){
                if(((BitmapDrawable)fragment.albumArtView.getDrawable()).getBitmap()!= null){
                    metaData.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, ((BitmapDrawable) fragment.albumArtView.getDrawable()).getBitmap());
                }
            }
            session.setMetadata(metaData.build());

            PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
            stateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY  | PlaybackStateCompat.ACTION_PAUSE |
                    PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_PLAY_PAUSE
                    | PlaybackStateCompat.ACTION_SKIP_TO_NEXT | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS);
            try {

                if(fragment.mediaPlayer != null){
                stateBuilder.setState(fragment.mediaPlayer.isPlaying()? PlaybackStateCompat.STATE_PLAYING: PlaybackStateCompat.STATE_PAUSED
                        , PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1);}
            }catch (Exception e){e.printStackTrace();}
            session.setPlaybackState(stateBuilder.build());
            session.setActive(true);
            // The controller comes from the new session, so handleIntent's transport calls reach
            // the callback set just below.
            controller = session.getController();
            session.setCallback(new MediaSessionCompat.Callback() {
                @Override
                public void onPlay() {
                    super.onPlay();
                    try {

                        Log.d(PlaybackActions.LOG_TAG, "onPlay");
                        if(fragment != null){
                            // When skipNextToggle is set, this play request toggles nothing, and
                            // the flag is cleared so the skip happens once. For example, with the
                            // flag true there is no toggle, the flag becomes false, and the
                            // notification still shows Pause.
                            if (!fragment.skipNextToggle) {
                                fragment.togglePlayPause();
                            }
                            fragment.skipNextToggle = false;
                            showNotification(createAction(R.drawable.ic_pause_notif, "Pause", PlaybackActions.PAUSE));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onPause() {
                    super.onPause();
                    try {
                        if(fragment != null){
                            // Toggles without checking the player's state, then shows a Play
                            // button.
                            fragment.togglePlayPause();
                            showNotification(createAction(R.drawable.ic_play_notif, "Play", PlaybackActions.PLAY));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onSkipToNext() {
                    super.onSkipToNext();
                    try {

                        if(fragment != null){
                            // handleCommand(2) here and handleCommand(3) in onSkipToPrevious. The
                            // redraw is posted 100 ms later through a Handler on the calling
                            // thread's looper, and it always shows Pause.
                            fragment.handleCommand(2);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                showNotification(createAction(R.drawable.ic_pause_notif, "Pause", PlaybackActions.PAUSE));

                                }
                            }, 100);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void onSkipToPrevious() {
                    super.onSkipToPrevious();
                    try {
                        if(fragment!= null){
                            fragment.handleCommand(3);
                            new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showNotification(createAction(R.drawable.ic_pause_notif, "Pause",
                                        PlaybackActions.PAUSE));
                            }
                        }, 100);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFastForward() {
                    super.onFastForward();
                    Log.d(PlaybackActions.LOG_TAG, "onFastForward");

                    if (fragment != null) {
                        // Unlike the skip callbacks, this runs outside a try block. The delayed
                        // redraw is posted even when fragment is null; showNotification then uses
                        // the default art and a null title.
                        fragment.playbackControls.fastForward();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNotification(createAction(R.drawable.ic_pause_notif, "Pause", PlaybackActions.PAUSE));
                        }
                    }, 100);

                }

                @Override
                public void onRewind() {
                    super.onRewind();
                    Log.d(PlaybackActions.LOG_TAG, "onRewind");

                    if (fragment != null) {
                        // Mirrors onFastForward: rewinds through the fragment's controls when one
                        // exists, then redraws with a Pause button 100 ms later.
                        fragment.playbackControls.rewind();
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showNotification(createAction(R.drawable.ic_pause_notif, "Pause", PlaybackActions.PAUSE));
                        }
                    }, 100);

                }
                @Override
                public void onStop() {
                    // STOP actions, including the one sent when the notification is swiped off,
                    // end here with no further effect.
                    super.onStop();

                }
                @Override
                public void onSkipToQueueItem(long id) {
                    super.onSkipToQueueItem(id);

                }
            });
        }}

    @Override
    public boolean onUnbind(Intent intent) {
        if (session != null) {
            // Releases the session when the last client unbinds; the controller obtained from it
            // is not cleared.
            session.release();
        }
        return super.onUnbind(intent);
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);

        try{
            notificationManager = NotificationManagerCompat.from(getApplicationContext());
            // Cancels notification id 1 posted by showNotification when the app's task is removed;
            // the session is left as it is.
            notificationManager.cancel(1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
