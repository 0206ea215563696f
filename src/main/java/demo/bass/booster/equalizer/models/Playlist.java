package demo.bass.booster.equalizer.models;

import java.util.List;

/**
 * A named list of songs, such as the songs of one folder.
 */
public class Playlist {

    private String name;
    private List<Song> songs;

    public Playlist(String name, List<Song> songs) {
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
