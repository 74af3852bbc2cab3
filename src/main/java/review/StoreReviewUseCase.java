/*
 * Drives when a review dialog is shown, using a startup counter kept in the injected store.
 * increaseStartupCountIfNeed adds one until the counter reaches 10, and initCountAfterIssueCard
 * sets it to 9. isShowReviewDialog returns true only when the counter reads 10, and then resets it
 * to 0. The store field is set by StoreReviewInjector and must be set before any method runs.
 */
package review;

import jp.normenia.android.shared.log.DcmLog;

/**
 * ストア評価 UseCase
 */
public class StoreReviewUseCase {

	private final String tag = "StoreReviewUseCase";

	/** 起動回数(SH) */
    StartupCountStore store;

    StoreReviewUseCase(){
    }

    /**
     * 起動回数が取得できる場合、上限までカウンタを増加させます
     *
     */
    public void increaseStartupCountIfNeed(){
        DcmLog.enter(tag, "increaseStartupCountIfNeed");

        // 評価起動回数を取得(SH) 取得できない場合は-1になる
        int beforeStartupNumber = store.getStartupNumber();

        DcmLog.d(tag, "increaseStartupCountIfNeed beforeStartupNumber: " + beforeStartupNumber);

        int after = beforeStartupNumber;
        // A value of -1 means no count was read, so nothing is written. For example, 9 becomes 10,
        // while 10 or more is left as is.
        if(beforeStartupNumber != -1){
        	int ten = 10;

            if(beforeStartupNumber < ten) {
            	after = beforeStartupNumber + 1;
                store.setStartupNumber(after);
            }
        }


        DcmLog.exit(tag, "increaseStartupCountIfNeed afterStartupNumber: " + after);
    }

    /**
     * ストア評価の起動回数初期化
     * カードを開局したタイミングで、起動回数を"9"に設定するメソッドです。
     * 対象カードかのチェックは行わないので、チェックするならメソッドの呼び出し側でチェック後にメソッドを呼び出してください。
     */
    public void initCountAfterIssueCard() {
        DcmLog.enter(tag, "initCountAfterIssueCard");

        int reviewCountStartup = 9;
        // With 9 stored, the next counted startup reaches 10, so the following dialog check
        // returns true.
        store.setStartupNumber(reviewCountStartup);

        DcmLog.exit(tag, "initCountAfterIssueCard countStartup: " + reviewCountStartup);
    }

    /**
     * ストア評価ダイアログ表示チェック
     * 起動回数が10の場合に評価ダイアログを表示するタイミングと判定します
     * @return 評価ダイアログを表示:true 評価ダイアログを表示しない:false
     */
    public boolean isShowReviewDialog(){
    	DcmLog.enter(tag, "isShowReviewDialog");

    	boolean result = false;

        int startupNumber = store.getStartupNumber();

        DcmLog.d(tag, "isShowReviewDialog startupNumber:" + startupNumber);

        int countShow = 10;
        result = startupNumber == countShow;


        // 条件を満たす場合、起動回数を初期化する
        if(result) {

            // 起動回数初期化
            DcmLog.d(tag, "isShowReviewDialog COUNT_STARTUP_INIT");
            int countStartupInit = 0;
            // After the reset, ten more increments are needed before the dialog check returns true
            // again.
            store.setStartupNumber(countStartupInit);
        }

        DcmLog.exit(tag, "isShowReviewDialog result: " + result);

        return result;
    }

}
