/*
 * Static setters that assign each collaborator of OnlinePaymentConfirmUseCase into its
 * package-private field, which is why the injector sits in the same package. On an instance
 * created by the factory, use case methods that need a collaborator whose setter has not yet run
 * will hit a null field. Each setter overwrites any previous value and does no null check.
 */
package paymentconfirm;

import app.onlinepayment.OnlinePaymentTask;
import app.store.AppDataStore;
import app.tasks.ChipInfoLoaderTask;
import errormessage.HttpServiceGateway;
import login.LoginStatusStore;

import netsettle.NetSettleSeqStore;

public abstract class OnlinePaymentConfirmUseCaseMembersInjector implements dagger.MembersInjector {

    public static void setNetSettleSeqStore(OnlinePaymentConfirmUseCase instance, NetSettleSeqStore netSettleSeqStore) {
        instance.netSettleSeqStore = netSettleSeqStore;
    }

    public static void setPaymentTask(OnlinePaymentConfirmUseCase instance, OnlinePaymentTask paymentTask) {
        instance.paymentTask = paymentTask;
    }

    public static void setLoginSession(OnlinePaymentConfirmUseCase instance, LoginStatusStore loginSession) {
        instance.loginSession = loginSession;
    }

    public static void setResourceStore(OnlinePaymentConfirmUseCase instance, AppDataStore resourceStore) {
        instance.resourceStore = resourceStore;
    }

    public static void setPaymentCalculator(OnlinePaymentConfirmUseCase instance, HttpServiceGateway paymentCalculator) {
        instance.paymentCalculator = paymentCalculator;
    }

    public static void setChipInfoLoader(OnlinePaymentConfirmUseCase instance, ChipInfoLoaderTask chipInfoLoader) {
        instance.chipInfoLoader = chipInfoLoader;
    }
}
