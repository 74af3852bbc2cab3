/*
 * Turns the callback-style activation result into blocking reads: whichever callback arrives first
 * records the outcome and opens a one-shot latch that every getter waits on.
 */
package felica;

import com.felicanetworks.mfc.FelicaEventListener;

import java.util.concurrent.CountDownLatch;

import jp.normenia.android.domain.exception.ApplicationRuntimeException;
import jp.normenia.android.shared.log.DcmLog;

/**
 * activateFelica の結果を受け取るリスナー。
 * 結果は別スレッドから届くため、isSuccess/getCode/getMessage は結果が届くまで待つ。
 */
class ActivateListener implements FelicaEventListener {
    /**
     * Count of one: the first callback releases all waiting getters; a later countDown leaves the
     * latch open.
     */
    private final CountDownLatch latch = new CountDownLatch(1);
    private boolean success = false;
    private int code = 0;
    private String message = null;

    @Override
    public void finished() {
        DcmLog.d("ActivateListener", "finished()");
        // Written before countDown, so the latch makes it visible to threads leaving await; code
        // stays 0 and message null on success.
        success = true;
        latch.countDown();
    }

    @Override
    public void errorOccurred(int code, String message) {
        DcmLog.d("ActivateListener", "errorOccurred() code = " + code + " message = " + message);
        this.code = code;
        this.message = message;
        latch.countDown();
    }

    /**
     * Waits with no timeout; false after errorOccurred.
     */
    public boolean isSuccess() {
        await();
        return success;
    }

    public int getCode() {
        await();
        return code;
    }

    public String getMessage() {
        await();
        return message;
    }

    private void await() {
        try {
            latch.await();
        } catch (InterruptedException e) {
            // An interrupt while waiting surfaces as an unchecked exception.
            throw new ApplicationRuntimeException(e);
        }
    }
}
