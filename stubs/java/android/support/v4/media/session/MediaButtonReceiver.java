// Stand-in for the Android support library's MediaButtonReceiver.
package android.support.v4.media.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/** Passes a media button broadcast on to the app's service that handles ACTION_MEDIA_BUTTON. */
public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent query = new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(query, 0);
        if (services.isEmpty()) {
            throw new IllegalStateException("No service handles " + Intent.ACTION_MEDIA_BUTTON);
        }
        // With several services this takes the first; the library throws.
        intent.setComponent(new ComponentName(context, services.get(0).serviceInfo.name));
        context.startService(intent);
    }
}
