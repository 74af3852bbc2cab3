/*
 * Base for work done against the Felica object: run hands getFelica() to call, stores the returned
 * value as the result, and signals completion after either a result or a caught error.
 */
package felica;

import android.content.Context;

import com.felicanetworks.mfc.Felica;
import com.felicanetworks.mfc.FelicaException;

import jp.normenia.android.shared.log.DcmLog;

/**
 * Felica に直接アクセスする処理。call の結果が実行結果になる。
 * 有効化は FelicaHandler が行うので、open/close で行うことはない。
 */
public abstract class FelicaCallback<T> extends RunnableBase {

    public abstract T call(Felica felica) throws FelicaException, InterruptedException;

    @Override
    public AccessType getAccessType() {
        return AccessType.FELICA;
    }

    @Override
    protected void open(Context context) {
        DcmLog.d("FelicaCallback", "open() execute.");
    }

    @Override
    protected void close() {
        DcmLog.d("FelicaCallback", "close() execute.");
    }

    /**
     * MFI を利用できるチップかを確認する。利用できなければ MfiClientException を投げる。
     */
    protected void checkMfiSupport() throws FelicaException {
        // The returned client is discarded; the call is made only for the exception it throws on a
        // chip without MFI support.
        getFelica().getMfiClient();
    }

    @Override
    public void run() {
        DcmLog.enter("FelicaCallback", "run() enter.");
        try {
            setResult(call(getFelica()));
        } catch (final FelicaException | InterruptedException e) {
            handleError(e);
        }
        signal();
        DcmLog.exit("FelicaCallback", "run() exit.");
    }
}
