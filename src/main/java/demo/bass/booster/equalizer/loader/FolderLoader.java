package demo.bass.booster.equalizer.loader;

import demo.bass.booster.equalizer.models.Playlist;
import demo.bass.booster.equalizer.models.Song;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the library's songs by the folder their files are in: one playlist per folder, named
 * after it, in the order the folders first appear.
 */
public class FolderLoader {

    private List<Playlist> folders = new ArrayList<>();

    public FolderLoader(List<Song> songs) {
        // Linked so playlists come out in the order each folder is first met; songs keep their
        // input order within it.
        Map<String, List<Song>> byFolder = new LinkedHashMap<>();
        for (Song song : songs) {
            String folder = new File(song.getPath()).getParent();
            if (!byFolder.containsKey(folder)) {
                byFolder.put(folder, new ArrayList<Song>());
            }
            byFolder.get(folder).add(song);
        }
        for (Map.Entry<String, List<Song>> entry : byFolder.entrySet()) {
            // Named by the last path part only, so /a/Music and /b/Music become two playlists both
            // called "Music".
            folders.add(new Playlist(new File(entry.getKey()).getName(), entry.getValue()));
        }
    }

    /**
     * The list itself, not a copy.
     */
    public List<Playlist> getFolders() {
        return folders;
    }
}
