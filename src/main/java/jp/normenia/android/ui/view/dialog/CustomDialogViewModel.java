/*
 * Holds one button-event stream for the customize dialog. The dialog's click handlers call an
 * onClickNegative or onClickPositive overload with the dialog id, which posts a DialogButtonEvent
 * to that stream, and the host screen reads the stream through getLiveDataForButtonEvent. The
 * fragment fetches this view model from its parent fragment or activity, so the host and the
 * dialog share the same instance and the same stream.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

/**
 * カスタマイズダイアログViewModel.
 */
@HiltViewModel
public class CustomDialogViewModel extends ViewModel {
    private static final String TAG = "CustomDialogViewModel";

    /**
     * Set after construction by CustomDialogViewModel_MembersInjector, which is why it is
     * package-private; the constructor leaves it null.
     */
    CustomizeModelGetter mCustomizeModelGetter;
    /** ボタンイベント */
    private final CustomLiveData<DialogButtonEvent> mMutableButtonEvent = CustomLiveData.get();

    /**
     * コンストラクタ.
     */
    CustomDialogViewModel() {
    }

    /**
     * ボタンイベントのLiveDataを取得
     * @return ボタンイベントのLiveData
     */
    public CustomLiveData<DialogButtonEvent> getLiveDataForButtonEvent() {
        DcmLog.d(TAG, "getLiveDataForButtonEvent");
        // The same object is returned on every call, so every observer sees the events posted by
        // all four click methods.
        return mMutableButtonEvent;
    }

    /**
     * 負ボタンに対する処理
     * @param dialogId ダイアログID
     */
    void onClickNegative(int dialogId) {
        DcmLog.enter(TAG, "onClickNegative");
        if (null != mMutableButtonEvent) {
            // This event carries only the id and the button type; the two overloads below also
            // pass the next-call type.
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId,
                    DialogButtonEvent.ButtonType.NEGATIVE));
        }
        DcmLog.exit(TAG, "onClickNegative");
    }

    /**
     * 正ボタンに対する処理
     * @param dialogId ダイアログID
     */
    void onClickPositive(int dialogId) {
        DcmLog.enter(TAG, "onClickPositive");
        if (null != mMutableButtonEvent) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId,
                    DialogButtonEvent.ButtonType.POSITIVE));
        }
        DcmLog.exit(TAG, "onClickPositive");
    }

    /**
     * 負ボタンに対する処理
     * @param dialogId ダイアログID
     * @param nextcalltype 次の呼び出し種別
     */
    void onClickNegative(int dialogId, int nextcalltype) {
        DcmLog.enter(TAG, "onClickNegative");
        if (null != mMutableButtonEvent) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId,
                    DialogButtonEvent.ButtonType.NEGATIVE, nextcalltype));
        }
        DcmLog.exit(TAG, "onClickNegative");
    }

    /**
     * 正ボタンに対する処理
     * @param dialogId ダイアログID
     * @param nextcalltype 次の呼び出し種別
     */
    void onClickPositive(int dialogId, int nextcalltype) {
        DcmLog.enter(TAG, "onClickPositive");
        if (null != mMutableButtonEvent) {
            mMutableButtonEvent.postValue(new DialogButtonEvent(dialogId,
                    DialogButtonEvent.ButtonType.POSITIVE, nextcalltype));
        }
        DcmLog.exit(TAG, "onClickPositive");
    }
}
