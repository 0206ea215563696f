package demo.bass.booster.equalizer.models;

/**
 * A song of the device's library: its media store id, tags and the path of its audio file.
 */
public class Song {

    private Long id;
    private String title;
    private String artist;
    private String album;
    private String path;

    /**
     * id is what MediaItemStore saves for a local item and matches on load; path is what
     * FolderLoader groups by and ImageLoader decodes.
     */
    public Song(Long id, String title, String artist, String album, String path) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getAlbum() {
        return album;
    }

    public String getPath() {
        return path;
    }
}
