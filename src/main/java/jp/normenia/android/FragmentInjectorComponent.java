package jp.normenia.android;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import jp.normenia.android.ui.campaign.CampaignTabFragment_GeneratedInjector;
import jp.normenia.android.ui.card.CardDetailDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.card.CardTabFragment_GeneratedInjector;
import jp.normenia.android.ui.changemodel.DeleteCardCompletedFragment_GeneratedInjector;
import jp.normenia.android.ui.changemodel.DeleteCardFragment_GeneratedInjector;
import jp.normenia.android.ui.changemodel.ProcedureCardPasswordFragment_GeneratedInjector;
import jp.normenia.android.ui.changemodel.cardchangemodel.CardChangeModelFragment_GeneratedInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelcompletion.CardChangeModelCompletionFragment_GeneratedInjector;
import jp.normenia.android.ui.changemodel.cardchangemodelconfirm.CardChangeModelConfirmFragment_GeneratedInjector;
import jp.normenia.android.ui.changephoneusesid.IDCardChangePhoneFragment_GeneratedInjector;
import jp.normenia.android.ui.dcardminichangephone.DCardMiniChangePhoneFragment_GeneratedInjector;
import jp.normenia.android.ui.home.HomeTabFragment_GeneratedInjector;
import jp.normenia.android.ui.intro.AppContractFragment_GeneratedInjector;
import jp.normenia.android.ui.intro.TutorialFragment_GeneratedInjector;
import jp.normenia.android.ui.shop.ShopTabFragment_GeneratedInjector;
import jp.normenia.android.ui.support.SupportTabFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.CustomizeDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.ExpirationDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.HintBottomSheetDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.PaymentPasswordDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.PermissionDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.PushDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.TelephoneInductionDialogFragment_GeneratedInjector;
import jp.normenia.android.ui.view.dialog.WifiConfirmationDialogFragment_GeneratedInjector;

/**
 * Fragment component that gathers the injectors of all fragments.
 */
public abstract class FragmentInjectorComponent implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
  CampaignTabFragment_GeneratedInjector,
  CardDetailDialogFragment_GeneratedInjector,
  CardTabFragment_GeneratedInjector,
  DeleteCardCompletedFragment_GeneratedInjector,
  DeleteCardFragment_GeneratedInjector,
  ProcedureCardPasswordFragment_GeneratedInjector,
  CardChangeModelFragment_GeneratedInjector,
  CardChangeModelCompletionFragment_GeneratedInjector,
  CardChangeModelConfirmFragment_GeneratedInjector,
  IDCardChangePhoneFragment_GeneratedInjector,
  DCardMiniChangePhoneFragment_GeneratedInjector,
  HomeTabFragment_GeneratedInjector,
  AppContractFragment_GeneratedInjector,
  TutorialFragment_GeneratedInjector,
  ShopTabFragment_GeneratedInjector,
  SupportTabFragment_GeneratedInjector,
  CustomizeDialogFragment_GeneratedInjector,
  ExpirationDialogFragment_GeneratedInjector,
  HintBottomSheetDialogFragment_GeneratedInjector,
  PaymentPasswordDialogFragment_GeneratedInjector,
  PermissionDialogFragment_GeneratedInjector,
  PushDialogFragment_GeneratedInjector,
  TelephoneInductionDialogFragment_GeneratedInjector,
  WifiConfirmationDialogFragment_GeneratedInjector {
}
