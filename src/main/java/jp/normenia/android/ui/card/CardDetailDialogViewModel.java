/*
 * Runs a card detail dialog. User actions (setting the main card, updating, deleting, fetching
 * customization data, checking proxy status) call CardDetailDialogUseCase, and the answers come
 * back as EventBus events handled by the onEvent overloads. These handlers turn each answer into a
 * ScreenAction on mEvent, or pass a failure to a LiveData kept for that kind of result. Request
 * methods register this object on the default EventBus before calling the use case, and every
 * handler unregisters it, so a subscription normally lasts from a request until its answer.
 * taskStatus remembers the last set-main, update or delete operation so onPreCheck can run it
 * again. mIsSetMainLoading blocks closing and menu clicks while a main-card change is in progress,
 * and mCardSelected carries the chosen card to the handlers that navigate with it.
 */
package jp.normenia.android.ui.card;

import app.card.CardActions;
import app.card.register.CardDetailDialogUseCase;
import app.card.register.CardListHolder;
import app.card.register.CardListResult;
import app.card.register.CardMenuListData;
import app.card.register.DeleteDalteTecUseCase;
import app.card.register.FeliCaResult;
import app.card.register.ResultHolder;
import app.card.register.TaskResultHolder;

import app.cardselect.CardSelectionUseCase;
import app.cardselect.CustomInfoResult;
import app.cardselect.SelectDcmxResult;

import app.custominfo.TaskResult;

import app.customize.DownloadResult;

