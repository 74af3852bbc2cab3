/*
 * Publishes screen states for a series of card requests and their results. The host first calls
 * setInterfaceId and setResponder, then request: request reads both fields, casts the request
 * object to the type that the id expects, posts PROGRESSING to mScreenEvent and passes the fields
 * to the matching mUseCase method together with mResponder. Results come back as ResponseBaseData
 * through EventBus while this instance is registered, and onEvent turns each result into COMPLETED
 * or ERROR on the same mScreenEvent. onAgree, setAgreementInfo and sendStartupParamEvent are
 * separate entry points that do not touch the interface id.
 */
package jp.normenia.android.ui.cooperation.issure;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import ralrodor.RalroDorUseCase;
import ralrodor.ResponseCallback;

import config.Defaults;

import dagger.hilt.android.lifecycle.HiltViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import jp.normenia.android.domain.tasks.data.request.RequestBaseData;
import jp.normenia.android.domain.tasks.data.request.RequestCheckCardData;
import jp.normenia.android.domain.tasks.data.request.RequestDeleteCardData;
import jp.normenia.android.domain.tasks.data.request.RequestInitializeData;
import jp.normenia.android.domain.tasks.data.request.RequestPullCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetCardData;
import jp.normenia.android.domain.tasks.data.request.RequestSetPrimaryCardData;
import jp.normenia.android.domain.tasks.data.request.RequestStoreCardData;
import jp.normenia.android.domain.tasks.data.request.RequestUpdateCardData;
import jp.normenia.android.domain.tasks.data.response.ResponseBaseData;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.livedata.CustomLiveData;
import jp.normenia.android.ui.utils.EventBusUtil;

@HiltViewModel
public class CidIssuerViewModel extends ViewModel {
    private static final String TAG = "CidIssuerViewModel";
    /**
     * Assigned by CidIssuerViewModel_MembersInjector after construction, not by the constructor,
     * so it is null until injection has run; it is package-private so the injector can write it.
     */
    FirebaseEventUseCase mFirebaseUseCase;
    /**
     * Chooses the branch in request. It defaults to 0, which matches no branch, so request called
     * before setInterfaceId only logs.
     */
    private int mInterfaceId;
    /**
     * Passed unchanged to every use-case call. It is null until setResponder runs.
     */
    private ResponseCallback mResponder;
    /**
     * Filled by field injection like mFirebaseUseCase, so request and setAgreementInfo need
     * injection to have happened first.
     */
    RalroDorUseCase mUseCase;
    /**
     * Single channel for ScreenAction values, written by request, onEvent and onAgree with
     * postValue.
     */
    final CustomLiveData<ScreenAction> mScreenEvent = CustomLiveData.get();

    /**
     * PROGRESSING is posted when a request starts, COMPLETED or ERROR when a result arrives, and
     * AGREED from onAgree.
     */
    public enum ScreenAction {
        AGREED,
        PROGRESSING,
        COMPLETED,
        ERROR
    }

    /**
     * Package-private no-arg constructor that CidIssuerViewModel_Factory.newInstance calls; both
     * dependencies are set afterwards.
     */
    CidIssuerViewModel() {
    }

    public void setInterfaceId(int interfaceId) {
        this.mInterfaceId = interfaceId;
    }

    public void setResponder(ResponseCallback responder) {
        this.mResponder = responder;
    }

    // Maps an interface id to its progress resource; -1 for unknown ids.
    public int getProgressId(int interfaceId) {
        int progressId;
        DcmLog.enter(TAG, "getProgressId");
        DcmLog.d(TAG, "getProgressIdinterface id: " + interfaceId);
        // Only the odd ids from 7 to 21 map to a constant. For example 11 yields
        // Defaults.PROGRESS_ID_11, while 8 or 23 reach the final else and return -1.
        if (interfaceId != 7) {
            if (interfaceId == 9) {
                progressId = Defaults.PROGRESS_ID_9;
            } else if (interfaceId == 11) {
                progressId = Defaults.PROGRESS_ID_11;
            } else if (interfaceId == 13) {
                progressId = Defaults.PROGRESS_ID_13;
            } else if (interfaceId == 15) {
                progressId = Defaults.PROGRESS_ID_15;
            } else if (interfaceId == 17) {
                progressId = Defaults.PROGRESS_ID_17;
            } else if (interfaceId == 19) {
                progressId = Defaults.PROGRESS_ID_19;
            } else if (interfaceId == 21) {
                progressId = Defaults.PROGRESS_ID_21;
            } else {
                DcmLog.d(TAG, "getProgressIdinterface id invalid");
                DcmLog.exit(TAG, "getProgressId");
                // Returns early with its own exit log, so the shared exit at the end runs only for
                // mapped ids.
                return -1;
            }
        } else {
            progressId = Defaults.PROGRESS_ID_7;
        }
        DcmLog.exit(TAG, "getProgressId");
        return progressId;
    }

