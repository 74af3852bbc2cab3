/*
 * Runs the deletion flow and turns user actions and EventBus results into LiveData events for
 * DeleteCardFragment. A delete request registers with EventBus, posts LOADING and hands the card
 * to DeleteDalteTecUseCase. onEvent then unregisters and either posts a failed TaskResultHolder to
 * mDeleteCardEvent or picks the next screen from the DepositCardUseCase lists. Registration is
 * also dropped in onCleared. The analytics methods pass straight through to FirebaseEventUseCase.
 */
package jp.normenia.android.ui.changemodel;

import app.card.register.TaskResultHolder;
import app.card.register.DeleteDalteTecUseCase;
import app.card.register.DepositCardUseCase;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import javax.inject.Inject;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class DeleteCardViewModel extends ViewModel {

    /**
     * 画面アクションEnum
     */
    public enum ScreenAction {
        /**
         * Deleteボタン押下
         */
        ON_DELETE,
        /**
         * お問い合わせ押下
         */
        TO_CONTACT_COMPANY,
        /**
         * エラーカードが存在する場合の削除完了画面への遷移アクション
         */
        TO_DELETE_COMPLETE_CARD_EXIST_SCREEN,
        /**
         * 完了画面への遷移アクション
         */
        TO_COMPLETE_SCREEN,
        /**
         * ローディングアクション
         */
        LOADING,
    }

    private final String TAG = "DeleteCardViewModel";

    /**
     * 画面アクションを通知するLiveData
     */
    final CustomLiveData<ScreenAction> mEvent = CustomLiveData.get();

    /**
     * EventBusで受け取ったカード削除結果イベントを通知するLiveData
     */
    final CustomLiveData<TaskResultHolder> mDeleteCardEvent = CustomLiveData.get();

    /**
     * Injected fields are set by DeleteCardViewModel_Factory after construction, so none is usable
     * inside the constructor.
     */
    @Inject
    DeleteDalteTecUseCase mDeleteDalteTecUseCase;

    /**
     * Supplies the lists that decide the next screen, and records deleted cards through
     * selectCard.
     */
    @Inject
    DepositCardUseCase mDepositCardUseCase;

    @Inject
    FirebaseEventUseCase mFirebaseUseCase;

    @Inject
    CustomizeModelGetter mCustomizeModelGetter;

    @Inject
    DeleteCardViewModel() {
        super();
    }

    /**
     * Checks isRegistered before each change, so a retried deleteCard registers only once and
     * unregistering an absent subscriber never happens; a null default bus leaves registration
     * unchanged.
     */
    private void setEventbusRegister(final boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);
        final EventBus eventBus = EventBus.getDefault();
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        if (!eventBus.isRegistered(this) && isRegist) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(this) && !isRegist) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }
        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * 削除したCloudCardInfoを保持する
     *
     * @param targetCardTypeInfo : 削除するカードのカード情報
     */
    public void addDeletedInfoList(final DalteTecInfo targetCardTypeInfo) {
        // Recording goes to DepositCardUseCase.selectCard; this view model keeps nothing itself.
        mDepositCardUseCase.selectCard(targetCardTypeInfo);
    }

    /**
     * カードの削除処理を行う
     *
     * @param cid
     * @param targetCardIssuerCode
     * @param targetCardPatternNumber
     * @param isMainCard
     */
    public void deleteCard(final String cid,
                           final String targetCardIssuerCode, final String targetCardPatternNumber,
                           final boolean isMainCard) {
        DcmLog.enter(TAG, "deleteCard cid : " + cid);
        // Registration comes before the use case call so the result event for this request can
        // reach onEvent.
        setEventbusRegister(true);
        mEvent.postValue(ScreenAction.LOADING);
        mDeleteDalteTecUseCase.deleteCard(cid, targetCardIssuerCode, targetCardPatternNumber,
                isMainCard);
        DcmLog.exit(TAG, "deleteCard");
    }

    /**
     * 次画面を決定する
     */
    public void displayScreenDecision() {
        DcmLog.enter(TAG, "displayScreenDecision");
        final List<?> dalteTecInfoList =
                mDepositCardUseCase.getNeedDeleteCardList();
        final List<?> error =
                mDepositCardUseCase.getErrorCardList();
        // Error-card completion is chosen only when the need-delete list is null or empty and the
        // error list has entries; e.g. no cards to delete and one error card give
        // TO_DELETE_COMPLETE_CARD_EXIST_SCREEN, while any non-empty need-delete list gives
        // TO_COMPLETE_SCREEN whatever the errors.
        if ((dalteTecInfoList == null) || (dalteTecInfoList.isEmpty())) {
            if ((error != null) && (!error.isEmpty())) {
                mEvent.postValue(ScreenAction.TO_DELETE_COMPLETE_CARD_EXIST_SCREEN);
            } else {
                mEvent.postValue(ScreenAction.TO_COMPLETE_SCREEN);
            }
        } else {
            DcmLog.exit(TAG, "displayScreenDecision TO_COMPLETE_SCREEN");
            mEvent.postValue(ScreenAction.TO_COMPLETE_SCREEN);
            return;
        }
        DcmLog.exit(TAG, "displayScreenDecision");
    }

    public CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        return mCustomizeModelGetter;
    }

    public void onDeletePressed() {
        DcmLog.enter(TAG, "onDeletePressed");
        // The fragment answers ON_DELETE by calling deleteCard with its target card, since the
        // fragment holds the card details.
        mEvent.postValue(ScreenAction.ON_DELETE);
        DcmLog.exit(TAG, "onDeletePressed");
    }

    /**
     * Unregisters first, so further TaskResultHolder posts are ignored until the next deleteCard;
     * a nonzero result code counts as failure and goes to the fragment, and zero leads to
     * displayScreenDecision.
     */
    @Subscribe
    public void onEvent(final TaskResultHolder event) {
        DcmLog.enter(TAG, "onEvent(DeleteCardEvent) ");
        setEventbusRegister(false);
        if (event.getResultCode() != 0) {
            mDeleteCardEvent.postValue(event);
        } else {
            displayScreenDecision();
        }
        DcmLog.exit(TAG, "onEvent(DeleteCardEvent) ");
    }


    /**
     * Sends two analytics events for one display: a plain screen view and one with the card name,
     * which may be null.
     */
    public void sendScreenDisplayEvent(final String screenName, final String className, final String firebaseScreenId, final String firebaseScreenKey, final String cardName) {
        mFirebaseUseCase.sendScreenViewEvent(screenName, className, firebaseScreenId, firebaseScreenKey);
        mFirebaseUseCase.sendCardNameScreenEvent(screenName, className, firebaseScreenId, firebaseScreenKey, cardName);
    }

    /**
     * The fragment uses this for card_deleted_cid after a deletion that leaves error cards.
     */
    public void setUserPropertyParam(final String key, final String value) {
        mFirebaseUseCase.sendPairEvent(key, value);
    }

    public void toContactCompany() {
        DcmLog.enter(TAG, "toContactCompany");
        // The fragment answers by opening the card information URL in WebClientActivity.
        mEvent.postValue(ScreenAction.TO_CONTACT_COMPANY);
        DcmLog.exit(TAG, "toContactCompany");
    }

    @Override
    protected void onCleared() {
        // Ensures EventBus no longer calls this instance once its scope ends, even when a delete
        // never finished.
        setEventbusRegister(false);
        super.onCleared();
    }

}
