/*
 * Checks that MediaItemStore saves a queue of MediaItems under a name and loads it back against a
 * given song library. Local items are matched to library songs, items whose song is missing are
 * dropped, and remote items return with their title, stream URL and image URL. A second case
 * checks that delete removes only one copy of an item saved twice.
 */
package demo.bass.booster.equalizer.utilities;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import demo.bass.booster.equalizer.models.MediaItem;
import demo.bass.booster.equalizer.models.RemoteSong;
import demo.bass.booster.equalizer.models.Song;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MediaItemStoreTest {

    private final Song first = new Song(1L, "First", "A", "X", "/music/x/first.mp3");
    private final Song second = new Song(2L, "Second", "B", "Y", "/music/y/second.mp3");
    private final MediaItem remote = new MediaItem(false, null, new RemoteSong("Live", "http://radio.example/live", "http://radio.example/live.png"));

    @Test
    public void savedItemsLoadAgainstTheLibraryDroppingMissingSongs() {
        // This store and the one that loads share only the name "queue", so loading reads what
        // this save wrote.
        new MediaItemStore(RuntimeEnvironment.getApplication(), "queue")
                .save(Arrays.asList(new MediaItem(true, second, null), remote, new MediaItem(true, first, null)));

        // A fresh store reads what the first one wrote; the library no longer has song 1.
        List<MediaItem> loaded = new MediaItemStore(RuntimeEnvironment.getApplication(), "queue")
                .load(Arrays.asList(new Song(2L, "Second", "B", "Y", "/music/y/second.mp3")));

        // Song 1 is gone, so three saved items become two, kept in saved order: second, then the
        // remote item.
        assertEquals(2, loaded.size());
        assertEquals("Second", loaded.get(0).getSong().getTitle());
        assertFalse(loaded.get(1).isLocal());
        assertEquals("Live", loaded.get(1).getRemoteSong().getTitle());
        assertEquals("http://radio.example/live", loaded.get(1).getRemoteSong().getUrl());
        assertEquals("http://radio.example/live.png", loaded.get(1).getRemoteSong().getImageUrl());
    }

    @Test
    public void deleteRemovesOneSavedItemOnly() {
        MediaItemStore store = new MediaItemStore(RuntimeEnvironment.getApplication(), "queue");
        MediaItem twice = new MediaItem(true, first, null);
        store.save(Arrays.asList(twice, remote, twice));

        // The list held the same item at positions 0 and 2, and only one copy goes, leaving the
        // remote item first.
        store.delete(twice);

        List<MediaItem> loaded = store.load(Arrays.asList(first, second));
        assertEquals(2, loaded.size());
        assertFalse(loaded.get(0).isLocal());
        // assertSame shows the loaded item holds the library's own Song instance.
        assertSame(first, loaded.get(1).getSong());
    }
}
