/*
 * Static setters that write collaborators straight into the package-visible fields of a
 * PullDcardCooperationTask, one setter per field. Nothing in them enforces an order, so they can
 * be called in any sequence, and the last call for a field wins. Several field names differ from
 * the parameter type, so the mapping is not obvious from the type alone.
 */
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
 * Each setter overwrites one field without a null check.
 */
public abstract class CardTaskInjector implements dagger.MembersInjector {

  public static void injectCardDeleteTask(PullDcardCooperationTask instance, CardDeleteTask cardDeleteTask) {
    instance.cardDeleteTask = cardDeleteTask;
  }

  /**
   * The CardSetTask goes into the field named registerTask.
   */
  public static void injectRegisterTask(PullDcardCooperationTask instance, CardSetTask registerTask) {
    instance.registerTask = registerTask;
  }

  public static void injectDeleteDalteTecTask(PullDcardCooperationTask instance, DeleteDalteTecTask deleteDalteTecTask) {
    instance.deleteDalteTecTask = deleteDalteTecTask;
  }

  /**
   * The LoginStatusContract goes into the field named deviceState.
   */
  public static void injectDeviceState(PullDcardCooperationTask instance, LoginStatusContract deviceState) {
    instance.deviceState = deviceState;
  }

  /**
   * The AnalyticsLogger goes into the field named userProperties.
   */
  public static void injectUserProperties(PullDcardCooperationTask instance, AnalyticsLogger userProperties) {
    instance.userProperties = userProperties;
  }

  public static void injectCardCidListTask(PullDcardCooperationTask instance, GetCardCidListTask cardCidListTask) {
    instance.cardCidListTask = cardCidListTask;
  }

  public static void injectDalteTecInfoTask(PullDcardCooperationTask instance, GetDalteTecInfoTask dalteTecInfoTask) {
    instance.dalteTecInfoTask = dalteTecInfoTask;
  }

  /**
   * The AppDataStore goes into the field named slotStore.
   */
  public static void injectSlotStore(PullDcardCooperationTask instance, AppDataStore slotStore) {
    instance.slotStore = slotStore;
  }

  public static void injectIssueDalteTecTask(PullDcardCooperationTask instance, IssueDalteTecTask issueDalteTecTask) {
    instance.issueDalteTecTask = issueDalteTecTask;
  }

  /**
   * The FelicaCardApi goes into the field named felicaService.
   */
  public static void injectFelicaService(PullDcardCooperationTask instance, FelicaCardApi felicaService) {
    instance.felicaService = felicaService;
  }

  public static void injectWithdrawDalteTecTask(PullDcardCooperationTask instance, WithdrawDalteTecTask withdrawDalteTecTask) {
    instance.withdrawDalteTecTask = withdrawDalteTecTask;
  }
}
