/*
 * Assigns each IssueDalteTecTask dependency field directly, with one static method per field and
 * no checks, so a later call replaces an earlier value.
 */
package app.card2;

import app.auth2.UserAuthentication;
import app.card.register.CardRepository;
import analytics.AnalyticsLogger;
import app.store.AppDataStore;
import errormessage.HttpServiceGateway;
import felica2.FelicaCardApi;
import login.contract.LoginStatusContract;

/**
 * Static setters that fill the package-private dependency fields of IssueDalteTecTask. All of
 * them must be set before the task runs, because issueCard dereferences them without null checks.
 */
public abstract class IssueDalteTecTaskInjector implements dagger.MembersInjector {

    /**
     * userAuthentication is initialized with the task type at the start of each run and finalized
     * in the task's finally block.
     */
    public static void setUserAuthentication(IssueDalteTecTask task, UserAuthentication userAuthentication) {
        task.userAuthentication = userAuthentication;
    }

    public static void setCardHelper(IssueDalteTecTask task, LoginStatusContract cardHelper) {
        task.cardHelper = cardHelper;
    }

    /**
     * The task runs this sub-task synchronously when it revives the main card after an issue-limit
     * error.
     */
    public static void setSubTaskRunner(IssueDalteTecTask task, EnableDalteTecTask subTaskRunner) {
        task.subTaskRunner = subTaskRunner;
    }

    public static void setReporter(IssueDalteTecTask task, AnalyticsLogger reporter) {
        task.reporter = reporter;
    }

    /**
     * The task passes this gateway to the IDS05 requester together with the login contract and the
     * authentication.
     */
    public static void setIds05Source(IssueDalteTecTask task, HttpServiceGateway ids05Source) {
        task.ids05Source = ids05Source;
    }

    public static void setCardData(IssueDalteTecTask task, AppDataStore cardData) {
        task.cardData = cardData;
    }

    /**
     * recoveryStore holds the recovery info and the main-card flag, while cardData supplies card
     * data, retry settings and the recovery info read during revival.
     */
    public static void setRecoveryStore(IssueDalteTecTask task, CardRepository recoveryStore) {
        task.recoveryStore = recoveryStore;
    }

    /**
     * The task starts this session at the beginning of each run and also passes it to the issue
     * requester.
     */
    public static void setFelicaSession(IssueDalteTecTask task, FelicaCardApi felicaSession) {
        task.felicaSession = felicaSession;
    }
}
