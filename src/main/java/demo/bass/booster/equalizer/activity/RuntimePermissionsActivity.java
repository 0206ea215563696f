/*
 * Base activity that asks for a fixed set of audio, storage and phone-state permissions and
 * reports the outcome through two abstract callbacks. requestAppPermissions first filters out the
 * permissions already granted and calls onPermissionGranted at once if none remain; otherwise it
 * asks the system. The system's answer arrives in onRequestPermissionsResult, which calls
 * onPermissionGranted only when every permission was granted. Otherwise it shows a snackbar
 * linking to the app's settings and then calls onPermissionDenied. Subclasses implement both
 * callbacks and tell requests apart by request code.
 */
package demo.bass.booster.equalizer.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import java.util.ArrayList;
import java.util.List;

public abstract class RuntimePermissionsActivity extends AppCompatActivity {

    /**
     * Request code that requestAppPermissions uses, and that subclasses match in
     * onPermissionGranted.
     */
    public static final int PERMISSION_REQUEST_CODE = 100;



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted. For example, {0, -1, 0} sums to -1 and takes the denied path.
        int sum = 0;
        for (int i : grantResults)
            sum += i;
        // An empty result array, which the system delivers when the request is interrupted, fails
        // the length check and is treated as denied.
        if (grantResults.length > 0 && sum == 0) {
            onPermissionGranted(requestCode);
        }
        else {
            try {
                // The SETTING action opens this app's details page in system settings, in a new
                // task kept out of history and recents.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getString(R.string.runtime_permission_msg), Snackbar.LENGTH_LONG).setAction("SETTING", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                }).setActionTextColor(Color.RED);
                TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
                textView.setTextColor(Color.CYAN);
                snackbar.show();
                // Any exception while building or showing the snackbar skips this call as well,
                // since both share the try block.
                onPermissionDenied(requestCode);
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public abstract void onPermissionGranted(int requestCode);

    public abstract void onPermissionDenied(int requestCode);


    /**
     * Each permission that filterDeniedPermissions reports as denied is checked again and the
     * results are summed. Since each denied check returns -1, two denied permissions give -2 and
     * trigger the system request, while an empty denied list goes straight to onPermissionGranted.
     */
    public void requestPermissionsIfNeeded(String[] permissions, int requestCode) {
        String[] deniedPermissions = filterDeniedPermissions(permissions);
        boolean shouldCheckRationale = deniedPermissions.length != 0;
        if (shouldCheckRationale) {
            int sum = 0;
            boolean rationale = false;
            for (String permission : deniedPermissions) {
                sum += ContextCompat.checkSelfPermission(this, permission);
                rationale = rationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
            // A sum of 0 is only possible if the permissions were granted between the filter and
            // this loop, in which case the callback fires directly.
            if (sum != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(this, deniedPermissions, requestCode);
            else
                onPermissionGranted(requestCode);
        }
        else
            onPermissionGranted(requestCode);
    }

    /**
     * Keeps the input order and returns an empty array when every permission is already granted.
     */
    public String[] filterDeniedPermissions(String[] permissions) {
        List<String> deniedPermissionsList = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED)
                deniedPermissionsList.add(permissions[i]);
        }
        return deniedPermissionsList.toArray(new String[deniedPermissionsList.size()]);
    }

    public void requestAppPermissions() {
        String[] manifestPermission = new String[] {
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        };
        // The outcome arrives either through onRequestPermissionsResult or directly as
        // onPermissionGranted, always with PERMISSION_REQUEST_CODE.
        requestPermissionsIfNeeded(manifestPermission, PERMISSION_REQUEST_CODE);
    }

}
