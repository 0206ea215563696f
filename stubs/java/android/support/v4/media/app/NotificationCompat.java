// Stand-in for the Android support library's media NotificationCompat (MediaStyle).
package android.support.v4.media.app;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public class NotificationCompat {
    /** The media notification style: a few actions in the compact view, tied to a session. */
    public static class MediaStyle extends android.support.v4.app.NotificationCompat.Style {
        private int[] compactActions;
        private MediaSessionCompat.Token token;

        public MediaStyle setShowActionsInCompactView(int... actions) {
            compactActions = actions;
            return this;
        }

        public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
            this.token = token;
            return this;
        }

        @Override
        protected Notification.Style toFrameworkStyle() {
            Notification.MediaStyle style = new Notification.MediaStyle();
            if (compactActions != null) {
                style.setShowActionsInCompactView(compactActions);
            }
            if (token != null) {
                style.setMediaSession((MediaSession.Token) token.getToken());
            }
            return style;
        }
    }
}
