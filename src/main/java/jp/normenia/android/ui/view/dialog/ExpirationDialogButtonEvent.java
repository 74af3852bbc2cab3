package jp.normenia.android.ui.view.dialog;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.R;

/**
 * Button event of the expiration dialog. Its ButtonType is a separate enum from
 * DialogButtonEvent.ButtonType and cannot be compared with it.
 */
public class ExpirationDialogButtonEvent {

    public enum ButtonType {
        /**
         * 肯定的なボタン押下
         */
        POSITIVE,
        /**
         * 否定的なボタン押下
         */
        NEGATIVE
    }


    /**
     * Fixed for every instance, whichever variant of the dialog was shown.
     */
    private final int mDialogId = R.id.dialog_lb01;

    /**
     * 押下されたボタンの種類
     */
    private final ButtonType mButtonType;

    /**
     * チェックボックスの状態
     */
    private final boolean mCheckValue;

    /*
     * 選択されたカード情報
     */
    private final DalteTecInfo mExpiredDalteTec;

    /**
     * Instantiates a new Button Event.
     *
     * @param buttonType the button type
     */
    ExpirationDialogButtonEvent(final ButtonType buttonType, final boolean checkValue, final DalteTecInfo expiredDalteTec) {
        // The card is null when none was set on the view model before the click.
        mButtonType = buttonType;
        mCheckValue = checkValue;
        mExpiredDalteTec = expiredDalteTec;
    }

    /**
     * 押下されたボタンの情報を取得
     *
     * @return 押下されたボタンの情報 button type
     */
    public ButtonType getButtonType() {
        return mButtonType;
    }

    /**
     * チェックボックスの状態を取得
     * @return boolean
     */
    public boolean getCheckValue() {
        return mCheckValue;
    }

    /**
     * ダイアログIDを取得
     *
     * @return ダイアログID dialog id
     */
    public int getDialogId() {
        return mDialogId;
    }

    /**
     * カード情報の取得
     *
     * @return カード情報
     */
    public DalteTecInfo getExpiredDalteTec() {
        return mExpiredDalteTec;
    }
}
