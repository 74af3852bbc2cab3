/*
 * Each setter only assigns its argument to the task's same-named field, with no checks, so a null
 * argument is stored as is.
 */
package app.predeposit;

import app.card.register.CardInfoRepository;
import app.card.register.CardRepository;
import app.store.AppDataStore;
import app.tasks.GetMainDalteTecInfoTask;
import app.auth2.UserAuthentication;
import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;

/**
 * Static setters for the package-private dependency fields of PreDepositCardListTask.
 * runInBackground and cleanUp use mFelicaCardApi, mAuthentication, mAppDataStore and the other
 * fields without null checks, so each must be set before the task executes.
 */
public abstract class PreDepositTaskInjector implements dagger.MembersInjector {

	/**
	 * runInBackground reads the auth kind from this object, startAuthentication initializes it and
	 * cleanUp finalizes it.
	 */
	public static void injectMAuthentication(PreDepositCardListTask instance, UserAuthentication mAuthentication) {
		instance.mAuthentication = mAuthentication;
	}

	public static void injectMAnalyticsLogger(PreDepositCardListTask instance, AnalyticsLogger mAnalyticsLogger) {
		instance.mAnalyticsLogger = mAnalyticsLogger;
	}

	public static void injectMCardInfoRepository(PreDepositCardListTask instance, CardInfoRepository mCardInfoRepository) {
		instance.mCardInfoRepository = mCardInfoRepository;
	}

	/**
	 * Executed synchronously by the task, which then reads its main card.
	 */
	public static void injectMGetMainDalteTecInfoTask(PreDepositCardListTask instance, GetMainDalteTecInfoTask mGetMainDalteTecInfoTask) {
		instance.mGetMainDalteTecInfoTask = mGetMainDalteTecInfoTask;
	}

	public static void injectMHttpServiceGateway(PreDepositCardListTask instance, HttpServiceGateway mHttpServiceGateway) {
		// Passed to CardListRequester for the card details request.
		instance.mHttpServiceGateway = mHttpServiceGateway;
	}

	public static void injectMAppDataStore(PreDepositCardListTask instance, AppDataStore mAppDataStore) {
		instance.mAppDataStore = mAppDataStore;
	}

	public static void injectMCardRepository(PreDepositCardListTask instance, CardRepository mCardRepository) {
		instance.mCardRepository = mCardRepository;
	}

	/**
	 * Started before each card read and ended in the task's finally block.
	 */
	public static void injectMFelicaCardApi(PreDepositCardListTask instance, FelicaCardApi mFelicaCardApi) {
		instance.mFelicaCardApi = mFelicaCardApi;
	}
}
