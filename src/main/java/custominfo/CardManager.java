package custominfo;

import app.customize.CustomizeInfoDownloader;
import app.customize.DownloadResult;
import app.dpay.model.CardTypeRequest;

import jp.normenia.android.domain.definition.db.common.CardTypeInfo;
import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

/**
 * The customize-info download as a task the start-up steps run synchronously
 * (syncExecute(timeout, request) gives the DownloadResult of the first request).
 */
public class CardManager extends BaseCardTask<CardTypeRequest, Void, DownloadResult> {
    private static final String TAG = "CardManager";

    /**
     * Set by CardManagerInjector.
     */
    CustomizeInfoDownloader downloader;

    public CardManager() {
    }

    @Override
    protected DownloadResult doInBackground(CardTypeRequest... requests) {
        DcmLog.enter(TAG, "doInBackground");
        downloader.setDownloadParams(requests[0]);
        DownloadResult result = downloader.execute();
        DcmLog.exit(TAG, "doInBackground");
        return result;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onPostExecute(DownloadResult result) {
    }

    @Override
    protected void onCancelled(DownloadResult result) {
    }

    /**
     * Marks a card type whose version-up the user confirmed, so the next run updates it.
     */
    public void addCardType(CardTypeInfo info) {
        downloader.confirmVersionUp(info);
    }

    /**
     * Drops the confirmed card types and the results of an earlier run.
     */
    public void resetCardTypes() {
        downloader.reset();
    }

    /**
     * Same as resetCardTypes (the name the card set-up task uses).
     */
    public void clearCustomInfo() {
        downloader.reset();
    }
}
