/*
 * Static setters write each collaborator straight into the package-private fields of a
 * WithdrawDalteTecTask, which works only because both classes share a package. All seven setters
 * should run before the task executes: withdrawInBackground dereferences cardStore,
 * felicaController and cardOperator without null checks, and it passes httpServiceGateway and
 * ids06Client to the requesters.
 */
package app.card2;

import app.card.register.CardRepository;

import analytics.AnalyticsLogger;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;
import app.auth2.UserAuthentication;
import app.store.AppDataStore;

public abstract class WithdrawDalteTecTaskInjector implements dagger.MembersInjector {

	public static void setCardOperator(WithdrawDalteTecTask instance, UserAuthentication cardOperator) {
		// finallyCardOperation tolerates a null cardOperator, but preCardOperation and the
		// requester calls do not.
		instance.cardOperator = cardOperator;
	}

	public static void setIds06Client(WithdrawDalteTecTask instance, LoginStatusContract ids06Client) {
		instance.ids06Client = ids06Client;
	}

	public static void setAuditLogger(WithdrawDalteTecTask instance, AnalyticsLogger auditLogger) {
		instance.auditLogger = auditLogger;
	}

	public static void setHttpServiceGateway(WithdrawDalteTecTask instance, HttpServiceGateway httpServiceGateway) {
		instance.httpServiceGateway = httpServiceGateway;
	}

	public static void setCardStore(WithdrawDalteTecTask instance, AppDataStore cardStore) {
		instance.cardStore = cardStore;
	}

	public static void setRecoveryInfoStore(WithdrawDalteTecTask instance, CardRepository recoveryInfoStore) {
		// Read only when a requester reports a non-zero recovery code, through
		// setupRecoveryRequest.
		instance.recoveryInfoStore = recoveryInfoStore;
	}

	public static void setFelicaController(WithdrawDalteTecTask instance, FelicaCardApi felicaController) {
		instance.felicaController = felicaController;
	}
}