    /**
     * EventBus calls this only while the instance is registered, through registerEvent or
     * otherwise; every ResponseBaseData posted in that time ends up here.
     */
    @Subscribe
    public void onEvent(ResponseBaseData response) {
        DcmLog.enter(TAG, "onEvent ResponseBaseData ");
        int resultValue = response.getResultValue();
        DcmLog.d(TAG, "onEvent ResponseBaseData result value: " + resultValue);
        // Only a result value of 2 counts as success. Any other value, such as 0, 1 or 3, posts
        // ERROR.
        if (2 == resultValue) {
            this.mScreenEvent.postValue(ScreenAction.COMPLETED);
        } else {
            this.mScreenEvent.postValue(ScreenAction.ERROR);
        }
        DcmLog.exit(TAG, "onEvent ResponseBaseData ");
    }

    /**
     * greenrobot EventBus throws an EventBusException if a subscriber that is already registered
     * registers again, so calls must pair with unregisterEvent.
     */
    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    public void unregisterEvent() {
        EventBus.getDefault().unregister(this);
    }

    // Dispatches the request to the use case according to the current interface id.
    public void request(RequestBaseData requestBaseData) {
        DcmLog.enter(TAG, "request");
        int interfaceId = this.mInterfaceId;
        // Each known id posts PROGRESSING before it casts the request. A request object of the
        // wrong type therefore throws a ClassCastException after PROGRESSING has already been
        // posted. An id outside 7, 9, 11, …, 21 falls through every branch and posts nothing.
        if (interfaceId != 7) {
            if (interfaceId != 9) {
                if (interfaceId != 11) {
                    if (interfaceId != 13) {
                        if (interfaceId != 15) {
                            if (interfaceId != 17) {
                                if (interfaceId != 19) {
                                    if (interfaceId == 21) {
                                        this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                                        RequestSetPrimaryCardData setPrimaryCardData = (RequestSetPrimaryCardData) requestBaseData;
                                        this.mUseCase.requestSetPrimaryCard(setPrimaryCardData.getPackageName(), setPrimaryCardData.getCid(), setPrimaryCardData.getCtype(), setPrimaryCardData.getUserNo(), this.mResponder);
                                    }
                                } else {
                                    this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                                    RequestDeleteCardData deleteCardData = (RequestDeleteCardData) requestBaseData;
                                    this.mUseCase.requestDeleteCard(deleteCardData.getPackageName(), deleteCardData.getCid(), deleteCardData.getCtype(), deleteCardData.getUserNo(), this.mResponder);
                                }
                            } else {
                                this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                                RequestPullCardData pullCardData = (RequestPullCardData) requestBaseData;
                                // Pull, update and set requests send uid, pwd and main, while
                                // check, delete and set-primary send userNo, and store sends pwd
                                // and userNo.
                                this.mUseCase.requestPullCard(pullCardData.getPackageName(), pullCardData.getCid(), pullCardData.getCtype(), pullCardData.getUid(), pullCardData.getPwd(), pullCardData.getMain(), this.mResponder);
                            }
                        } else {
                            this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                            RequestStoreCardData storeCardData = (RequestStoreCardData) requestBaseData;
                            this.mUseCase.requestStoreCard(storeCardData.getPackageName(), storeCardData.getCid(), storeCardData.getCtype(), storeCardData.getPwd(), storeCardData.getUserNo(), this.mResponder);
                        }
                    } else {
                        this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                        RequestUpdateCardData updateCardData = (RequestUpdateCardData) requestBaseData;
                        this.mUseCase.requestUpdateCard(updateCardData.getPackageName(), updateCardData.getCid(), updateCardData.getCtype(), updateCardData.getUid(), updateCardData.getPwd(), updateCardData.getMain(), this.mResponder);
                    }
                } else {
                    this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                    RequestSetCardData setCardData = (RequestSetCardData) requestBaseData;
                    this.mUseCase.requestSetCard(setCardData.getPackageName(), setCardData.getCid(), setCardData.getCtype(), setCardData.getUid(), setCardData.getPwd(), setCardData.getMain(), this.mResponder);
                }
            } else {
                this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
                RequestCheckCardData checkCardData = (RequestCheckCardData) requestBaseData;
                this.mUseCase.requestCheckCard(checkCardData.getPackageName(), checkCardData.getCid(), checkCardData.getCtype(), checkCardData.getUserNo(), this.mResponder);
            }
        } else {
            this.mScreenEvent.postValue(ScreenAction.PROGRESSING);
            RequestInitializeData initializeData = (RequestInitializeData) requestBaseData;
            // Only the id-7 branch calls EventBusUtil.setEventbusRegister, passing true and this
            // instance, and it does so before the use-case call.
            EventBusUtil.setEventbusRegister(true, this);
            this.mUseCase.requestInitialize(initializeData.getPackageName(), this.mResponder);
        }
        DcmLog.exit(TAG, "request");
    }

    public void onAgree() {
        DcmLog.enter(TAG, "onAgree ");
        this.mScreenEvent.postValue(ScreenAction.AGREED);
        DcmLog.exit(TAG, "onAgree ");
    }

    /**
     * Despite the name, the only work done here is mUseCase.release(); no field is set.
     */
    public void setAgreementInfo() {
        DcmLog.enter(TAG, "setAgreementInfo ");
        this.mUseCase.release();
        DcmLog.exit(TAG, "setAgreementInfo ");
    }

    /**
     * Forwards the name unchanged. mFirebaseUseCase must already be injected.
     */
    public void sendStartupParamEvent(String eventName) {
        this.mFirebaseUseCase.sendNamedEvent(eventName);
    }
}
