package app.startup2;

import app.processing.ProcessingResult;

/**
 * 処理結果を通知するためのインターフェース。
 */
public interface ResultCallback {
    /**
     * 処理結果を通知する。
     * @param result 処理結果
     */
    void onResult(ProcessingResult result);
}
