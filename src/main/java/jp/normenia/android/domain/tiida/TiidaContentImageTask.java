/*
 * Loads one image away from the caller and hands it to a callback. In the background step, the
 * repository fetches the bitmap using the category fixed at construction. The completion step then
 * passes that bitmap to the callback, or null when no URL was supplied.
 */
package jp.normenia.android.domain.tiida;

import app.card.CardConstants;

import android.graphics.Bitmap;

import jp.normenia.android.domain.tasks.BaseCardTask;
import jp.normenia.android.shared.log.DcmLog;

public class TiidaContentImageTask extends BaseCardTask<String, Void, Bitmap> {

    private static final String TAG = "TiidaContentImageTask";

    TiidaContentImageRepository mRepository;
    private final CardConstants.ListCategory mKind;
    private final TiidaContentImageCallback mCallback;

    public TiidaContentImageTask(CardConstants.ListCategory kind, TiidaContentImageRepository repository, TiidaContentImageCallback callback) {
        mKind = kind;
        mCallback = callback;
        mRepository = repository;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected Bitmap doInBackground(String... urls) {

        Bitmap result;
        // Only the first URL is used and any extra arguments are ignored; a null or empty array
        // yields null instead of an exception.
        if ((urls != null) && (urls.length > 0)) {
            result = mRepository.getImage(mKind, urls[0]);
        } else {
            DcmLog.d(TAG, "doInBackground url null");
            result = null;
        }
        return result;
    }

    @Override
    protected void onProgressUpdate(Void... values) {
    }

    @Override
    protected void onCancelled(Bitmap bitmap) {
    }

    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // A null callback is allowed, and the result is then simply dropped.
        if (mCallback != null) {
            mCallback.onGetImage(result);
        }
    }
}
