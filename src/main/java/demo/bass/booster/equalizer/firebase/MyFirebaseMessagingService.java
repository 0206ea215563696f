/*
 * Handles incoming Firebase Cloud Messaging messages. A data payload schedules a background job
 * through Firebase JobDispatcher, and a notification payload becomes a system notification. When a
 * notification arrives, the last key/value pair read from the data map picks what happens on tap.
 * A "url" key opens the value with ACTION_VIEW. Any other key launches the home activity at once
 * with the value as the "msg" extra, and also makes it the tap target. Each new notification
 * clears this app's earlier ones and reuses one fixed ID.
 */
package demo.bass.booster.equalizer.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import demo.bass.booster.equalizer.activity.HomeActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "FCM Service";
    /**
     * With a fixed ID, notify() replaces a notification already posted under it instead of adding
     * a second one.
     */
    private static final int NOTIFICATION_ID = 6578;
    private static final int REQUEST_CODE = 1;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // The data and notification parts are checked separately, so one message can both schedule
        // the job and show a notification.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            scheduleJob();
        }

        if (remoteMessage.getNotification() != null){
            // String.valueOf turns a missing body or title into the text "null"; for the title,
            // showNotification maps that text back to the app name.
            String messageBody = String.valueOf(remoteMessage.getNotification().getBody());
            String messageTitle = String.valueOf(remoteMessage.getNotification().getTitle());

            String key = "";
            String value="";
            Map<String, String> params = remoteMessage.getData();
            // Each pass overwrites key and value, so only the last entry in the map's iteration
            // order reaches showNotification; an empty map leaves both as empty strings.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                key = entry.getKey();
                value = entry.getValue();
                Log.d(TAG, "key, " + key + " value " + value);
            }
            showNotification(messageBody, messageTitle, key, value);
        }
    }

    private void scheduleJob() {
        // GooglePlayDriver runs the job through Google Play services; mustSchedule throws if
        // scheduling fails rather than returning a result code.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        dispatcher.mustSchedule(dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build());
    }

    private void logTaskDone() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void showNotification(String messageBody, String messageTitle, String key, String value) {

        Intent intent;
        // The comparison ignores case, so "URL" or "Url" also select the ACTION_VIEW intent.
        if(key.equalsIgnoreCase("url")){
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("" + value));
        }
        else{
            intent = new Intent(this, HomeActivity.class);
            intent.putExtra("msg", "" + value);
            // FLAG_ACTIVITY_NEW_TASK is needed because startActivity is called from a Service
            // context, which has no task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


        // ONE_SHOT lets the intent fire only once. The fixed request code with UPDATE_CURRENT means
        // each new notification's intent replaces the previous one's extras.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, REQUEST_CODE, intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        // The builder and the channel created below share this ID; on Android O and later a
        // notification posted to an unregistered channel is not shown.
        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri=RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);



        // Catches the "null" text that String.valueOf produced for a missing title and uses the
        // app name instead.
        messageTitle = messageTitle.equalsIgnoreCase("null") ? getString(R.string.app_name) : messageTitle;


        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        // Auto-cancel removes the notification when the user taps it, and the tap fires the
        // pending intent.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.icon)
                        .setLargeIcon(largeIcon)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes every notification this app has posted before the new one is shown.
        notificationManager.cancelAll();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps its current importance and sound
            // settings, so repeating this on every message leaves user changes in place.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }
}
