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
 * runInBackground and cleanUp use mFelicaCardApi, mAuthentication, mCardRepository and the other
 * fields without null checks, so each must be set before the task executes.
 */
public abstract class PreDepositTaskInjector implements dagger.MembersInjector {

	public static void a(PreDepositCardListTask instance, UserAuthentication mAuthentication) {
		instance.mAuthentication = mAuthentication;
	}

	public static void b(PreDepositCardListTask instance, AnalyticsLogger mErrorReportGateway) {
		instance.mErrorReportGateway = mErrorReportGateway;
	}

	public static void c(PreDepositCardListTask instance, CardInfoRepository mCardInfoMapper) {
		instance.mCardInfoMapper = mCardInfoMapper;
	}

	public static void d(PreDepositCardListTask instance, GetMainDalteTecInfoTask mGetMainDalteTecInfoTask) {
		instance.mGetMainDalteTecInfoTask = mGetMainDalteTecInfoTask;
	}

	public static void e(PreDepositCardListTask instance, HttpServiceGateway mHttpServiceGateway) {
		instance.mHttpServiceGateway = mHttpServiceGateway;
	}

	public static void f(PreDepositCardListTask instance, AppDataStore mCardRepository) {
		instance.mCardRepository = mCardRepository;
	}

	public static void g(PreDepositCardListTask instance, CardRepository mCardInfoStore) {
		instance.mCardInfoStore = mCardInfoStore;
	}

	public static void h(PreDepositCardListTask instance, FelicaCardApi mFelicaCardApi) {
		instance.mFelicaCardApi = mFelicaCardApi;
	}
}
