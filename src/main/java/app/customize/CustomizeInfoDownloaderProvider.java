package app.customize;

public abstract class CustomizeInfoDownloaderProvider implements X0.b_2 {

    /**
     * Returns an instance with no dependencies; CustomizeInfoDownloaderInjector must set them
     * before use.
     */
    public static CustomizeInfoDownloader create() {
        return new CustomizeInfoDownloader();
    }
}
