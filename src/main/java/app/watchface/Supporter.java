package app.watchface;

/**
 * A supporter listed on the About screen, with optional twitter and web links (null when absent).
 */
public final class Supporter {
    public final String name;
    public final String twitter;
    public final String url;

    public Supporter(String name, String twitter, String url) {
        this.name = name;
        this.twitter = twitter;
        this.url = url;
    }
}
