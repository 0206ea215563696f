package demo.bass.booster.equalizer.models;

import java.util.List;

/**
 * A named list of songs, such as the songs of one folder.
 */
public class Playlist extends SongGroup {

    /**
     * Adds nothing to SongGroup; the songs list is kept as passed.
     */
    public Playlist(String name, List<Song> songs) {
        super(name, songs);
    }
}
