package demo.bass.booster.equalizer.models;

/**
 * A song streamed from a url, with the url of its picture.
 */
public class RemoteSong {

    private String title;
    private String url;
    private String imageUrl;

    /**
     * MediaItemStore saves all three values, under "title", "url" and "image".
     */
    public RemoteSong(String title, String url, String imageUrl) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
