/*
 * Static setters that assign CardOperation's package-private dependency fields on an instance, one
 * field each. Because they take the base type, the same setters serve DeleteOldCardOperation and
 * DeleteDalteTecOperation. No argument is checked, and the order of the calls does not matter.
 */
package initsetting;

import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.customize.CustomizeInfoEnvironment;
import custominfo.CardManager;
import app.store.AppDataStore;
import felica2.FelicaCardApi;

public abstract class CardOperationMembersInjector implements dagger.MembersInjector {
    /**
     * The store read by updateSlot and handleInterrupt. It also holds the slot records and
     * recovery info that DeleteOldCardOperation uses.
     */
    public static void setSlotStore(CardOperation instance, AppDataStore slotStore) {
        instance.slotStore = slotStore;
    }

    public static void setCardInfoStore(CardOperation instance, FelicaCardApi cardInfoStore) {
        instance.cardInfoStore = cardInfoStore;
    }

    /**
     * The task that fetchCidList runs and reads the card info holder from.
     */
    public static void setCidListTask(CardOperation instance, GetCardCidListTask cidListTask) {
        instance.cidListTask = cidListTask;
    }

    public static void setDalteTecTask(CardOperation instance, GetDalteTecInfoTask dalteTecTask) {
        instance.dalteTecTask = dalteTecTask;
    }

    /**
     * The CardManager that fetchCustomizeInfo runs its download request through.
     */
    public static void setCustomizeTask(CardOperation instance, CardManager customizeTask) {
        instance.customizeTask = customizeTask;
    }

    public static void setCustomizeController(CardOperation instance, CustomizeInfoEnvironment customizeController) {
        instance.customizeController = customizeController;
    }
}
