/*
 * Completes a RalroDorUseCase that RalroDorUseCaseFactory.create returned with every field unset.
 * Each static method assigns its argument straight into one field of the given instance, with no
 * checks, so a null argument leaves that field null and a second call replaces the earlier value.
 * The use case can run only after all fifteen have been called. The class is abstract and is used
 * only through these static methods.
 */
package ralrodor;

import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.cardissue.CheckCardTask;
import app.cardissue.CidIssueSetCardTask;
import app.cardissue.DeleteCardTask;
import app.cardissue.PullCardTask;
import app.cardissue.SetPrimaryCardTask;
import app.cardissue.StoreCardTask;
import app.cardissue.UpdateCardTask;
import app.startup2.InitialStatusCheckMidTask;
import app.startup2.InitialStatusCheckTask;
import app.store.AppDataStore;
import dagger.MembersInjector;
import felica2.FelicaCardApi;
import jp.normenia.android.domain.tasks.ChangeMainCardTask;
import login.contract.LoginStatusContract;

/**
 * Writes RalroDorUseCase's package-private fields directly.
 */
public abstract class RalroDorUseCaseInjector implements MembersInjector {

  /**
   * The login status contract is stored under the field name serviceState.
   */
  public static void injectServiceState(RalroDorUseCase instance, LoginStatusContract serviceState) {
    instance.serviceState = serviceState;
  }

  public static void injectSettings(RalroDorUseCase instance, AppDataStore settings) {
    instance.settings = settings;
  }

  /**
   * The FelicaCardApi is stored under the field name feliCaSession.
   */
  public static void injectFeliCaSession(RalroDorUseCase instance, FelicaCardApi feliCaSession) {
    instance.feliCaSession = feliCaSession;
  }

  public static void injectCheckCardTask(RalroDorUseCase instance, CheckCardTask checkCardTask) {
    instance.checkCardTask = checkCardTask;
  }

  /**
   * Takes a CidIssueSetCardTask, the type the setCardTask field holds.
   */
  public static void injectSetCardTask(RalroDorUseCase instance, CidIssueSetCardTask setCardTask) {
    instance.setCardTask = setCardTask;
  }

  public static void injectUpdateCardTask(RalroDorUseCase instance, UpdateCardTask updateCardTask) {
    instance.updateCardTask = updateCardTask;
  }

  public static void injectStoreCardTask(RalroDorUseCase instance, StoreCardTask storeCardTask) {
    instance.storeCardTask = storeCardTask;
  }

  public static void injectPullCardTask(RalroDorUseCase instance, PullCardTask pullCardTask) {
    instance.pullCardTask = pullCardTask;
  }

  public static void injectDeleteCardTask(RalroDorUseCase instance, DeleteCardTask deleteCardTask) {
    instance.deleteCardTask = deleteCardTask;
  }

  public static void injectSetPrimaryCardTask(RalroDorUseCase instance, SetPrimaryCardTask setPrimaryCardTask) {
    instance.setPrimaryCardTask = setPrimaryCardTask;
  }

  /**
   * This method and the next fill two separate fields with two different task types,
   * InitialStatusCheckTask here and InitialStatusCheckMidTask next.
   */
  public static void injectInitialStatusCheckTask(RalroDorUseCase instance, InitialStatusCheckTask initialStatusCheckTask) {
    instance.initialStatusCheckTask = initialStatusCheckTask;
  }

  /**
   * The method name ends in MidCheckTask while the parameter type is InitialStatusCheckMidTask.
   */
  public static void injectInitialStatusMidCheckTask(RalroDorUseCase instance, InitialStatusCheckMidTask initialStatusMidCheckTask) {
    instance.initialStatusMidCheckTask = initialStatusMidCheckTask;
  }

  public static void injectChangeMainCardTask(RalroDorUseCase instance, ChangeMainCardTask changeMainCardTask) {
    instance.changeMainCardTask = changeMainCardTask;
  }

  /**
   * The parameter type is GetCardCidListTask, although the method and field are named for an
   * update task.
   */
  public static void injectDalteTecUpdateTask(RalroDorUseCase instance, GetCardCidListTask dalteTecUpdateTask) {
    instance.dalteTecUpdateTask = dalteTecUpdateTask;
  }

  /**
   * The parameter type is GetDalteTecInfoTask, stored in the field named dalteTecListTask.
   */
  public static void injectDalteTecListTask(RalroDorUseCase instance, GetDalteTecInfoTask dalteTecListTask) {
    instance.dalteTecListTask = dalteTecListTask;
  }
}
