/*
 * Validates the payment password typed into the dialog and reports the outcome as a DialogEvent on
 * mDialogEventLiveData, which PaymentPasswordDialogFragment observes. checkPassword posts either a
 * format error or a payment event that carries the accepted code.
 */
package jp.normenia.android.ui.view.dialog;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

/**
 * 決済パスワードダイアログの ViewModel
 */
@HiltViewModel
public class PaymentPasswordDialogViewModel extends ViewModel {

    //------------------------------ 定数 ------------------------------
    /**
     * 本クラスを示すTAG
     */
    private final String TAG = PaymentPasswordDialogViewModel.class.getSimpleName();

    //------------------------------ フィールド ------------------------------

    /**
     * LiveDataからonChangeのイベント発火を促す所定のオブジェクト
     */
    protected final CustomLiveData<DialogEvent> mDialogEventLiveData;

    //------------------------------ コンストラクタ ------------------------------
    @Inject
    PaymentPasswordDialogViewModel() {
        mDialogEventLiveData = CustomLiveData.get();
    }

    //------------------------------ コールバック処理 ------------------------------

    /**
     * パスワード検証処理
     *
      * @param data アクセスコード（決済パスワード）
     */
    public void checkPassword(String data) {
        DcmLog.enter(TAG, "onClickPositive");
        // バリデーション(パスワード形式のチェック)
        if (!TextUtils.isDigitsOnly(data) || data.length() != PASSWORD_LENGTH
                || PASSWORD_NOT_VALID.equals(data)) {
            // エラーの場合は、エラー表示操作を通知する処理
            mDialogEventLiveData.postValue(new DialogEvent(DialogAction.INPUT_ERROR_FORMAT));
        } else {
            // Only exactly four digits other than 0000 pass. For example, "1234" posts
            // PAYMENT_EXECUTE carrying "1234", while "123", "12a4", "0000" and an empty string
            // post INPUT_ERROR_FORMAT; the empty string counts as digits only but fails the length
            // check.
            mDialogEventLiveData.postValue(new DialogEvent(DialogAction.PAYMENT_EXECUTE, data));
        }
        DcmLog.exit(TAG, "onClickPositive");
    }

    //------------------------------ 定数 ------------------------------
    /**
     * パスワード桁数
     */
    private static final int PASSWORD_LENGTH = 4;

    /**
     * パスワード無効値0000
     */
    private static final String PASSWORD_NOT_VALID = "0000";

    /**
     * イベントを通知する際のデータ構造
     */
    public static class DialogEvent {

        private final DialogAction dialogAction;
        /**
         * Stays null for events built with the one-argument constructor, such as format errors.
         */
        private String data;

        public DialogEvent(final DialogAction action) {
            this.dialogAction = action;
        }

        public DialogEvent(final DialogAction action, String data) {
            this.dialogAction = action;
            this.data = data;
        }

        public String getData() {
            return data;
        }

        public DialogAction getDialogAction() {
            return this.dialogAction;
        }
    }

    /**
     * 決済パスワードダイアログアクション
     */
    public enum DialogAction {
        /**
         * パスワード入力のフォーマットエラー
         */
        INPUT_ERROR_FORMAT,
        /**
         * 決済実行
         */
        PAYMENT_EXECUTE,
    }
}
