package demo.bass.booster.equalizer.models;

import java.util.List;

/**
 * The songs of one album or one artist.
 */
public class SongGroup {

    private String name;
    private List<Song> songs;

    /**
     * Keeps the given list itself, so later changes by the caller show through.
     */
    public SongGroup(String name, List<Song> songs) {
        this.name = name;
        this.songs = songs;
    }

    public String getName() {
        return name;
    }

    public List<Song> getSongs() {
        return songs;
    }
}
