/*
 * Exercises the launcher activity's promotion strip and dialog, its start-up prompts, its exit
 * dialog and its path for denied permissions. Each test passes key/value preference pairs to
 * create, which first clears the app's preference file so values from earlier tests don't carry
 * over. Promotions come from a JSON tree whose file path is read from the firebase.database system
 * property. One test rewrites a copy of that tree and restores the property afterwards. The
 * expected names and store links belong to that sample tree.
 */
package demo.bass.booster.equalizer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import demo.bass.booster.equalizer.AdsUtilities.MyApplication;
import demo.bass.booster.equalizer.HostHelper;

/** The launcher: promotions from the Firebase tree, its data block, prompts, exit, and a denied permission. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityAdsTest {

    /**
     * The same order is expected in the strip and in the dialog grid.
     */
    private static final List<String> NAMES = Arrays.asList("Radio Tuner", "Voice Recorder", "Ringtone Maker");
    /**
     * Each opened link is this prefix plus a suffix. The asserts expect voicerecorder for row 1
     * and ringtonemaker for row 2.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.";

    /**
     * prefs alternates key and value. An odd count throws at prefs[i + 1]. It returns the
     * controller right after create, so a caller can check state before the later lifecycle steps.
     */
    private static ActivityController<HomeActivityAds> create(String... prefs) {
        HostHelper.install();
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication()
                .getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE).edit().clear();
        for (int i = 0; i < prefs.length; i += 2) editor.putString(prefs[i], prefs[i + 1]);
        // commit writes synchronously, so the activity reads these values when it is created next.
        editor.commit();
        return Robolectric.buildActivity(HomeActivityAds.class).create();
    }

    private static HomeActivityAds launch(String... prefs) {
        // Runs the same lifecycle steps as setup, but on the activity with the seeded preferences.
        return create(prefs).start().postCreate(null).resume().visible().get();
    }

    private static String rowName(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which makes
        // this throw.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_species)).getText().toString();
    }

    @Test
    public void promotionsShowInStripAndDialogOpenTheirLinksAndBackExits() throws Exception {
        ActivityController<HomeActivityAds> controller = create("appuniverseadsShown", "false", "rateAppFrequency", "0");
        HomeActivityAds home = controller.get();
        View strip = home.findViewById(R.id.ad_layout);
        // Checked straight after create: the strip stays invisible until the tree's data has
        // arrived.
        assertEquals(View.INVISIBLE, strip.getVisibility());
        controller.start().postCreate(null).resume().visible();
        HostHelper.idle();
        SharedPreferences prefs = home.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE);
        // After the tree is delivered, its data overwrites the stored values, so the seeded false
        // becomes true and a version is written.
        assertEquals("1.0", prefs.getString("updatedVersion", null));
        assertEquals("true", prefs.getString("appuniverseadsShown", null));
        assertEquals(View.VISIBLE, strip.getVisibility());

        RecyclerView list = home.findViewById(R.id.recycler_view);
        for (int i = 0; i < 3; i++) assertEquals(NAMES.get(i), rowName(list, i));
        // Row 1 is Voice Recorder, so the tap must start a view of its store link.
        HostHelper.tapRow(list, 1, 0);
        assertEquals(STORE + "voicerecorder", shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.txt_all_apps).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView grid = dialog.findViewById(R.id.dialog_recyclerview);
        HostHelper.idle();
        // The grid is read only after idling, because its rows are filled after the dialog opens.
        for (int i = 0; i < 3; i++) assertEquals(NAMES.get(i), rowName(grid, i));
        HostHelper.tapRow(grid, 2, 0);
        assertEquals(STORE + "ringtonemaker", shadowOf(home).getNextStartedActivity().getDataString());

        // A second delivery of the tree replaces the promotions instead of appending them.
        Method load = HomeActivityAds.class.getDeclaredMethod("loadAppUniverseAds");
        // The loader is private, so reflection is needed. A second call after the first delivery
        // must leave each list at three entries.
        load.setAccessible(true);
        load.invoke(home);
        HostHelper.idle();
        assertEquals(NAMES, home.appNames);
        assertEquals(3, home.appImages.size());
        assertEquals(3, home.appLinks.size());

        // Back does not finish the activity itself. It shows the exit dialog, and only that
        // dialog's positive button finishes it.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(home.isFinishing());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostHelper.idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void treeTurningPromotionsOffHidesTheStrip() throws Exception {
        HostHelper.install();
        // The sample path is kept so the finally block can restore it for later tests in the same
        // JVM.
        String sample = System.getProperty("firebase.database");
        JSONObject tree = new JSONObject(new String(Files.readAllBytes(Paths.get(sample)), StandardCharsets.UTF_8));
        // Only the in-memory copy changes; the sample file on disk is left as it is.
        tree.getJSONObject("data").put("appuniverseadsShown", "false");
        File file = File.createTempFile("tree", ".json");
        Files.write(file.toPath(), tree.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
        try {
            // The stored flag says true but the tree says false. The tree's value decides, so the
            // strip stays invisible.
            HomeActivityAds home = launch("appuniverseadsShown", "true", "rateAppFrequency", "0");
            HostHelper.idle();
            assertEquals(View.INVISIBLE, home.findViewById(R.id.ad_layout).getVisibility());
        } finally {
            System.setProperty("firebase.database", sample);
        }
    }

    @Test
    public void storedVersionOrRateFrequencyPromptsAtStart() {
        // Each launch builds a fresh activity, and getLatestAlertDialog returns the newest dialog.
        // With forceUpdate true, the prompt shows the stored version, hides its negative button
        // and cannot be cancelled.
        launch("updatedVersion", "2.0", "forceUpdate", "true");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("2.0"));
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());

        // Without forcing, the positive button carries the decline text.
        launch("updatedVersion", "2.0", "forceUpdate", "false");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No,Thanks", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // With no stored version and a frequency of 9, the rate dialog appears instead; it is
        // recognised by its title view.
        launch("rateAppFrequency", "9");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(dialog.getContext().getString(R.string.rate_dialog_title),
                ((TextView) dialog.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void deniedPermissionsShowSnackbarWhoseSettingOpensAppSettings() {
        HomeActivityAds home = launch("rateAppFrequency", "0");
        // The start control requests permissions. The test then answers every requested one as
        // denied, using the activity's own request code.
        home.findViewById(R.id.match_score).performClick();
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        home.onRequestPermissionsResult(RuntimePermissionsActivity.PERMISSION_REQUEST_CODE, asked, denied);
        View bar = home.findViewById(R.id.snackbar_text);
        assertEquals(home.getString(R.string.runtime_permission_msg), ((TextView) bar).getText().toString());
        // Clears earlier started activities, so the next one read is the settings intent.
        shadowOf(home).clearNextStartedActivities();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches substrings without regard to case. The exact-content check
        // below clicks only the view whose text is exactly SETTING.
        home.getWindow().getDecorView().findViewsWithText(found, "SETTING", View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if ("SETTING".contentEquals(((TextView) v).getText())) v.performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings page must be the details page for this app's own package.
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }
}
