/*
 * Creates a bare downloader whose fields still need the injector's setters.
 */
package app.customize;

public abstract class CustomizeInfoDownloaderProvider implements di.Factory {

    public static CustomizeInfoDownloader create() {
        return new CustomizeInfoDownloader();
    }
}
