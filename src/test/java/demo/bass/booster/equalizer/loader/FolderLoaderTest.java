/*
 * Checks that FolderLoader groups songs into one Playlist per parent directory, named after that
 * directory. Folders keep the order in which they first appear, and songs keep their input order.
 */
package demo.bass.booster.equalizer.loader;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import demo.bass.booster.equalizer.models.Playlist;
import demo.bass.booster.equalizer.models.Song;

import static org.junit.Assert.assertEquals;

public class FolderLoaderTest {

    @Test
    public void songsAreGroupedByParentFolder() {
        Song a = new Song(1L, "a", "", "", "/music/Rock/a.mp3");
        Song b = new Song(2L, "b", "", "", "/music/Jazz/b.mp3");
        Song c = new Song(3L, "c", "", "", "/music/Rock/c.mp3");

        // Rock is expected first because a.mp3 comes first, even though Jazz sorts earlier
        // alphabetically.
        List<Playlist> folders = new FolderLoader(Arrays.asList(a, b, c)).getFolders();

        assertEquals(2, folders.size());
        assertEquals("Rock", folders.get(0).getName());
        assertEquals(Arrays.asList(a, c), folders.get(0).getSongs());
        assertEquals("Jazz", folders.get(1).getName());
        assertEquals(Arrays.asList(b), folders.get(1).getSongs());
    }
}
