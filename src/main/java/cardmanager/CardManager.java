package cardmanager;

import app.customize.CustomizeInfoDownloader;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeRequest;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

/**
 * Runs the customize-info download for the screens' use cases off the main thread and hands its
 * result to a CustomizeCallback on the main thread.
 */
public class CardManager {
    private static final String TAG = "CardManager";

    /**
     * Set by CardManagerInjector.
     */
    CustomizeInfoDownloader downloader;

    public CardManager() {
    }

    /**
     * Starts one download of the custom info named by the request. A download that stops on an
     * unchecked exception reports a null result with that exception.
     */
    public void requestCustomInfo(final CardTypeRequest request, final CustomizeCallback callback) {
        DcmLog.enter(TAG, "requestCustomInfo");
        new DownloadTask(request, callback).manageExecute();
        DcmLog.exit(TAG, "requestCustomInfo");
    }

    /**
     * Marks the card type whose version-up the user confirmed, so the next request updates it.
     */
    public void setCardTypeInfo(final CardTypeInfo info) {
        DcmLog.enter(TAG, "setCardTypeInfo");
        downloader.confirmVersionUp(info);
        DcmLog.exit(TAG, "setCardTypeInfo");
    }

    /**
     * Drops the confirmed card types and the results of an earlier request.
     */
    public void reset() {
        DcmLog.enter(TAG, "reset");
        downloader.reset();
        DcmLog.exit(TAG, "reset");
    }

    private class DownloadTask extends BaseCardTask<Void, Void, DownloadResult> {
        private final CardTypeRequest request;
        private final CustomizeCallback callback;
        private Exception exception;

        DownloadTask(final CardTypeRequest request, final CustomizeCallback callback) {
            this.request = request;
            this.callback = callback;
        }

        @Override
        protected DownloadResult doInBackground(final Void... params) {
            try {
                downloader.setDownloadParams(request);
                DownloadResult result = downloader.execute();
                exception = downloader.getLastException();
                return result;
            } catch (RuntimeException e) {
                DcmLog.e(TAG, e);
                exception = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(final DownloadResult result) {
            if (callback != null) {
                callback.onComplete(result, exception);
            }
        }

        @Override
        protected void onCancelled(final DownloadResult result) {
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onProgressUpdate(final Void... values) {
        }
    }
}
