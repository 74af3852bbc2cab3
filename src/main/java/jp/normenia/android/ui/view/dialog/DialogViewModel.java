/*
 * Carries dialog button presses from dialog fragments to their host through one CustomLiveData of
 * DialogButtonEvent, created in the constructor. The package-private onClick methods build a
 * POSITIVE or NEGATIVE event with the dialog id and post it. Hosts register their observer on the
 * object returned by getLiveDataForButtonEvent. The overloads without an option code go through
 * DialogButtonEvent's two-argument constructor, which sets the option code to 0.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

/**
 * ダイアログイベント用ViewModelクラス
 * ダイアログのボタン押下イベントを通知する
 * @see MessageDialogFragment
 * @see ProgressDialogFragment
 */
public class DialogViewModel extends ViewModel {

    private static final String TAG = "DialogViewModel";

    /**
     * ダイアログボタン押下通知用LiveData
     */
    private final CustomLiveData<DialogButtonEvent> mMutableButtonEvent;

    /**
     * コンストラクタ
     * これクラス用LiveData実体の生成
     */
    public DialogViewModel() {
        super();
        mMutableButtonEvent = CustomLiveData.get();
    }

    /**
     * ダイアログボタン押下通知イベントの登録・取得
     * Activity/Fragment で DialogViewModel 派生クラスを生成したら、このメソッドでボタン押下を受け取るfunctionを登録する
     * @return ボタン押下通知LiveData
     */
    public CustomLiveData<DialogButtonEvent> getLiveDataForButtonEvent() {
        DcmLog.d(TAG, "getLiveDataForButtonEvent");
        return mMutableButtonEvent;
    }

    /**
     * Posts a NEGATIVE event whose option code is 0, through DialogButtonEvent's two-argument
     * constructor.
     */
    void onClickNegative(final int dialogId) {
        DcmLog.enter(TAG, "onClickNegative");
        if (mMutableButtonEvent != null) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId, DialogButtonEvent.ButtonType.NEGATIVE));
        }
        DcmLog.exit(TAG, "onClickNegative");
    }

    void onClickPositive(final int dialogId) {
        DcmLog.enter(TAG, "onClickPositive");
        if (mMutableButtonEvent != null) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId, DialogButtonEvent.ButtonType.POSITIVE));
        }
        DcmLog.exit(TAG, "onClickPositive");
    }

    /**
     * Same as the one-argument form, but passes optionCode through so the observer can tell button
     * variants apart.
     */
    void onClickNegative(final int dialogId, final int optionCode) {
        DcmLog.enter(TAG, "onClickNegative");
        if (mMutableButtonEvent != null) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId, DialogButtonEvent.ButtonType.NEGATIVE, optionCode));
        }
        DcmLog.exit(TAG, "onClickNegative");
    }

    void onClickPositive(final int dialogId, final int optionCode) {
        DcmLog.enter(TAG, "onClickPositive");
        if (mMutableButtonEvent != null) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId, DialogButtonEvent.ButtonType.POSITIVE, optionCode));
        }
        DcmLog.exit(TAG, "onClickPositive");
    }
}
