/*
 * Opens settings from a fresh HomeActivity and checks two things: the theme picker, whose chosen
 * colour is stored through PreferenceUtils and applied to the home header, four section icons and
 * the status bar; and the more-apps and rate-us rows, which must start nothing and show a toast
 * while both mobile and wifi report disconnected. Network state is set through Robolectric's
 * ConnectivityManager shadow and started intents are read from the activity shadow.
 */
package demo.bass.booster.equalizer.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import demo.bass.booster.equalizer.HostHelper;
import demo.bass.booster.equalizer.activity.AppConstants;
import demo.bass.booster.equalizer.activity.HomeActivity;
import demo.bass.booster.equalizer.activity.PreferenceUtils;

/** The settings screen: the theme picker and the more-apps and rate-us links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private HomeActivity home;

    @Test
    public void pickedColourIsStoredAndRecoloursHeaderIconsAndStatusBar() {
        openSettings();
        View sheet = home.findViewById(R.id.layout_bottomsheet_colorpicker);
        View themeCard = home.findViewById(R.id.theme_card);
        assertEquals(View.GONE, sheet.getVisibility());
        // The theme card toggles the colour sheet: shown, hidden, then shown again so a swatch can
        // be picked; the pick itself closes it.
        themeCard.performClick();
        assertEquals(View.VISIBLE, sheet.getVisibility());
        themeCard.performClick();
        assertEquals(View.GONE, sheet.getVisibility());
        themeCard.performClick();
        HostHelper.idle();

        // "#00BCD4": the status bar takes each channel 25 darker, red stopping at 0.
        GridView grid = (GridView) home.findViewById(R.id.gridview_cp);
        // Child 7 is expected to be that colour; 0x00BCD4 is (0, 188, 212), so the status bar
        // becomes (0 − 25 clamped to 0, 163, 187).
        grid.getChildAt(7).findViewById(R.id.img_colorselection_row).performClick();
        int colour = Color.parseColor("#00BCD4");
        assertEquals(colour, PreferenceUtils.getInt(PreferenceUtils.themeColorKey, home));
        assertEquals(colour, ((ColorDrawable) home.findViewById(R.id.home_header).getBackground()).getColor());
        for (int id : new int[]{R.id.library_icon, R.id.folders_icon, R.id.favourites_icon, R.id.recents_icon}) {
            // Compared by value: PorterDuffColorFilter equality checks colour and mode.
            assertEquals(new PorterDuffColorFilter(colour, PorterDuff.Mode.SRC_ATOP),
                    ((ImageView) home.findViewById(id)).getDrawable().getColorFilter());
        }
        assertEquals(Color.rgb(0, 163, 187), home.getWindow().getStatusBarColor());
        assertEquals(View.GONE, sheet.getVisibility());
    }

    @Test
    public void moreAppsAndRateUsOpenTheirLinksOnlyWhenOnline() {
        openSettings();
        // Both types are set disconnected so neither counts as online.
        network(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
        home.findViewById(R.id.layout_moreapps_st).performClick();
        home.findViewById(R.id.layout_rateus_st).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
        // The toast text is matched exactly, leading and trailing spaces included.
        assertEquals(" Internet connection not available! ", ShadowToast.getTextOfLatestToast());

        // Wifi alone being connected is enough for both rows.
        network(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
        home.findViewById(R.id.layout_moreapps_st).performClick();
        assertEquals(AppConstants.developerUrl, shadowOf(home).getNextStartedActivity().getDataString());
        String id = "details?id=com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer";
        home.findViewById(R.id.layout_rateus_st).performClick();
        // Rate-us first tries the market scheme with the app's package id.
        assertEquals("market://" + id, shadowOf(home).getNextStartedActivity().getDataString());

        // Without a store app the market link fails and the web page opens instead.
        String page = "https://play.google.com/store/apps/" + id;
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
        // checkActivities(true) makes startActivity fail for an intent nothing resolves, so the
        // market intent fails while the page intent resolves to the browser registered above.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.layout_rateus_st).performClick();
        assertEquals(page, shadowOf(home).getNextStartedActivity().getDataString());
    }

    private void openSettings() {
        HostHelper.install();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HostHelper.idle();
        home.findViewById(R.id.settings_button).performClick();
        HostHelper.idle();
    }

    /**
     * Builds an available NetworkInfo whose detailed state has the same name as state, which works
     * for CONNECTED and DISCONNECTED since both enums have them.
     */
    private void network(int type, NetworkInfo.State state) {
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name()),
                type, 0, true, state));
    }
}
