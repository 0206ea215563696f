/*
 * Builds a small music folder on disk, names it through the music.dir system property and checks
 * the audio rows the host media store returns. The expected rows show the scan's rules. Only the
 * .mp3, .FLAC and .ogg files appear. The title is the file name without its extension, and the
 * album is the parent folder's name. The artist is <unknown> and IS_MUSIC is 1. Rows come sorted
 * by title.
 */
package demo.bass.booster.equalizer;

import android.database.Cursor;
import android.provider.MediaStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MediaStoreScanTest {

    @Rule
    public TemporaryFolder music = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // The nested folder checks that files below the top level are found. The jpg and txt files
        // check that other files are left out.
        music.newFolder("Road", "Live");
        for (String name : new String[]{"Road/First Song.mp3", "Road/Live/Encore.FLAC", "Road/cover.jpg", "notes.txt", "Intro.ogg"}) {
            new File(music.getRoot(), name).createNewFile();
        }
        System.setProperty("music.dir", music.getRoot().getPath());
        HostHelper.install();
    }

    @After
    public void tearDown() {
        // Cleared so later tests in the same JVM do not see this folder, which is deleted after
        // the test.
        System.clearProperty("music.dir");
    }

    @Test
    public void scanAddsOneUntaggedRowPerAudioFile() {
        Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ARTIST,
                        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.IS_MUSIC},
                null, null, MediaStore.Audio.Media.TITLE);
        List<String> rows = new ArrayList<>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2) + "|" + cursor.getString(3) + "|" + cursor.getInt(4));
        }
        cursor.close();
        String root = music.getRoot().getAbsolutePath();
        assertEquals(Arrays.asList(
                "Encore|Live|<unknown>|" + root + "/Road/Live/Encore.FLAC|1",
                "First Song|Road|<unknown>|" + root + "/Road/First Song.mp3|1",
                "Intro|" + music.getRoot().getName() + "|<unknown>|" + root + "/Intro.ogg|1"), rows);
    }
}
