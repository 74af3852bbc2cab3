/*
 * Static setters that write CheckCardTask's package-private felicaService and cardRepository; both
 * must be set before the task runs, because checkCard uses them.
 */
package app.cardissue;

import felica2.FelicaCardApi;
import app.store.AppDataStore;

public abstract class CheckCardTaskInjector implements dagger.MembersInjector {

    public static void setCardRepository(CheckCardTask instance, AppDataStore object){
        instance.cardRepository = object;
    }

    public static void setFelicaService(CheckCardTask instance, FelicaCardApi object){
        instance.felicaService = object;
    }

}
