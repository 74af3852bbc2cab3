package jp.normenia.android.ui.modelchange;

import app.card.register.DepositCardEvent;

import analytics.FirebaseEventUseCase;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.lifecycle.HiltViewModel;

import jp.normenia.android.domain.tasks.data.http.brand.IssuerInfo;
import jp.normenia.android.shared.log.DcmLog;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.livedata.CustomLiveData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.withdraw.WithdrawCardUseCase;
import app.withdraw.WithdrawResult;

/**
 * Hilt creates this view model through WithdrawDcardMiniViewModel_Factory. The three fields below
 * stay null until that factory has injected them, so no method may run on an instance made with
 * new alone.
 */
@HiltViewModel
public class WithdrawDcardMiniViewModel extends ViewModel {

	/**
	 * These fields are package-private because WithdrawDcardMiniViewModel_MembersInjector assigns
	 * them directly. Making them private would stop that injector from compiling.
	 */
	CustomizeModelGetter mCustomizeModelGetter;
	WithdrawCardUseCase mWithdrawCardUseCase;
	FirebaseEventUseCase mFirebaseUseCase;
	private final String TAG = "WithdrawDcardMiniViewModel";

	WithdrawDcardMiniViewModel() {
	}

	@Override
	protected void onCleared() {
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onCleared();
	}

	public void doRetry() {
		DcmLog.enter(TAG, "doRetry");
		// register(this) runs only while isRegistered(this) is false, so repeated taps call it
		// once. Each onEvent below reverses the guard and calls unregister(this) only while
		// isRegistered(this) is true.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		mWithdrawCardUseCase.retry();
		DcmLog.exit(TAG, "doRetry");
	}

	public void doWithdrawCard(String issuerCode,String patternNumber,String password,boolean isDPayStartup) {
		DcmLog.enter(TAG, "doWithdrawCard");
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// issuerCode, patternNumber, password and isDPayStartup pass through unchanged. The
		// leading 1 and the null are fixed in this call for every request.
		mWithdrawCardUseCase.startWithdraw(1, issuerCode,patternNumber,password,null,isDPayStartup);
		DcmLog.exit(TAG, "doWithdrawCard");
	}

	/**
	 * 遷移先画面 を指定するための列挙体
	 */
	public enum ScreenAction {
		/** ネットワーク暗証番号の取得方法画面へ遷移 */
		NETWORK_PASSWORD_HINT,
		/** dカード mini登録へ遷移 */
		REGIST_DCARD_MINI,
		/** 前の画面へ戻る */
		BACK,
	}
	/** 遷移先画面を保持する ライブデータ */
	final CustomLiveData<ScreenAction> mTapButtonData = CustomLiveData.get();



	final CustomLiveData<DepositCardEvent> mGetCardListLiveData = CustomLiveData.get();
	final CustomLiveData<WithdrawResult> mWithdrawDalteTecData = CustomLiveData.get();
	public final CustomLiveData<String> mPasswordText = CustomLiveData.get();

	public void onClickNetworkPasswordHint() {
		DcmLog.enter(TAG, "onClickNetworkPasswordHint");
		mTapButtonData.postValue(ScreenAction.NETWORK_PASSWORD_HINT);
		DcmLog.exit(TAG, "onClickNetworkPasswordHint");
	}
	public void onClickRegistDcardMini() {
		DcmLog.enter(TAG, "onClickRegistDcardMini");
		mTapButtonData.postValue(ScreenAction.REGIST_DCARD_MINI);
		mFirebaseUseCase.sendSingleEvent("click_load_dpayment");
		DcmLog.exit(TAG, "onClickRegistDcardMini");
	}

	public void onClickBack() {
		DcmLog.enter(TAG, "onClickBack");
		mTapButtonData.postValue(ScreenAction.BACK);
		DcmLog.exit(TAG, "onClickBack");
	}
	/**
	 * This posts the same action as onClickRegistDcardMini but sends no analytics event.
	 */
	public void onPreCheck() {
		DcmLog.enter(TAG, "onPreCheck ");
		mTapButtonData.postValue(ScreenAction.REGIST_DCARD_MINI);
		DcmLog.exit(TAG, "onPreCheck ");
	}
	/**
	 * 受け取った イベントを ライブデータへ通知します
	 */
	@Subscribe
	public void onEvent(DepositCardEvent depositCardEvent) {
		DcmLog.enter(TAG, "onEvent(GetCardCidInfoEvent)");
		// This is the doRetry guard inverted. unregister(this) runs only while isRegistered(this)
		// is true, so a second event does not repeat it.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		mGetCardListLiveData.postValue(depositCardEvent);
		DcmLog.exit(TAG, "onEvent(GetCardCidInfoEvent)");
	}
	@Subscribe
	public void onEvent(WithdrawResult WithdrawCardResult) {
		DcmLog.enter(TAG, "onEvent(WithdrawDalteTecEvent)");
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}

		mWithdrawDalteTecData.postValue(WithdrawCardResult);
		DcmLog.exit(TAG, "onEvent(WithdrawDalteTecEvent)");
	}

	public CustomizeModelGetter getCustomizeModelGetter() {
		DcmLog.enter(TAG, "getCustomizeModelGetter");
		DcmLog.exit(TAG, "getCustomizeModelGetter");
		return mCustomizeModelGetter;
	}

	/**
	 * 画面表示イベントを送信します.
	 *
	 * @param screenName 画面名
	 * @param screenType 画面種別
	 * @param screenId 画面コード
	 * @param category 補足情報
	 * @param cardName カード情報
	 */
	public void sendScreenDisplayEvent(String screenName, String screenType, String screenId, String category,CharSequence cardName) {
		mFirebaseUseCase.sendScreenViewEvent(screenName, screenType, screenId, category);
		// A null cardName is passed on as null. Otherwise its text is sent through toString().
		mFirebaseUseCase.sendCardNameScreenEvent(screenName, screenType, screenId, category, cardName ==null? null :cardName.toString());
	}
	/**
	 * カード設定実行イベントを送信します.
	 *
	 * @param screenName 画面名
	 * @param screenType 画面種別
	 * @param screenId 画面コード
	 * @param category 補足情報
	 * @param issuerInfo 発行者情報
	 */
	public void sendExecSetCardEvent(String screenName, String screenType, String screenId, String category,IssuerInfo issuerInfo) {
		mFirebaseUseCase.sendExecSetCardEvent(screenName, screenType, screenId, category,issuerInfo);
	}
	public void setUserPropertyParam(String name, String value) {
		mFirebaseUseCase.sendPairEvent(name,value);
	}
}
