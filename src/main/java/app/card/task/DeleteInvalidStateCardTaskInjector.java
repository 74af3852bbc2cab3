/*
 * Static setters assign each dependency of a DeleteInvalidStateCardTask into its package-private
 * @Inject fields, one per method. They have to run before the task executes, because
 * doInBackground calls felicaCardApi and cardRepository and deleteCardByList drives cardOperation.
 */
package app.card.task;

import app.auth2.UserAuthentication;

import app.card2.DeleteDalteTecTask;

import analytics.AnalyticsLogger;

import app.store.AppDataStore;

import errormessage.HttpServiceGateway;

import felica2.FelicaCardApi;

public abstract class DeleteInvalidStateCardTaskInjector implements dagger.MembersInjector {

    /**
     * This single DeleteDalteTecTask is reused for every queued card, with new parameters set
     * before each delete.
     */
    public static void setCardOperation(DeleteInvalidStateCardTask instance, DeleteDalteTecTask cardOperation) {
        instance.cardOperation = cardOperation;
    }

    public static void setResultLogger(DeleteInvalidStateCardTask instance, AnalyticsLogger resultLogger) {
        instance.resultLogger = resultLogger;
    }

    public static void setFelicaCardApi(DeleteInvalidStateCardTask instance, FelicaCardApi felicaCardApi) {
        instance.felicaCardApi = felicaCardApi;
    }

    public static void setStateManager(DeleteInvalidStateCardTask instance, UserAuthentication stateManager) {
        instance.stateManager = stateManager;
    }

    public static void setCardRepository(DeleteInvalidStateCardTask instance, AppDataStore cardRepository) {
        instance.cardRepository = cardRepository;
    }

    public static void setHttpServiceGateway(DeleteInvalidStateCardTask instance, HttpServiceGateway httpServiceGateway) {
        instance.httpServiceGateway = httpServiceGateway;
    }

}
