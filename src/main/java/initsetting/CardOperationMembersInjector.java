package initsetting;

import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.customize.CustomizeInfoEnvironment;
import custominfo.CardManager;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

/**
 * Static setters for CardOperation's package-private task fields. All of them are needed before
 * run(), since none is null-checked.
 */
public abstract class CardOperationMembersInjector implements dagger.MembersInjector {
    public static void setSlotStore(CardOperation instance, AppDataStore module) {
        instance.slotStore = module;
    }

    public static void setCardInfoStore(CardOperation instance, FelicaCardApi table) {
        instance.cardInfoStore = table;
    }

    public static void setCidListTask(CardOperation instance, GetCardCidListTask task) {
        instance.cidListTask = task;
    }

    public static void setDalteTecTask(CardOperation instance, GetDalteTecInfoTask task) {
        instance.dalteTecTask = task;
    }

    public static void setCustomizeTask(CardOperation instance, CardManager task) {
        instance.customizeTask = task;
    }

    public static void setCustomizeController(CardOperation instance, CustomizeInfoEnvironment customizeController) {
        instance.customizeController = customizeController;
    }
}
