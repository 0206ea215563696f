/*
 * Exercises pieces built straight from the application rather than through an activity: two
 * playlist adapters, VisualizerView2 and InterstitialAdLoader. The adapters get three playlists
 * holding zero, one and two songs. The visualizer draws onto a canvas that records calls instead
 * of drawing. The loader test checks that no activity is started.
 */
package demo.bass.booster.equalizer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.music.amplifire.volumebooster.equalizer.bassbooster.musicplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import demo.bass.booster.equalizer.AdsUtilities.InterstitialAdLoader;
import demo.bass.booster.equalizer.AdsUtilities.MyApplication;
import demo.bass.booster.equalizer.adapter.PlaylistAdapter;
import demo.bass.booster.equalizer.adapters.PlaylistCardAdapter;
import demo.bass.booster.equalizer.models.Playlist;
import demo.bass.booster.equalizer.models.Song;
import demo.bass.booster.equalizer.visualizers.VisualizerView2;

/** Parts no screen uses yet: the playlist adapters, the second visualizer view and the plain interstitial loader. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final FrameLayout parent = new FrameLayout(app);
    private final Song song = new Song(1L, "Breakfast", "<unknown>", "Morning", "/music/Morning/Breakfast.mp3");
    /**
     * The playlist named Two holds the same song twice, so its count is 2 with only one distinct
     * song.
     */
    private final List<Playlist> playlists = List.of(new Playlist("Empty", new ArrayList<Song>()),
            new Playlist("One", List.of(song)), new Playlist("Two", List.of(song, song)));

    @Test
    public void playlistAdapterShowsEachName() {
        PlaylistAdapter adapter = new PlaylistAdapter(playlists, app);
        assertEquals(3, adapter.getCount());
        // getView gets a null convertView, so the adapter inflates its own row into parent.
        assertEquals("Two", ((TextView) adapter.getView(2, null, parent).findViewById(R.id.playlist_name_holder)).getText());
    }

    @Test
    public void playlistCardAdapterCountsSongs() {
        PlaylistCardAdapter adapter = new PlaylistCardAdapter(playlists, app);
        assertEquals(3, adapter.getItemCount());
        // Zero and one song both use the singular word; only two gives Songs.
        String[] counts = {"0 Song", "1 Song", "2 Songs"};
        for (int i = 0; i < 3; i++) {
            // A fresh holder for each row keeps text set for an earlier position out of the next
            // check.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            assertEquals(playlists.get(i).getName(), ((TextView) holder.itemView.findViewById(R.id.playlist_card_title)).getText());
            assertEquals(counts[i], ((TextView) holder.itemView.findViewById(R.id.playlist_num_songs)).getText());
        }
    }

    @Test
    public void visualizerDrawsItsBitmapRaisedAndItsTextNearTheBottom() {
        final List<String> drawn = new ArrayList<>();
        // Only these two overloads are overridden. A draw through any other overload would leave
        // drawn short and fail the comparisons.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 130, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add("bitmap " + bitmap.getWidth() + " at " + left + "," + top);
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text + " at " + x + "," + y);
            }
        };
        VisualizerView2 view = new VisualizerView2(app);
        view.setBmp(Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888));
        view.showText("Bass", true);
        view.draw(canvas);
        // The text point is x 50, half the 100-pixel canvas width, and y 122, 8 pixels above its
        // 130-pixel bottom. The 80-pixel bitmap sits 10 pixels above the top edge.
        assertEquals(List.of("bitmap 80 at 0.0,-10.0", "Bass at 50.0,122.0"), drawn);
        drawn.clear();
        // Reusing the canvas and the cleared list shows that hideText drops the text draw but
        // keeps the bitmap.
        view.hideText();
        view.draw(canvas);
        assertEquals(List.of("bitmap 80 at 0.0,-10.0"), drawn);
    }

    @Test
    public void interstitialLoaderShowsNothingWhenNoAdFills() {
        app.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE).edit()
                .putString("adMobFrequency", "9").commit();
        // The check confirms the shadow reports a network, so the empty result below comes with
        // the device online.
        assertTrue(MyApplication.isNetworkAvailable(app));
        InterstitialAdLoader loader = new InterstitialAdLoader(app);
        HostHelper.idle();
        loader.show();
        // A second loader is built after isInterstialShown becomes false, and neither loader may
        // start an activity.
        app.getSharedPreferences(MyApplication.prefsName, Context.MODE_PRIVATE).edit()
                .putString("isInterstialShown", "false").commit();
        new InterstitialAdLoader(app).show();
        HostHelper.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
