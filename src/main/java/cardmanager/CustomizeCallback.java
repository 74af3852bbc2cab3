package cardmanager;

import app.customize.DownloadResult;

/**
 * Receives the outcome of a CardManager request: the download result, and the exception the
 * download stopped on (null when there was none).
 */
public interface CustomizeCallback {
    void onComplete(DownloadResult result, Exception exception);
}
