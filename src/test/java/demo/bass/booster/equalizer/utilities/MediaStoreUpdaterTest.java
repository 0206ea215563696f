/*
 * Checks that MediaStoreUpdater.updateTrackMetadata rewrites the title, artist and album of
 * exactly the audio row with the given id. The test snapshots all MediaStore audio rows before and
 * after the call. It expects only row 1 to change, with its id and file path kept. It relies on
 * HostHelper.install() to provide at least two rows.
 */
package demo.bass.booster.equalizer.utilities;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import demo.bass.booster.equalizer.HostHelper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreUpdaterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        HostHelper.install();
    }

    @Test
    public void updateTrackMetadataRewritesOneRowOnly() {
        List<String[]> before = rows();
        String[] target = before.get(1);

        // The id is taken from the snapshot, where the cursor returned it as a string.
        MediaStoreUpdater.updateTrackMetadata("Dawn Chorus", "The Larks", "Early Hours", Long.parseLong(target[0]), context);

        List<String[]> after = rows();
        assertEquals(before.size(), after.size());
        for (int i = 0; i < before.size(); i++) {
            // Every other row must match its old values field for field.
            String[] expected = i == 1 ? new String[]{target[0], "Dawn Chorus", "The Larks", "Early Hours", target[4]} : before.get(i);
            assertEquals(String.join("|", expected), String.join("|", after.get(i)));
        }
    }

    private List<String[]> rows() {
        List<String[]> rows = new ArrayList<>();
        // Sorting by _ID keeps row order stable, so index i names the same track in both
        // snapshots.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media._ID);
        while (cursor.moveToNext()) {
            rows.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
        }
        cursor.close();
        return rows;
    }
}
