/*
 * Keeps the expiration dialog's state in a view model so it outlives recreation of the dialog
 * fragment. It holds the card info and message the fragment copies in during onStart. The onClick
 * methods post an ExpirationDialogButtonEvent on a CustomLiveData created in the constructor,
 * carrying the button type, the checkbox value and the card info held at that moment. Hilt creates
 * it through an injectable constructor that takes no dependencies.
 */
package jp.normenia.android.ui.view.dialog;

import android.text.SpannableStringBuilder;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;

@HiltViewModel
public class ExpirationDialogViewModel extends ViewModel {

    private final String TAG = "ExpirationDialogViewModel";

    /**
     * Attached to every button event. It stays null until setExpiredDalteTec() is called.
     */
    private DalteTecInfo mExpiredDalteTec;

    /**
     * ダイアログの内容
     */
    private SpannableStringBuilder mDialogMessage;

    /**
     * ダイアログボタン押下通知用LiveData
     */
    final CustomLiveData<ExpirationDialogButtonEvent> mExpirationDialogEvent;

    /**
     * コンストラクタ
     * これクラス用LiveData実体の生成
     */
    @Inject
    ExpirationDialogViewModel() {
        super();
        mExpirationDialogEvent = CustomLiveData.get();
    }

    /**
     * Returns null until setDialogMessage is called. The fragment's onStart falls back to this
     * value when no new message was passed in.
     */
    public SpannableStringBuilder getDialogMessage() {
        return mDialogMessage;
    }

    /**
     * ダイアログボタン押下通知イベントの登録・取得
     * Activity/Fragment で ExpirationDialogViewModel を生成したら、このメソッドでボタン押下を受け取るfunctionを登録する
     *
     * @return ボタン押下通知LiveData
     */
    public CustomLiveData<ExpirationDialogButtonEvent> getLiveDataForButtonEvent() {
        DcmLog.d(TAG, "getLiveDataForButtonEvent");
        return mExpirationDialogEvent;
    }

    /**
     * Posts NEGATIVE with the checkbox value and whatever card info is stored when the button is
     * pressed.
     */
    public void onClickNegative(final boolean checkValue) {
        DcmLog.enter(TAG, "onClickNegative");
        mExpirationDialogEvent.postValue(new ExpirationDialogButtonEvent(ExpirationDialogButtonEvent.ButtonType.NEGATIVE, checkValue, mExpiredDalteTec));
        DcmLog.exit(TAG, "onClickNegative");
    }

    /**
     * Posts POSITIVE. Like onClickNegative, it does not check mExpiredDalteTec, so the event can
     * carry null.
     */
    public void onClickPositive(final boolean checkValue) {
        DcmLog.enter(TAG, "onClickPositive");
        mExpirationDialogEvent.postValue(new ExpirationDialogButtonEvent(ExpirationDialogButtonEvent.ButtonType.POSITIVE, checkValue, mExpiredDalteTec));
        DcmLog.exit(TAG, "onClickPositive");
    }

    /**
     * Called by the fragment's onStart each time a new message was passed through
     * ExpirationDialogFragment.setMessage.
     */
    public void setDialogMessage(final SpannableStringBuilder builder) {
        mDialogMessage = builder;
    }

    public void setExpiredDalteTec(final DalteTecInfo dalteTec) {
        mExpiredDalteTec = dalteTec;
    }
}
