/*
 * Sets the downloader that doInBackground and the reset methods call; it must run before any of
 * them, since each dereferences the field.
 */
package custominfo;

import app.customize.CustomizeInfoDownloader;
import dagger.MembersInjector;

/**
 * Writes CardManager's package-private field directly.
 */
public abstract class CardManagerInjector implements MembersInjector {

  public static void injectDownloader(CardManager instance, CustomizeInfoDownloader downloader) {
    instance.downloader = downloader;
  }
}
