/*
 * Holds one ProcessingResult fixed at construction; getResult returns that same reference, without
 * copying or null checks.
 */
package app.startup2;

import app.processing.ProcessingResult;

/**
 * 処理結果 (ProcessingResult) を保持する単純なオブジェクト。
 */
public class ResultHolder {
    private final ProcessingResult result;

    public ResultHolder(ProcessingResult result) {
        this.result = result;
    }

    public ProcessingResult getResult() {
        return result;
    }
}
