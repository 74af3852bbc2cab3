/*
 * Stores the given downloader in CardManager's package-private field, replacing any earlier value,
 * with no null check.
 */
package cardmanager;

import app.customize.CustomizeInfoDownloader;

/**
 * Sets CardManager's downloader.
 */
public abstract class CardManagerInjector implements dagger.MembersInjector {
    public static void injectDownloader(CardManager instance, CustomizeInfoDownloader downloader) {
        instance.downloader = downloader;
    }
}
