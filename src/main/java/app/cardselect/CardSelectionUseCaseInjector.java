/*
 * Static setters that each write one of CardSelectionUseCase's package-private collaborator
 * fields, one setter per field. They must run before the use case's methods, because those methods
 * dereference the fields without null checks and would throw NullPointerException. This class is
 * in the same package, which lets it reach those fields.
 */
package app.cardselect;

import auth.usecase.AuthDevice;

import app.auth2.UserAuthentication;
import app.card.register.CardImageLoader;
import app.store.AppDataStore;

import cardmanager.CardManager;

import errormessage.HttpServiceGateway;

import jp.normenia.android.domain.tasks.GetIssuerInfoTask;
import jp.normenia.android.domain.tasks.ProxyStatusTask;

import mvno.MvnoChecker;

public abstract class CardSelectionUseCaseInjector implements dagger.MembersInjector {
    public static void setAuthDevice(CardSelectionUseCase cardSelectionUseCase, AuthDevice authDevice) {
        cardSelectionUseCase.authDevice = authDevice;
    }

    public static void setNetSettleProvider(CardSelectionUseCase cardSelectionUseCase, NetSettleInfoProvider netSettleProvider) {
        cardSelectionUseCase.netSettleProvider = netSettleProvider;
    }

    public static void setCardManager(CardSelectionUseCase cardSelectionUseCase, CardManager cardManager) {
        cardSelectionUseCase.cardManager = cardManager;
    }

    /**
     * retryGetIssuerInfo reruns this same instance with the request set on it earlier, so
     * replacing it between a request and a retry loses that request.
     */
    public static void setIssuerInfoTask(CardSelectionUseCase cardSelectionUseCase, GetIssuerInfoTask issuerInfoTask) {
        cardSelectionUseCase.issuerInfoTask = issuerInfoTask;
    }

    /**
     * exchangeInterfaceId calls exchangeInterfaceId on this object.
     */
    public static void setInterfaceIdMapper(CardSelectionUseCase cardSelectionUseCase, HttpServiceGateway interfaceIdMapper) {
        cardSelectionUseCase.interfaceIdMapper = interfaceIdMapper;
    }

    /**
     * Used for the campaign clear, unlockAll, the first-contact flag and the stored-card lookup in
     * isDuplicateDcmx.
     */
    public static void setPermissionStore(CardSelectionUseCase cardSelectionUseCase, AppDataStore permissionStore) {
        cardSelectionUseCase.permissionStore = permissionStore;
    }

    public static void setMvnoChecker(CardSelectionUseCase cardSelectionUseCase, MvnoChecker mvnoChecker) {
        cardSelectionUseCase.mvnoChecker = mvnoChecker;
    }

    public static void setCardImageLoader(CardSelectionUseCase cardSelectionUseCase, CardImageLoader cardImageLoader) {
        cardSelectionUseCase.cardImageLoader = cardImageLoader;
    }

    /**
     * Its callback and request are set again on every proxy status run, so a replacement instance
     * needs no setup here.
     */
    public static void setProxyStatusTask(CardSelectionUseCase cardSelectionUseCase, ProxyStatusTask proxyStatusTask) {
        cardSelectionUseCase.proxyStatusTask = proxyStatusTask;
    }

    public static void setUserAuthentication(CardSelectionUseCase cardSelectionUseCase, UserAuthentication userAuthentication) {
        cardSelectionUseCase.userAuthentication = userAuthentication;
    }
}
