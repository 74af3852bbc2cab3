package app.cardinfo.cooperation;

import app.card2.DeleteDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IssueDalteTecTask;
import app.card2.WithdrawDalteTecTask;
import app.store.AppDataStore;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.CardDeleteTask;
import jp.normenia.android.domain.tasks.CardSetTask;
import login.contract.LoginStatusContract;
import analytics.AnalyticsLogger;

/**
 * Each setter overwrites one field without a null check. Go by the parameter type when wiring:
 * cidTask holds a DeleteDalteTecTask, withdrawTask an IssueDalteTecTask, cardListTask a
 * WithdrawDalteTecTask, cardSaveTask a GetDalteTecInfoTask, cardInfoTask a GetCardCidListTask,
 * and cardDetailTask a CardDeleteTask.
 */
public abstract class CardTaskInjector implements dagger.MembersInjector {

  public static void injectCardDetailTask(PullDcardCooperationTask instance, CardDeleteTask cardDetailTask) {
    instance.cardDetailTask = cardDetailTask;
  }

  public static void injectRegisterTask(PullDcardCooperationTask instance, CardSetTask registerTask) {
    instance.registerTask = registerTask;
  }

  public static void injectCidTask(PullDcardCooperationTask instance, DeleteDalteTecTask cidTask) {
    instance.cidTask = cidTask;
  }

  public static void injectDeviceState(PullDcardCooperationTask instance, LoginStatusContract deviceState) {
    instance.deviceState = deviceState;
  }

  public static void injectUserProperties(PullDcardCooperationTask instance, AnalyticsLogger userProperties) {
    instance.userProperties = userProperties;
  }

  public static void injectCardInfoTask(PullDcardCooperationTask instance, GetCardCidListTask cardInfoTask) {
    instance.cardInfoTask = cardInfoTask;
  }

  public static void injectCardSaveTask(PullDcardCooperationTask instance, GetDalteTecInfoTask cardSaveTask) {
    instance.cardSaveTask = cardSaveTask;
  }

  public static void injectSlotStore(PullDcardCooperationTask instance, AppDataStore slotStore) {
    instance.slotStore = slotStore;
  }

  public static void injectWithdrawTask(PullDcardCooperationTask instance, IssueDalteTecTask withdrawTask) {
    instance.withdrawTask = withdrawTask;
  }

  public static void injectFelicaService(PullDcardCooperationTask instance, FelicaCardApi felicaService) {
    instance.felicaService = felicaService;
  }

  public static void injectCardListTask(PullDcardCooperationTask instance, WithdrawDalteTecTask cardListTask) {
    instance.cardListTask = cardListTask;
  }
}
