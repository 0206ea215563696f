// Stand-in for the Android support library's MediaSessionCompat.
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.support.v4.media.MediaMetadataCompat;

/**
 * A media session over a framework MediaSession, which carries the metadata, state and token.
 * Commands from this session's controller go straight to its Callback.
 */
public class MediaSessionCompat {
    public static final int FLAG_HANDLES_MEDIA_BUTTONS = 1;
    public static final int FLAG_HANDLES_TRANSPORT_CONTROLS = 2;

    private final MediaSession session;
    private final Token token;
    private final MediaControllerCompat controller;
    Callback callback = new Callback() {
    };

    public MediaSessionCompat(Context context, String tag) {
        this(context, tag, null, null);
    }

    /** Without a media button intent, presses go as broadcasts to the given receiver. */
    public MediaSessionCompat(Context context, String tag, ComponentName mediaButtonReceiver,
                              PendingIntent mediaButtonIntent) {
        session = new MediaSession(context, tag);
        token = new Token(session.getSessionToken());
        controller = new MediaControllerCompat(this);
        // With no receiver given, the support library looks up a media button receiver in the
        // manifest; this stub leaves the session without one.
        if (mediaButtonReceiver != null && mediaButtonIntent == null) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(mediaButtonReceiver);
            mediaButtonIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
        }
        if (mediaButtonIntent != null) {
            session.setMediaButtonReceiver(mediaButtonIntent);
        }
    }

    public void setFlags(int flags) {
        session.setFlags(flags);
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        session.setMetadata(metadata == null ? null : (MediaMetadata) metadata.getMediaMetadata());
    }

    public void setPlaybackState(PlaybackStateCompat state) {
        session.setPlaybackState(state == null ? null : (PlaybackState) state.getPlaybackState());
    }

    public void setActive(boolean active) {
        session.setActive(active);
    }

    /**
     * Only stored here and never set on the framework session, so media buttons and outside
     * controllers do not reach it, unlike in the support library.
     */
    public void setCallback(Callback callback) {
        this.callback = callback != null ? callback : new Callback() {
        };
    }

    public void release() {
        session.release();
    }

    public Token getSessionToken() {
        return token;
    }

    public MediaControllerCompat getController() {
        return controller;
    }

    public static final class Token {
        private final MediaSession.Token token;

        Token(MediaSession.Token token) {
            this.token = token;
        }

        /** The framework MediaSession.Token. */
        public Object getToken() {
            return token;
        }
    }

    /** Receives the transport commands; every command does nothing unless overridden. */
    public abstract static class Callback {
        public void onPlay() {
        }

        public void onPause() {
        }

        public void onStop() {
        }

        public void onSkipToNext() {
        }

        public void onSkipToPrevious() {
        }

        public void onFastForward() {
        }

        public void onRewind() {
        }

        public void onSkipToQueueItem(long id) {
        }
    }
}
