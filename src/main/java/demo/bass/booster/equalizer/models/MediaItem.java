package demo.bass.booster.equalizer.models;

/**
 * One entry of the queue, favourites or recents: a local song or a remote one.
 */
public class MediaItem {

    private boolean local;
    private Song song;
    private RemoteSong remoteSong;

    /**
     * MediaItemStore reads song when local is true and remoteSong otherwise; the other may be
     * null.
     */
    public MediaItem(boolean local, Song song, RemoteSong remoteSong) {
        this.local = local;
        this.song = song;
        this.remoteSong = remoteSong;
    }

    public boolean isLocal() {
        return local;
    }

    public Song getSong() {
        return song;
    }

    public RemoteSong getRemoteSong() {
        return remoteSong;
    }
}
