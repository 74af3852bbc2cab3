/*
 * Supplies KeyModule's boolean as a Factory. Both get and the static provide delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package jp.normenia.android.ui.view.dialog;

import di.Factory;

public final class CustomDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CustomDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CustomDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialised on the first call to create, so the single instance is built
   * once and only when first needed.
   */
  private static final class InstanceHolder {
    private static final CustomDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
