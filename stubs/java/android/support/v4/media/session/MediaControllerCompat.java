// Stand-in for the Android support library's MediaControllerCompat.
package android.support.v4.media.session;

/** Controls a session of this process: its transport controls call the session's Callback. */
public final class MediaControllerCompat {
    private final TransportControls controls;

    MediaControllerCompat(MediaSessionCompat session) {
        controls = new TransportControls(session);
    }

    public TransportControls getTransportControls() {
        return controls;
    }

    /**
     * Each call runs the session's Callback at once on the caller's thread; the support library
     * sends the command through the framework session.
     */
    public static final class TransportControls {
        private final MediaSessionCompat session;

        TransportControls(MediaSessionCompat session) {
            this.session = session;
        }

        public void play() {
            session.callback.onPlay();
        }

        public void pause() {
            session.callback.onPause();
        }

        public void stop() {
            session.callback.onStop();
        }

        public void fastForward() {
            session.callback.onFastForward();
        }

        public void skipToNext() {
            session.callback.onSkipToNext();
        }

        public void rewind() {
            session.callback.onRewind();
        }

        public void skipToPrevious() {
            session.callback.onSkipToPrevious();
        }
    }
}
