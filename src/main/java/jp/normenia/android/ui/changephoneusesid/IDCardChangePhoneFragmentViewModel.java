/*
 * Runs a screen that deposits a card using a network password. Clicks post actions to mEvent, and
 * startDepositCard passes the stored card info and password text to DepositCardUseCase. The result
 * comes back through the default EventBus to onEvent. The view model registers itself on the bus
 * before each start or retry, and unregisters on the first result and in onCleared, so it receives
 * no results outside that window. setDepositCardInfo must be called before a deposit can start,
 * and analytics go through FirebaseEventUseCase.
 */
package jp.normenia.android.ui.changephoneusesid;

import app.card.register.DepositCardUseCase;

import app.card.register.ResultTransition;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@HiltViewModel
public class IDCardChangePhoneFragmentViewModel extends ViewModel {
	private final static String TAG = "IDCardChangePhoneFragmentViewModel";
	CustomizeModelGetter mCustomizeModelGetter;
	DepositCardUseCase mDepositCardUseCase;
	FirebaseEventUseCase mFirebaseUseCase;

	/**
	 * Card to deposit. It stays null until setDepositCardInfo is called, and while it is null
	 * startDepositCard only registers and sendScreenDisplayEvent skips the card-name event.
	 */
	private DalteTecInfo mDepositCardInfo;
	/**
	 * One-shot actions that the fragment observes. They are sent with postValue, so callers on any
	 * thread can use it.
	 */
	final CustomLiveData<IDCardChangePhoneAction> mEvent = CustomLiveData.get();
	final CustomLiveData<ResultTransition> mDepositCardEvent = CustomLiveData.get();
	/**
	 * Public so the view can write the typed password. Its current value is read once, when
	 * startDepositCard hands it to the use case.
	 */
	public final CustomLiveData<String> mPasswordText = CustomLiveData.get();

	/**
	 * Hilt sets the three package-private fields after construction, so they are still null inside
	 * this constructor.
	 */
	IDCardChangePhoneFragmentViewModel() {}

	private void setEventbusRegister(boolean isRegister) {
		final String methodName = "setEventbusRegister";
		DcmLog.enter(TAG, methodName + " isRegist : " + isRegister);
		EventBus eventBus = EventBus.getDefault();
		if (eventBus == null) {
			DcmLog.exit(TAG, methodName + " eventBus is null");
			return;
		}
		// The isRegistered checks make repeated calls harmless: a second register or an extra
		// unregister does nothing.
		if (!eventBus.isRegistered(this) && isRegister) {
			eventBus.register(this);
			DcmLog.d(TAG, methodName + " eventBus register");
		} else if (eventBus.isRegistered(this) && !isRegister) {
			eventBus.unregister(this);
			DcmLog.d(TAG, methodName + " eventBus unregister");
		}
		DcmLog.exit(TAG, methodName);
	}

	public void doRetry() {
		final String methodName = "doRetry";
		DcmLog.enter(TAG, methodName);
		// Registers before retrying so that the result event posted by the use case is received.
		setEventbusRegister(true);
		mDepositCardUseCase.retry();
		DcmLog.exit(TAG, methodName);
	}

	void setDepositCardInfo(DalteTecInfo depositCardInfo) {
		mDepositCardInfo = depositCardInfo;
	}

	public void onClickNetworkPasswordHint() {
		final String methodName = "onClickNetworkPasswordHint";
		DcmLog.enter(TAG, methodName);
		mEvent.postValue(IDCardChangePhoneAction.NETWORK_PASSWORD_HINT);
		DcmLog.exit(TAG, methodName);
	}

	public void onClickProcessChangeAction() {
		DcmLog.enter(TAG, "onClickProcessChangeAction");
		mEvent.postValue(IDCardChangePhoneAction.PROCESS_CHANGE_ACTION);
		mFirebaseUseCase.sendSingleEvent("click_save_dpayment");
		DcmLog.exit(TAG, "onClickProcessChangeAction");
	}

	@Subscribe
	public void onEvent(ResultTransition depositCardEvent) {
		DcmLog.enter(TAG, "onEvent:DepositCardEvent");
		// Unregistering first means only one result is handled per start or retry.
		setEventbusRegister(false);
		// Example: a null result or code 0 moves to the completion screen, while code 5 goes to
		// mDepositCardEvent for error handling and returns early.
		if (depositCardEvent.getResult() != null && depositCardEvent.getResult().getCode() != 0) {
			mDepositCardEvent.postValue(depositCardEvent);
			return;
		}
		mEvent.postValue(IDCardChangePhoneAction.ON_MOVE_TO_COMPLETE_SCREEN);
		DcmLog.exit(TAG, "onEvent:DepositCardEvent");
	}

	/**
	 * Performs the same steps as startDepositCard, which is package-private.
	 */
	public void onPreCheck() {
		DcmLog.enter(TAG, "onPreCheck ");
		startDepositCard();
		DcmLog.exit(TAG, "onPreCheck ");
	}

	public void setUserPropertyParam(String keyName, String value) {
		mFirebaseUseCase.sendPairEvent(keyName, value);
	}

	public void sendScreenDisplayEvent(String firebaseScreenName, String firebaseFuncName, String firebaseThisLabel, String firebaseNextLabel) {
		mFirebaseUseCase.sendScreenViewEvent(firebaseScreenName, firebaseFuncName, firebaseThisLabel, firebaseNextLabel);
		// Sends the card-name variant only when card info has been set.
		if (mDepositCardInfo != null) {
			mFirebaseUseCase.sendCardNameScreenEvent(firebaseScreenName, firebaseFuncName, firebaseThisLabel, firebaseNextLabel, mDepositCardInfo.getConvertNameForFirebase());
		}
	}

	void startDepositCard() {
		final String methodName = "startDepositCard";

		DcmLog.enter(TAG, methodName);
		setEventbusRegister(true);
		// Without card info, no LOADING action is posted and no deposit starts, yet the view model
		// stays registered until a result arrives or onCleared runs.
		if (mPasswordText != null && mDepositCardInfo != null) {
			mEvent.postValue(IDCardChangePhoneAction.LOADING);
			mDepositCardUseCase.startDepositCard(mDepositCardInfo, mPasswordText.getValue());
		}
		DcmLog.exit(TAG, methodName);
    }

	@Override
	protected void onCleared() {
		// Unregisters so the bus keeps no reference to a cleared view model.
		setEventbusRegister(false);
		super.onCleared();
	}

    /**
     * Values posted to mEvent for the fragment to act on.
     */
    enum IDCardChangePhoneAction {
		NETWORK_PASSWORD_HINT,
		PROCESS_CHANGE_ACTION,
        ON_MOVE_TO_COMPLETE_SCREEN,
        LOADING
    }
}