import analytics.FirebaseEventUseCase;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.List;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.shared.utils.RegExUtil;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class CardDetailDialogViewModel extends ViewModel {

    private final String TAG = "CardDetailDialogViewModel";

    /**
     * Navigation and dialog requests posted through mEvent; some are sent with the selected card
     * or an error payload attached to the CardDetailDialogEvent.
     */
    public enum ScreenAction {
        CLOSE,
        CHANGE_MAIN_CARD_CLICK,
        CARD_DETAIL_MENU_LIST_CLICK,
        CARD_DELETE,
        TO_MINI_NOT_SUPPORT_MVNO_DIALOG,
        TO_CONFIRM_DIALOG,
        TO_D_CARD_UPDATE_SCREEN,
        TO_D_BA_RAI_UPDATE_SCREEN,
        TO_OTHER_UPDATE_SCREEN,
        CONFIRM_VERSION_UP_CUSTOMIZE,
        FORMAT_ERROR_CUSTOMIZE,
        CONNECTION_ERROR_CUSTOMIZE,
        CUSTOM_INFO_ERROR_HANDLER,
        TO_GET_COOKIE,
        CONFIRM_APP_STARTUP_GUIDANCE_DIALOG
    }

    /**
     * Operation that onPreCheck replays; it stays null when nothing has been started or the last
     * result cleared it.
     */
    public enum TaskStatus {
        SET_MAIN_CARD,
        UPDATE_CARD,
        DELETE_CARD
    }

    /**
     * Main channel for screen actions; the other LiveData fields below each carry only the
     * non-success (or, for mEnableCardEvent, every) result of one kind of bus event.
     */
    final CustomLiveData<CardDetailDialogEvent> mEvent = CustomLiveData.get();
    final CustomLiveData<TaskResultHolder> mDeleteCardEvent = CustomLiveData.get();
    final CustomLiveData<CardListResult> mEnableCardEvent = CustomLiveData.get();
    final CustomLiveData<CustomInfoResult> mSelectDcmxEvent = CustomLiveData.get();
    final CustomLiveData<ResultHolder> mCardDetailDialogDeleteEvent = CustomLiveData.get();
    final CustomLiveData<FeliCaResult> mCardDetailDialogGetCidListEvent = CustomLiveData.get();
    final CustomLiveData<CardListHolder> mCardDetailDialogGetCardInfoEvent = CustomLiveData.get();

    FirebaseEventUseCase mFirebaseUseCase;

    CardDetailDialogUseCase mUseCase;

    DeleteDalteTecUseCase mDeleteDalteTecUseCase;

    CustomizeModelGetter mCustomizeModelGetter;

    CardSelectionUseCase mCardSelectionUseCase;

    /**
     * Card that onUpdateCard or requestGetCustomInfo last stored; onGetCustomInfoCompleted and
     * onCheckProxyCompleted read it, so a request must store it before its answer arrives.
     */
    private DalteTecInfo mCardSelected = null;

    /**
     * Set only by onMainCardSetting for a valid card; cleared by a failing CardListResult or by
     * any CardListHolder result. While it is true, close and onClickCardMenuItem do nothing.
     */
    private boolean mIsSetMainLoading = false;

    private TaskStatus taskStatus = null;

    @Override
    protected void onCleared() {
        // EventBus keeps registered subscribers referenced, so the ViewModel is removed from the
        // bus when it is cleared even if a request is still outstanding.
        setEventbusRegister(false);
        super.onCleared();
    }

    private TaskStatus getTaskStatus() {
        return taskStatus;
    }

    private void updateTaskStatus(TaskStatus status) {
        taskStatus = status;
    }

    /**
     * Called by the result handlers with the event's code, so a code of 901 or 902 leaves the
     * operation available for onPreCheck to run again.
     */
    private void clearTaskStatus(int resultCode) {
        if (!shouldClearTaskStatus(resultCode)) {
            return;
        }

        taskStatus = null;
    }

    // 結果コードが901・902の場合はタスク状態を保持する
    private boolean shouldClearTaskStatus(int resultCode) {
        if (resultCode == 901 || resultCode == 902) {
            return false;
        }

        return true;
    }

    /**
     * 「閉じる」ボタン
     */
    public void close() {
        DcmLog.enter(TAG, "close");
        // A close request during a main-card change is dropped rather than queued.
        if (mIsSetMainLoading) {
            return;
        }

        mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CLOSE));
        DcmLog.exit(TAG, "close");
    }

    /**
     * メインカードを変更
     * @param cardInfo : 対象のカード情報
     */
    public void onMainCardSetting(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "onMainCardSetting");
        // The status is recorded before validation, so an invalid card still leaves SET_MAIN_CARD
        // for a later onPreCheck to retry with different card data.
        updateTaskStatus(TaskStatus.SET_MAIN_CARD);
        if (cardInfo == null || TextUtils.isEmpty(cardInfo.getCid())) {
            DcmLog.d(TAG, "onMainCardSettingcard info invalid");
            DcmLog.exit(TAG, "onMainCardSetting");
            return;
        }

        // Loading flag and registration come before the use-case call, so the result event is
        // caught and the dialog stays locked until CardListResult or CardListHolder arrives.
        mIsSetMainLoading = true;
        setEventbusRegister(true);
        mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CHANGE_MAIN_CARD_CLICK));
        mUseCase.setMainCard(cardInfo.getCid(), cardInfo.getServiceKind());
        DcmLog.exit(TAG, "onMainCardSetting");
    }

    /**
     * Delegates to the use case; exposed to the dialog for its own checks.
     */
    boolean isExistsMainCard() {
        DcmLog.enter(TAG, "isExistsMainCard");
        boolean result = mUseCase.isExistsMainCard();
        DcmLog.exit(TAG, "isExistsMainCard result : " + result);
        return result;
    }

    /**
     * Reports whether the delete use case finds cloud cards.
     */
    boolean isExistsSubCard() {
        DcmLog.enter(TAG, "isExistsSubCard");
        boolean result = mDeleteDalteTecUseCase.hasCloudCards();
        DcmLog.exit(TAG, "isExistsSubCard result : " + result);
        return result;
    }

    /**
     * カードの状態が有効・無効か判定
     * @param item メニューリスト
     * @return true / false
     */
    public boolean isEnabled(CardMenuListData item, DalteTecInfo cardInfo) {
        // Short-circuit evaluation means cardInfo is read only for UPDATE items, so other items
        // can be checked without a card.
        DcmLog.enter(TAG, "isEnabled ");

        DcmLog.exit(TAG, "isEnabled ");
        //カード更新項目以外、またはカードの状態が有効な場合はtrue
        return (!CardActions.CardAction.UPDATE.equals(item.getMenuType())) || cardInfo.isValid();
    }

    /**
     * カード状態の確認
     * @param cardInfo : 対象のカード情報
     */
    public void onPreCheck(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "onPreCheck ");

        // Registers even when no operation is pending, so the object stays on the bus after an
        // early return.
        setEventbusRegister(true);
        if (getTaskStatus() == null) {
            return;
        }

        // Each branch reruns the original entry point, which sets the same status again;
        // DELETE_CARD needs a non-null card because its cid is read directly.
        switch (getTaskStatus()) {
            case SET_MAIN_CARD:
                onMainCardSetting(cardInfo);
                break;
            case UPDATE_CARD:
                onUpdateCard(cardInfo);
                break;
            case DELETE_CARD:
                deleteCard(cardInfo.getCid());
                break;
        }

        DcmLog.exit(TAG, "onPreCheck ");
    }

    /**
     * カード更新
     * @param card 対象のカード情報
     */
    public void onUpdateCard(DalteTecInfo card) {
        // card must be non-null; it is dereferenced for logging before anything else.
        DcmLog.enter(TAG, String.format("onUpdateCard IssuerCode: %s, PatternNumber: %s", card.getIssuerCode(), card.getPatternNumber()));
        updateTaskStatus(TaskStatus.UPDATE_CARD);
        // Stored so that later customization and proxy results can navigate with this card.
        this.mCardSelected = card;

        boolean supportMVNO = mUseCase.isMVNO();
        DcmLog.d(TAG, "Support MVNO: " + supportMVNO);
        int cardType = card.getServiceKind();
        DcmLog.d(TAG, "Card type: " + cardType);

        // MVNO対応端末の場合
        if (supportMVNO) {

            // On MVNO devices, service kinds 1 and 2 both get the dedicated dialog; every other
            // kind gets the normal confirmation.
            if (2 == cardType ||
                    1 == cardType) {

                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_MINI_NOT_SUPPORT_MVNO_DIALOG));

            } else {

                // 通常確認ダイアログ
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_CONFIRM_DIALOG));

            }

        } else { // MVNO非対応端末の場合

            // On non-MVNO devices only service kind 2 takes the cookie path; kind 1 falls through
            // to the normal confirmation.
            if (2 == card.getServiceKind()) {

                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_GET_COOKIE));

            } else {

                // 通常確認ダイアログ
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_CONFIRM_DIALOG));

            }
        }
    }

    /**
     * カード定義を取得
     * @param card 対象のカード情報
     */
    public void requestGetCustomInfo(DalteTecInfo card) {
        DcmLog.enter(TAG, "requestGetCustomInfo");
        // Must precede the request because onGetCustomInfoCompleted reads mCardSelected when the
        // TaskResult arrives.
        this.mCardSelected = card;
        setEventbusRegister(true);
        mUseCase.requestGetCustomInfo(card);
        DcmLog.exit(TAG, "requestGetCustomInfo");
    }

    /**
     * カード定義取得結果受信
     * @param event カード定義取得結果
     */
    @Subscribe
    public void onEvent(TaskResult event) {
        DcmLog.enter(TAG, "onEvent");
        // Unregisters before handling, so a second TaskResult posted later is not received unless
        // another request re-registers.
        setEventbusRegister(false);
        if (event.getException() != null) {
            DcmLog.e(TAG, event.getException());
        }
        onGetCustomInfoCompleted(event);
        DcmLog.exit(TAG, "onEvent");
    }

    /**
     * カード定義取得後の処理
     * @param event カード定義
     */
    private void onGetCustomInfoCompleted(TaskResult event) {
        DcmLog.enter(TAG, "onGetCustomInfoCompleted ");
        // Maps the download result code to one screen action; codes not listed in the switch post
        // nothing and the dialog receives no event.
        DownloadResult.ResultCode resultType = event.getStatus().getCode();
        DcmLog.d(TAG, "onGetCustomInfoCompleted resultType: " + resultType);
        switch(resultType) {
            //カスタマイズ定義ファイル更新成功・更新不要
            case NOT_NEED_UPDATE:
            case UPDATE_SUCCESS:
                // Service kind 2 goes to TO_D_CARD_UPDATE_SCREEN, 1 to TO_D_BA_RAI_UPDATE_SCREEN
                // and any other kind to TO_OTHER_UPDATE_SCREEN, each carrying mCardSelected.
                if (mCardSelected.getServiceKind() == 2) {
                    mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_D_CARD_UPDATE_SCREEN, mCardSelected));
                } else if (mCardSelected.getServiceKind() == 1) {
                    mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_D_BA_RAI_UPDATE_SCREEN, mCardSelected));
                } else {
                    mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_OTHER_UPDATE_SCREEN, mCardSelected));
                }
                break;
            //バージョンアップ確認ダイアログ表示
            case REQUEST_CONFIRM_UPDATE:
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CONFIRM_VERSION_UP_CUSTOMIZE, mCardSelected));
                break;
            //ファイルフォーマットエラーダイアログ
            case ERROR_FORMAT_FOR_NOTIFY:
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.FORMAT_ERROR_CUSTOMIZE, mCardSelected));
                break;
            //カスタマイズ定義ファイル取得error(接続error)
            case ERROR_FORMAT:
            // Both ERROR_FORMAT and ERROR_CONNECTION post the same connection-error action without
            // a card; only ERROR_FORMAT_FOR_NOTIFY leads to the format-error dialog.
            case ERROR_CONNECTION:
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CONNECTION_ERROR_CUSTOMIZE));
                break;
            //エラーハンドリング
            case RESULT_ERROR:
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CUSTOM_INFO_ERROR_HANDLER, event.getStatus().getErrorInfo()));
                break;
            default:
                break;
        }
        DcmLog.exit(TAG, "onGetCustomInfoCompleted ");
    }

    /**
     * カスタマイズ定義ファイルダウンロード同意
     */
    public void onConfirmCustomizedVersionUp(DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "onConfirmCustomizedVersionUp ");

        // With no card the method returns before registering, so no result is listened for.
        if (cardInfo == null) {
            DcmLog.d(TAG, "onConfirmCustomizedVersionUp , card type info null");
            DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
            return;
        }
        // Registration comes first so the answer to the version-up confirmation reaches onEvent.
        setEventbusRegister(true);
        mUseCase.confirmCustomizedVersionUp(cardInfo);
        DcmLog.exit(TAG, "onConfirmCustomizedVersionUp ");
    }

    /**
     * プロクシステータス要求
     * @param card 対象のカード情報
     */
    public void requestProxyStatusCard(DalteTecInfo card) {
        DcmLog.enter(TAG, "requestProxyStatusCard");
        setEventbusRegister(true);
        // Only the card's service kind is sent; the answer comes back through
        // onEvent(CustomInfoResult) once registered.
        mUseCase.requestProxyStatusCard(card.getServiceKind());
        DcmLog.exit(TAG, "requestProxyStatusCard");
    }

    /**
     * A successful proxy check either proceeds straight to the confirmation dialog or, when
     * isEntryDcmx is false, asks for the startup guidance dialog with the stored card.
     */
    private void onCheckProxyCompleted(SelectDcmxResult event) {
        if (event.isEntryDcmx()) {
            mEvent.postValue(new CardDetailDialogEvent(ScreenAction.TO_CONFIRM_DIALOG));
        } else {
            mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CONFIRM_APP_STARTUP_GUIDANCE_DIALOG, mCardSelected));
        }
    }

    /**
     * IDメンバーシップ番号をマークやスペースを統一するメソッド
     * @param idMemberShipNumber : IDメンバーシップ番号
     * @param cardInfo : 対象のカード情報
     */
    String indicateIdMemberShipNumber(String idMemberShipNumber, String isDispIdMgr, DalteTecInfo cardInfo) {
        DcmLog.enter(TAG, "indicateIdMemberShipNumber");

        String id2ndShow;

        DcmLog.d(TAG, "indicateIdMemberShipNumber idMemberNumberDisplayType : " + isDispIdMgr);

        // A non-empty display type that passes the [0-2] check chooses the format; an empty or
        // failing value falls back to the card's own kind.
        if (!TextUtils.isEmpty(isDispIdMgr) && RegExUtil.checkRegEx("[0-2]", isDispIdMgr)) {

            // "0" spaces the number into groups of four, "1" masks it, and "2" or any other string
            // that passed the check gives null, meaning nothing is shown.
            switch (isDispIdMgr) {
                case "0": {
                    id2ndShow = spaceEvery4Characters(idMemberShipNumber);
                    break;
                }
                case "1": {
                    id2ndShow = formMaskCharacters(idMemberShipNumber);
                    break;
                }
                case "2": {
                    id2ndShow = null;
                    break;
                }
                default: {
                    id2ndShow = null;
                    break;
                }
            }

        } else {

            // Cards supporting TSP or the issuer SDK are masked by default; all others are shown
            // in full with spacing.
            if (cardInfo.isTSPSupportCard() || cardInfo.isIssuerSdkCard()) { // TSP/発行体SDK対応カードの場合
                id2ndShow = formMaskCharacters(idMemberShipNumber);
            } else {
                id2ndShow = spaceEvery4Characters(idMemberShipNumber);
            }

        }

        DcmLog.exit(TAG, "indicateIdMemberShipNumber");
        return id2ndShow;
    }

    /**
     * Inserts spaces at indexes 4, 9 and 14, each index accounting for spaces already added;
     * "1234567890123456" becomes "1234 5678 9012 3456". param must be non-null and at least 12
     * characters long, since inserting past the end of a StringBuilder throws.
     */
    private String spaceEvery4Characters(String param) {
        StringBuilder builder = new StringBuilder(param);

        for (int i = 0; i < 3; i++) {
            builder.insert((i + 1) * 4 + i, ' ');
        } // end for; 12桁分処理

        return builder.toString();
    }

    private String formMaskCharacters(String param) {
        DcmLog.enter(TAG, "formMaskCharacters");
        if (TextUtils.isEmpty(param)) {
            DcmLog.exit(TAG, "formMaskCharacters");
            return null;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The first 12 characters become "*" and the rest is appended unchanged in one step;
        // "1234567890123456" gives "************3456", then "**** **** **** 3456" after spacing.
        for(int i = 0; i < param.length(); i++) {

            if (i < 12) { // 先頭12文字は「*」にする。

                stringBuilder.append("*");

            } else {
                stringBuilder.append(param.substring(12));
                break;
            }

        }

        // The masked string goes through the same spacing as unmasked numbers, so its length must
        // also meet that method's 12-character minimum.
        String formaestring = spaceEvery4Characters(stringBuilder.toString());
        DcmLog.exit(TAG, "formMaskCharacters");
        return formaestring;
    }

    /**
     * カスタマイズ对象取得
     * @return カスタマイズ对象
     */
    public CustomizeModelGetter getCustomizeModelGetter() {
        DcmLog.enter(TAG, "getCustomizeModelGetter");
        DcmLog.exit(TAG, "getCustomizeModelGetter");
        return mCustomizeModelGetter;
    }

    /**
     * 既に電話読み許可を取った
     */
    public void setReadPhonePermission() {
        DcmLog.enter(TAG, "setReadPhonePermission");
        mCardSelectionUseCase.setPermissionFirstContactFlag(true);
        DcmLog.exit(TAG, "setReadPhonePermission");
    }

    /**
     * event bus 登録/解除
     *
     * @param isRegist 登録（true)、解除（false)
     */
    private void setEventbusRegister(boolean isRegist) {
        DcmLog.enter(TAG, "setEventbusRegister isRegist : " + isRegist);
        // register and unregister are called only after checking isRegistered, making repeated
        // calls harmless; EventBus throws if an object already registered is registered again.
        final EventBus eventBus = EventBus.getDefault();
        //Null check for EventBus
        if (eventBus == null) {
            DcmLog.exit(TAG, "setEventbusRegister eventBus is null");
            return;
        }

        if (!eventBus.isRegistered(this) && isRegist == true) {
            eventBus.register(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus regist");
        } else if (eventBus.isRegistered(this) && isRegist == false) {
            eventBus.unregister(this);
            DcmLog.d(TAG, "setEventbusRegister eventBus unregist");
        }

        DcmLog.exit(TAG, "setEventbusRegister");
    }

    /**
     * インテントを処理できるアクティビティが存在するか判定
     */
    boolean isIntentAvailable(Context context, Intent intent) {
        DcmLog.enter(TAG, "isIntentAvailable");
        // A data URI of exactly "#" counts as available without querying the package manager.
        if(intent.getData() != null && "#".equals(intent.getData().toString())) {
            return true;
        }
        List<ResolveInfo> list;
        // From API 33 the ResolveInfoFlags overload is used; older versions take the int-flag form
        // with the same MATCH_DEFAULT_ONLY filter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            list = context.getPackageManager().queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
        } else {
            list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        }

        DcmLog.exit(TAG, "isIntentAvailable");
        return list.size() > 0;
    }

    @Subscribe
    public void onEvent(TaskResultHolder deleteEvent) {
        DcmLog.enter(TAG, "onEvent(DeleteCardEvent) ");
        // Status is cleared before handling, keeping it only for codes 901 and 902.
        clearTaskStatus(deleteEvent.getResultCode());
        setEventbusRegister(false);
        // Code 0 closes the flow with CARD_DELETE; every other code is passed whole to
        // mDeleteCardEvent so the dialog can show it and offer a retry.
        if (deleteEvent.getResultCode() == 0) {
            mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CARD_DELETE));
        } else {
            mDeleteCardEvent.postValue(deleteEvent);
        }
        DcmLog.exit(TAG, "onEvent(DeleteCardEvent) ");
    }

    public void deleteCard(String cid) {
        DcmLog.enter(TAG, "deleteCard cid : " + cid);
        // Recorded so onPreCheck can repeat the deletion; the CardListHolder handler also uses it
        // to decide whether to post CARD_DELETE.
        updateTaskStatus(TaskStatus.DELETE_CARD);
        setEventbusRegister(true);
        mUseCase.deleteCard(cid);
        DcmLog.exit(TAG, "deleteCard");
    }

    @Subscribe
    public void onEvent(CardListResult result) {
        DcmLog.enter(TAG, "onEvent(EnableCardEvent) ");
        setEventbusRegister(false);
        DcmLog.d(TAG, "result = " + result.getResultCode());

        if (result.getResultCode() == 0 && result.getCards() != null) {
            // Re-registers before getDalteTecInfo so the CardListHolder result it produces is
            // received. The loading flag stays set until then.
            setEventbusRegister(true);
            mUseCase.getDalteTecInfo(result.getCards());
        } else {
            // Without a usable card list no CardListHolder follows, so the loading lock is
            // released here instead.
            mIsSetMainLoading = false;
        }

        // The result is posted in both the success and failure cases.
        mEnableCardEvent.postValue(result);
        DcmLog.exit(TAG, "onEvent(EnableCardEvent) ");
    }

    /**
     * Repeats the main-card request and its CHANGE_MAIN_CARD_CLICK event, but leaves
     * mIsSetMainLoading and taskStatus as they are.
     */
    public void doRetry() {
        DcmLog.enter(TAG, "doRetry");
        setEventbusRegister(true);
        mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CHANGE_MAIN_CARD_CLICK));
        mUseCase.retrySetMainCard();
        DcmLog.exit(TAG, "doRetry");
    }

    /**
     * カードのサービス種別を指定して再試行
     * @param cardInfo : 対象のカード情報
     */
    public void doRetry(DalteTecInfo cardInfo) {
        // Retries the proxy status request for the given card's service kind; the answer arrives
        // as a CustomInfoResult.
        DcmLog.enter(TAG, "doRetry");
        setEventbusRegister(true);
        mUseCase.retryProxyStatusCard(cardInfo.getServiceKind());
        DcmLog.exit(TAG, "doRetry");
    }

    @Subscribe
    public void onEvent(CustomInfoResult result) {
        DcmLog.enter(TAG, "onEvent(SelectDcmxEvent)");
        clearTaskStatus(result.getResult().getCode());
        setEventbusRegister(false);
        // Failures go to mSelectDcmxEvent; success continues to the proxy check result carried
        // inside the event.
        if (!result.getResult().isSuccess()) {
            mSelectDcmxEvent.postValue(result);
        } else {
            onCheckProxyCompleted(result.getCustomInfo());
        }
        DcmLog.exit(TAG, "onEvent");
    }

    @Subscribe
    public void onEvent(ResultHolder result) {
        DcmLog.enter(TAG, "onEvent(CardDetailDialogDeleteEvent) ");
        // Every ResultHolder is forwarded unchanged; the dialog tells success from failure itself.
        clearTaskStatus(result.getResultCode());
        setEventbusRegister(false);
        DcmLog.d(TAG, "result = " + result.getResultCode());

        mCardDetailDialogDeleteEvent.postValue(result);

        DcmLog.exit(TAG, "onEvent(CardDetailDialogDeleteEvent) ");
    }

    /**
     * Re-registers first so the retried deletion's result is received.
     */
    public void doCardDetailDialogDeleteRetry() {
        DcmLog.enter(TAG, "doCardDetailDialogDeleteRetry");
        setEventbusRegister(true);
        mUseCase.retryDeleteCard();
        DcmLog.exit(TAG, "doCardDetailDialogDeleteRetry");
    }

    @Subscribe
    public void onEvent(FeliCaResult result){
        DcmLog.enter(TAG, "onEvent(CardDetailDialogGetCidListEvent) ");
        clearTaskStatus(result.getResultCode());
        setEventbusRegister(false);
        DcmLog.d(TAG, "result = " + result.getResultCode());

        // A successful result ends the deletion with CARD_DELETE; a failure goes to
        // mCardDetailDialogGetCidListEvent for retry via doCardDetailDialogGetCidListRetry.
        if (result.getResult().isSuccess()) {
            mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CARD_DELETE));
        } else {
            mCardDetailDialogGetCidListEvent.postValue(result);
        }
        DcmLog.exit(TAG, "onEvent(CardDetailDialogGetCidListEvent) ");
    }

    public void doCardDetailDialogGetCidListRetry() {
        DcmLog.enter(TAG, "doCardDetailDialogGetCidListRetry");
        setEventbusRegister(true);
        mUseCase.retryGetCidList();
        DcmLog.exit(TAG, "doCardDetailDialogGetCidListRetry");
    }

    @Subscribe
    public void onEvent(CardListHolder result){
        DcmLog.enter(TAG, "onEvent(CardDetailDialogGetCardInfoEvent) ");
        // Captured before clearTaskStatus below may reset the status, which would hide that a
        // deletion was running.
        boolean isDeleteTask = getTaskStatus() == TaskStatus.DELETE_CARD;
        // The updated card list is sent to analytics only when an operation is in progress and the
        // result succeeded.
        if (getTaskStatus() != null) {
            if (result.getResult().isSuccess()) {
                mFirebaseUseCase.updateAndSendCardList(result.getCards());
            }
        }
        clearTaskStatus(result.getResultCode());
        setEventbusRegister(false);
        DcmLog.d(TAG, "result = " + result.getResultCode());
        // Any card info result, successful or not, ends the main-card loading lock.
        mIsSetMainLoading = false;

        if (result.getResult().isSuccess()) {
            // カード削除の場合
            if(isDeleteTask){
                mEvent.postValue(new CardDetailDialogEvent(ScreenAction.CARD_DELETE));
            }
        } else {
            mCardDetailDialogGetCardInfoEvent.postValue(result);
        }
        DcmLog.exit(TAG, "onEvent(CardDetailDialogGetCardInfoEvent) ");
    }

    /**
     * Re-registers and asks the use case to fetch card info again; the answer returns to
     * onEvent(CardListHolder).
     */
    public void doCardDetailDialogGetCardInfoRetry() {
        DcmLog.enter(TAG, "doCardDetailDialogGetCardInfoRetry");
        setEventbusRegister(true);
        mUseCase.retryGetCardInfo();
        DcmLog.exit(TAG, "doCardDetailDialogGetCardInfoRetry");
    }

    /**
     * The value comes from the use case's main card number.
     */
    public String getMainCardCidFromCache() {
        return mUseCase.getMainCardNumber();
    }

    public void sendSelectDeleteCardEvent(DalteTecInfo card) {
        mFirebaseUseCase.sendSelectDeleteCardEvent(card);
    }

    public void sendStartDeleteCardEvent(
            String ScreenCode,
            String ScreenName,
            String ScreenClassID,
            String ScreenDetailClassID,
            DalteTecInfo card) {
        mFirebaseUseCase.sendStartDeleteCardEvent(
                ScreenCode,
                ScreenName,
                ScreenClassID,
                ScreenDetailClassID,
                card);
    }

    public void sendFinishDeleteCardEvent(DalteTecInfo card) {
        mFirebaseUseCase.sendFinishDeleteCardEvent(card);
    }

    public void sendScreenDisplayEvent(
            String ScreenCode,
            String ScreenName,
            String ScreenClassID,
            String ScreenDetailClassID,
            DalteTecInfo card) {
        // The screen view is always sent; the card status event follows only when a card is given.
        mFirebaseUseCase.sendScreenViewEvent(
                ScreenCode,
                ScreenName,
                ScreenClassID,
                ScreenDetailClassID);
        if (card != null) {
            mFirebaseUseCase.sendCardScreenStatusEvent(
                    ScreenCode,
                    ScreenName,
                    ScreenClassID,
                    ScreenDetailClassID,
                    card);
        }
    }

    public void sendUserActionParamEvent(String screenCode) {
        mFirebaseUseCase.sendSingleEvent(screenCode);
    }

    public void setUserPropertyParam(String key, String value) {
        mFirebaseUseCase.sendPairEvent(key, value);
    }

    public void onClickCardMenuItem(CardMenuListData data, boolean isValid) {
        DcmLog.enter(TAG, "onClickCardMenuItem");
        // Menu clicks are ignored while a main-card change is loading, and clicks on invalid items
        // post nothing.
        if (mIsSetMainLoading) {
            return;
        }

        if (isValid) {
            mEvent.postValue(new CardDetailDialogEvent(
                    ScreenAction.CARD_DETAIL_MENU_LIST_CLICK,
                    data));
        }
        DcmLog.exit(TAG, "onClickCardMenuItem");
    }
}
