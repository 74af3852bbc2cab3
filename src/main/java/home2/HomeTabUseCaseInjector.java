/*
 * Static setters that write each dependency straight into a HomeTabUseCase field, which works only
 * because those fields are visible from package home2. Each injectX assigns its argument to one
 * field with no check, so a null argument leaves that field null; all of them should run before
 * the instance is used.
 */
package home2;

import account.LoginAccountTask;
import app.card.register.CardInfoRepository;
import app.card2.EnableDalteTecTask;
import app.card2.GetCardCidListTask;
import app.card2.GetDalteTecInfoTask;
import app.card2.IllegalCardDeleteTask;
import app.card2.IssueDalteTecTask;
import app.store.AppDataStore;
import app.tasks.GetMainDalteTecInfoTask;
import card.CheckExpiration;
import cardmanager.CardManager;
import dagger.MembersInjector;
import felica2.FelicaCardApi;
import login.LoginStatusStore;
import app.card.register.CardInfoRepository;
/**
 * Writes HomeTabUseCase's package-private fields directly.
 */
public abstract class HomeTabUseCaseInjector implements MembersInjector {

  public static void injectAppDataStore(HomeTabUseCase instance, AppDataStore appDataStore) {
    instance.appDataStore = appDataStore;
  }

  public static void injectAccountChecker(HomeTabUseCase instance, LoginAccountTask accountChecker) {
    instance.accountChecker = accountChecker;
  }

  public static void injectIssueCardTask(HomeTabUseCase instance, IssueDalteTecTask issueCardTask) {
    instance.issueCardTask = issueCardTask;
  }

  public static void injectCardListTask(HomeTabUseCase instance, GetDalteTecInfoTask cardListTask) {
    instance.cardListTask = cardListTask;
  }

  public static void injectCardCidTask(HomeTabUseCase instance, GetCardCidListTask cardCidTask) {
    instance.cardCidTask = cardCidTask;
  }

  /**
   * The CardManager is stored in the field named customInfoTask; field names here do not always
   * match the injected type, so match setters by field, not by type.
   */
  public static void injectCustomInfoTask(HomeTabUseCase instance, CardManager customInfoTask) {
    instance.customInfoTask = customInfoTask;
  }

  public static void injectMainCardTask(HomeTabUseCase instance, GetMainDalteTecInfoTask mainCardTask) {
    instance.mainCardTask = mainCardTask;
  }

  /**
   * The CheckExpiration instance is kept as settingTask.
   */
  public static void injectSettingTask(HomeTabUseCase instance, CheckExpiration settingTask) {
    instance.settingTask = settingTask;
  }

  public static void injectEnableCardTask(HomeTabUseCase instance, EnableDalteTecTask enableCardTask) {
    instance.enableCardTask = enableCardTask;
  }

  public static void injectIllegalCardDeleteTask(HomeTabUseCase instance, IllegalCardDeleteTask illegalCardDeleteTask) {
    instance.illegalCardDeleteTask = illegalCardDeleteTask;
  }

  /**
   * Only stores the reference; no state is read from the store here.
   */
  public static void injectLoginState(HomeTabUseCase instance, LoginStatusStore loginState) {
    instance.loginState = loginState;
  }

  public static void injectCardRegistry(HomeTabUseCase instance, CardInfoRepository cardRegistry) {
    instance.cardRegistry = cardRegistry;
  }

  /**
   * The FelicaCardApi is kept as felicaSession.
   */
  public static void injectFelicaSession(HomeTabUseCase instance, FelicaCardApi felicaSession) {
    instance.felicaSession = felicaSession;
  }
}
