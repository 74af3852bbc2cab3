/*
 * Builds the data binding object for an inflated layout, and maps view tags and numeric ids back
 * to layout values and names. getDataBinder turns the layoutId it is given into a dense internal
 * id from 1 to 112 through INTERNAL_LAYOUT_ID_LOOKUP and rejects a root view that has no tag. It
 * then hands the id to one of three helper switches, and that helper builds the matching binding
 * class only when the tag equals the string expected for that layout. getLayoutId goes the other
 * way, from such a tag string to the layout value, and convertBrIdToString reads names from a
 * second table. Every table is static and filled once in static blocks. The two nested holder
 * classes are filled only when first read.
 */
package jp.normenia.android.ui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.normenia.android.ui.databinding.ActivityAgreementAgainBindingImpl;
import jp.normenia.android.ui.databinding.ActivityAgreementCooperationBindingImpl;
import jp.normenia.android.ui.databinding.ActivityApplicationInformationBindingImpl;
import jp.normenia.android.ui.databinding.ActivityCardSelectionBindingImpl;
import jp.normenia.android.ui.databinding.ActivityCardUpdateBindingImpl;
import jp.normenia.android.ui.databinding.ActivityChangeModelBindingImpl;
import jp.normenia.android.ui.databinding.ActivityChangePhoneUsesIdBindingImpl;
import jp.normenia.android.ui.databinding.ActivityDcardCancellationBindingImpl;
import jp.normenia.android.ui.databinding.ActivityDcardMiniChangePhoneBindingImpl;
import jp.normenia.android.ui.databinding.ActivityDcardRegisterBindingImpl;
import jp.normenia.android.ui.databinding.ActivityDcardUpdateBindingImpl;
import jp.normenia.android.ui.databinding.ActivityDpaymentRegisterBindingImpl;
import jp.normenia.android.ui.databinding.ActivityGetSpsp2CookieWebViewBindingImpl;
import jp.normenia.android.ui.databinding.ActivityInformationBindingImpl;
import jp.normenia.android.ui.databinding.ActivityInitialProcessingBindingImpl;
import jp.normenia.android.ui.databinding.ActivityIntroBindingImpl;
import jp.normenia.android.ui.databinding.ActivityIntroduceModelChangeBindingImpl;
import jp.normenia.android.ui.databinding.ActivityMenusDcardRegisterBindingImpl;
import jp.normenia.android.ui.databinding.ActivityOnlinePaymentCompleteBindingImpl;
import jp.normenia.android.ui.databinding.ActivityOnlinePaymentConfirmBindingImpl;
import jp.normenia.android.ui.databinding.ActivityOtherIssureCardUpdateBindingImpl;
import jp.normenia.android.ui.databinding.ActivityPhonePermissionBindingImpl;
import jp.normenia.android.ui.databinding.ActivityPreloginBindingImpl;
import jp.normenia.android.ui.databinding.ActivityPushSettingBindingImpl;
import jp.normenia.android.ui.databinding.ActivityRegistCardBindingImpl;
import jp.normenia.android.ui.databinding.ActivitySplashBindingImpl;
import jp.normenia.android.ui.databinding.ActivitySupportAppContractBindingImpl;
import jp.normenia.android.ui.databinding.ActivityTabBaseBindingImpl;
import jp.normenia.android.ui.databinding.ActivityTestRecoveryBindingImpl;
import jp.normenia.android.ui.databinding.ActivityTransitionDcardAppBindingImpl;
import jp.normenia.android.ui.databinding.ActivityVariousMenuProcedureBindingImpl;
import jp.normenia.android.ui.databinding.ActivityVersionupBindingImpl;
import jp.normenia.android.ui.databinding.ActivityWebClientBindingImpl;
import jp.normenia.android.ui.databinding.ActivityWithdrawDcardMiniBindingImpl;
import jp.normenia.android.ui.databinding.AlerttDialgCustomBindingImpl;
import jp.normenia.android.ui.databinding.AppContractListItemBindingImpl;
import jp.normenia.android.ui.databinding.BottomSheetHintBaseBindingImpl;
import jp.normenia.android.ui.databinding.BottomSheetHintHouseCardBindingImpl;
import jp.normenia.android.ui.databinding.BottomSheetHintIdCardBindingImpl;
import jp.normenia.android.ui.databinding.BottomSheetHintMainCardBindingImpl;
import jp.normenia.android.ui.databinding.CampaignListAreaBindingImpl;
import jp.normenia.android.ui.databinding.CampaignListItemBindingImpl;
import jp.normenia.android.ui.databinding.CampaignListLoadFailedBindingImpl;
import jp.normenia.android.ui.databinding.CampaignListLoadingBindingImpl;
import jp.normenia.android.ui.databinding.CampaignListLoadingSkeletonBindingImpl;
import jp.normenia.android.ui.databinding.CampaignNoItemBindingImpl;
import jp.normenia.android.ui.databinding.CardDetailMenuListItemBindingImpl;
import jp.normenia.android.ui.databinding.CardHeaderBindingImpl;
import jp.normenia.android.ui.databinding.CardHouseCardListBindingImpl;
import jp.normenia.android.ui.databinding.CardIdCardListBindingImpl;
import jp.normenia.android.ui.databinding.CardListEmptyBindingImpl;
import jp.normenia.android.ui.databinding.CardListErrorBindingImpl;
import jp.normenia.android.ui.databinding.CardListItemBindingImpl;
import jp.normenia.android.ui.databinding.CardListLoadingBindingImpl;
import jp.normenia.android.ui.databinding.CardListLoadingSkeletonBindingImpl;
import jp.normenia.android.ui.databinding.CardSelectionListItemBindingImpl;
import jp.normenia.android.ui.databinding.CustomTextInputLayoutErrorBindingImpl;
import jp.normenia.android.ui.databinding.DialogCardDetailBindingImpl;
import jp.normenia.android.ui.databinding.DialogConfirmationWifiBindingImpl;
import jp.normenia.android.ui.databinding.DialogExpirationBindingImpl;
import jp.normenia.android.ui.databinding.DialogPaymentPasswordBindingImpl;
import jp.normenia.android.ui.databinding.DialogPermissionBindingImpl;
import jp.normenia.android.ui.databinding.DialogPushBindingImpl;
import jp.normenia.android.ui.databinding.DialogTelephoneInductionBindingImpl;
import jp.normenia.android.ui.databinding.FragmentAppContractBindingImpl;
import jp.normenia.android.ui.databinding.FragmentCampaignTabBindingImpl;
import jp.normenia.android.ui.databinding.FragmentCardChangeModelConfirmBindingImpl;
import jp.normenia.android.ui.databinding.FragmentCardTabBindingImpl;
import jp.normenia.android.ui.databinding.FragmentChangeModelCardBindingImpl;
import jp.normenia.android.ui.databinding.FragmentChangeModelCompletionBindingImpl;
import jp.normenia.android.ui.databinding.FragmentChangePhoneUsesIdBindingImpl;
import jp.normenia.android.ui.databinding.FragmentDcardMiniChangePhoneBindingImpl;
import jp.normenia.android.ui.databinding.FragmentDeleteCardBindingImpl;
import jp.normenia.android.ui.databinding.FragmentDeleteCardCompletedBindingImpl;
import jp.normenia.android.ui.databinding.FragmentHomeTabBindingImpl;
import jp.normenia.android.ui.databinding.FragmentProcedureCardPasswordBindingImpl;
import jp.normenia.android.ui.databinding.FragmentShopTabBindingImpl;
import jp.normenia.android.ui.databinding.FragmentSupportTabBindingImpl;
import jp.normenia.android.ui.databinding.FragmentTutorialBindingImpl;
import jp.normenia.android.ui.databinding.HomeBrandAreaBindingImpl;
import jp.normenia.android.ui.databinding.HomeBrandGridAreaBindingImpl;
import jp.normenia.android.ui.databinding.HomeBrandGridItemBindingImpl;
import jp.normenia.android.ui.databinding.HomeCampaignCarouselAreaBindingImpl;
import jp.normenia.android.ui.databinding.HomeCampaignCarouselItemBindingImpl;
import jp.normenia.android.ui.databinding.HomeCardCarouselAreaBindingImpl;
import jp.normenia.android.ui.databinding.HomeCardCarouselItemBindingImpl;
import jp.normenia.android.ui.databinding.HomeCardErrorBindingImpl;
import jp.normenia.android.ui.databinding.HomeCardInformationItemBindingImpl;
import jp.normenia.android.ui.databinding.HomeCardLordingBindingImpl;
import jp.normenia.android.ui.databinding.HomeCardUnregisteredBindingImpl;
import jp.normenia.android.ui.databinding.IdMemberBindingImpl;
import jp.normenia.android.ui.databinding.InformationListItemBindingImpl;
import jp.normenia.android.ui.databinding.ItemCardActionBindingImpl;
import jp.normenia.android.ui.databinding.ItemCardChangeModelBindingImpl;
import jp.normenia.android.ui.databinding.ItemCardChangeModelCompletedBindingImpl;
import jp.normenia.android.ui.databinding.ItemChangeModelCardCompletedBindingImpl;
import jp.normenia.android.ui.databinding.ItemInquiryMenuBindingImpl;
import jp.normenia.android.ui.databinding.LayoutChangeModelCardListBindingImpl;
import jp.normenia.android.ui.databinding.LayoutChangeModelCardLoadingBindingImpl;
import jp.normenia.android.ui.databinding.LayoutChangeModelCardNoDataBindingImpl;
import jp.normenia.android.ui.databinding.LayoutIntroduceModelChangeItemGuideContainerBindingImpl;
import jp.normenia.android.ui.databinding.LayoutNf02BindingImpl;
import jp.normenia.android.ui.databinding.OtherIssuerVariousMenuProcedureBindingImpl;
import jp.normenia.android.ui.databinding.RegistCardGoogleWalletAppAreaBindingImpl;
import jp.normenia.android.ui.databinding.RegistCardIdAppAreaBindingImpl;
import jp.normenia.android.ui.databinding.RegistCardOtherAppAreaBindingImpl;
import jp.normenia.android.ui.databinding.ShopListLoadFailedBindingImpl;
import jp.normenia.android.ui.databinding.ShopListLoadingBindingImpl;
import jp.normenia.android.ui.databinding.TutorialViewPagerBindingImpl;
import jp.normenia.android.ui.databinding.VariousMenuProcedureDcmxBindingImpl;
import jp.normenia.android.ui.databinding.ViewCustomPullToRefreshBindingImpl;
import jp.normenia.android.ui.databinding.WebviewNoSignalBindingImpl;

/**
 * Holds no instance state, because every table is static, so all instances share the same lookups
 * and behave alike. The three private helper methods are called only from the single-view
 * getDataBinder. The two nested lookup classes are read only by getLayoutId and
 * convertBrIdToString. Each layout appears in five places that must agree: its internal id
 * constant, its put in INTERNAL_LAYOUT_ID_LOOKUP, its case in the helper that (id - 1) / 50
 * selects, the tag literal in that case, and its key in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold and getDataBinder treats any result not above 0 as an unknown layout. A layout given 0
   * would never receive a binding. The ids run from 1 to 112 without gaps, in the same order as
   * the table entries and the switch cases, and getDataBinder picks the helper for an id as (id -
   * 1) / 50.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTAGAIN = 1;

  /**
   * The switch cases below name these constants. Java allows that because each one is a static
   * final int set from a literal. Two constants sharing a value would give two identical case
   * labels in one switch, which the language rejects.
   */
  private static final int LAYOUT_ACTIVITYAGREEMENTCOOPERATION = 2;

  private static final int LAYOUT_ACTIVITYAPPLICATIONINFORMATION = 3;

  private static final int LAYOUT_ACTIVITYCARDSELECTION = 4;

  private static final int LAYOUT_ACTIVITYCARDUPDATE = 5;

  private static final int LAYOUT_ACTIVITYCHANGEMODEL = 6;

  private static final int LAYOUT_ACTIVITYCHANGEPHONEUSESID = 7;

  private static final int LAYOUT_ACTIVITYDCARDCANCELLATION = 8;

  private static final int LAYOUT_ACTIVITYDCARDMINICHANGEPHONE = 9;

  private static final int LAYOUT_ACTIVITYDCARDREGISTER = 10;

  private static final int LAYOUT_ACTIVITYDCARDUPDATE = 11;

  private static final int LAYOUT_ACTIVITYDPAYMENTREGISTER = 12;

  private static final int LAYOUT_ACTIVITYGETSPSP2COOKIEWEBVIEW = 13;

  private static final int LAYOUT_ACTIVITYINFORMATION = 14;

  private static final int LAYOUT_ACTIVITYINITIALPROCESSING = 15;

  private static final int LAYOUT_ACTIVITYINTRO = 16;

  private static final int LAYOUT_ACTIVITYINTRODUCEMODELCHANGE = 17;

  private static final int LAYOUT_ACTIVITYMENUSDCARDREGISTER = 18;

  private static final int LAYOUT_ACTIVITYONLINEPAYMENTCOMPLETE = 19;

  private static final int LAYOUT_ACTIVITYONLINEPAYMENTCONFIRM = 20;

  private static final int LAYOUT_ACTIVITYOTHERISSURECARDUPDATE = 21;

  private static final int LAYOUT_ACTIVITYPHONEPERMISSION = 22;

  private static final int LAYOUT_ACTIVITYPRELOGIN = 23;

  private static final int LAYOUT_ACTIVITYPUSHSETTING = 24;

  private static final int LAYOUT_ACTIVITYREGISTCARD = 25;

  private static final int LAYOUT_ACTIVITYSPLASH = 26;

  private static final int LAYOUT_ACTIVITYSUPPORTAPPCONTRACT = 27;

  private static final int LAYOUT_ACTIVITYTABBASE = 28;

  private static final int LAYOUT_ACTIVITYTESTRECOVERY = 29;

  private static final int LAYOUT_ACTIVITYTRANSITIONDCARDAPP = 30;

  private static final int LAYOUT_ACTIVITYVARIOUSMENUPROCEDURE = 31;

  private static final int LAYOUT_ACTIVITYVERSIONUP = 32;

  private static final int LAYOUT_ACTIVITYWEBCLIENT = 33;

  private static final int LAYOUT_ACTIVITYWITHDRAWDCARDMINI = 34;

  private static final int LAYOUT_ALERTTDIALGCUSTOM = 35;

  private static final int LAYOUT_APPCONTRACTLISTITEM = 36;

  private static final int LAYOUT_BOTTOMSHEETHINTBASE = 37;

  private static final int LAYOUT_BOTTOMSHEETHINTHOUSECARD = 38;

  private static final int LAYOUT_BOTTOMSHEETHINTIDCARD = 39;

  private static final int LAYOUT_BOTTOMSHEETHINTMAINCARD = 40;

  private static final int LAYOUT_CAMPAIGNLISTAREA = 41;

  private static final int LAYOUT_CAMPAIGNLISTITEM = 42;

  private static final int LAYOUT_CAMPAIGNLISTLOADFAILED = 43;

  private static final int LAYOUT_CAMPAIGNLISTLOADING = 44;

  private static final int LAYOUT_CAMPAIGNLISTLOADINGSKELETON = 45;

  private static final int LAYOUT_CAMPAIGNNOITEM = 46;

  private static final int LAYOUT_CARDDETAILMENULISTITEM = 47;

  private static final int LAYOUT_CARDHEADER = 48;

  private static final int LAYOUT_CARDHOUSECARDLIST = 49;

  /**
   * 50 is the last id served by internalGetViewDataBinding0, since (50 - 1) / 50 = 0. Its case
   * must stay in that helper's switch. If it were moved to another helper, getDataBinder would
   * reach a switch with no matching case, and the helper would return null instead of a binding.
   */
  private static final int LAYOUT_CARDIDCARDLIST = 50;

  /**
   * 51 opens the second group: (51 - 1) / 50 = 1, so getDataBinder sends this id to
   * internalGetViewDataBinding1, where card_list_empty is the first case.
   */
  private static final int LAYOUT_CARDLISTEMPTY = 51;

  private static final int LAYOUT_CARDLISTERROR = 52;

  private static final int LAYOUT_CARDLISTITEM = 53;

  private static final int LAYOUT_CARDLISTLOADING = 54;

  private static final int LAYOUT_CARDLISTLOADINGSKELETON = 55;

  private static final int LAYOUT_CARDSELECTIONLISTITEM = 56;

  private static final int LAYOUT_CUSTOMTEXTINPUTLAYOUTERROR = 57;

  private static final int LAYOUT_DIALOGCARDDETAIL = 58;

  private static final int LAYOUT_DIALOGCONFIRMATIONWIFI = 59;

  private static final int LAYOUT_DIALOGEXPIRATION = 60;

  private static final int LAYOUT_DIALOGPAYMENTPASSWORD = 61;

  private static final int LAYOUT_DIALOGPERMISSION = 62;

  private static final int LAYOUT_DIALOGPUSH = 63;

  private static final int LAYOUT_DIALOGTELEPHONEINDUCTION = 64;

  private static final int LAYOUT_FRAGMENTAPPCONTRACT = 65;

  private static final int LAYOUT_FRAGMENTCAMPAIGNTAB = 66;

  private static final int LAYOUT_FRAGMENTCARDCHANGEMODELCONFIRM = 67;

  private static final int LAYOUT_FRAGMENTCARDTAB = 68;

  private static final int LAYOUT_FRAGMENTCHANGEMODELCARD = 69;

  private static final int LAYOUT_FRAGMENTCHANGEMODELCOMPLETION = 70;

  private static final int LAYOUT_FRAGMENTCHANGEPHONEUSESID = 71;

  private static final int LAYOUT_FRAGMENTDCARDMINICHANGEPHONE = 72;

  private static final int LAYOUT_FRAGMENTDELETECARD = 73;

  private static final int LAYOUT_FRAGMENTDELETECARDCOMPLETED = 74;

  private static final int LAYOUT_FRAGMENTHOMETAB = 75;

  private static final int LAYOUT_FRAGMENTPROCEDURECARDPASSWORD = 76;

  private static final int LAYOUT_FRAGMENTSHOPTAB = 77;

  private static final int LAYOUT_FRAGMENTSUPPORTTAB = 78;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 79;

  private static final int LAYOUT_HOMEBRANDAREA = 80;

  private static final int LAYOUT_HOMEBRANDGRIDAREA = 81;

  private static final int LAYOUT_HOMEBRANDGRIDITEM = 82;

  private static final int LAYOUT_HOMECAMPAIGNCAROUSELAREA = 83;

  private static final int LAYOUT_HOMECAMPAIGNCAROUSELITEM = 84;

  private static final int LAYOUT_HOMECARDCAROUSELAREA = 85;

  private static final int LAYOUT_HOMECARDCAROUSELITEM = 86;

  private static final int LAYOUT_HOMECARDERROR = 87;

  private static final int LAYOUT_HOMECARDINFORMATIONITEM = 88;

  private static final int LAYOUT_HOMECARDLORDING = 89;

  private static final int LAYOUT_HOMECARDUNREGISTERED = 90;

  private static final int LAYOUT_IDMEMBER = 91;

  private static final int LAYOUT_INFORMATIONLISTITEM = 92;

  private static final int LAYOUT_ITEMCARDACTION = 93;

  private static final int LAYOUT_ITEMCARDCHANGEMODEL = 94;

  private static final int LAYOUT_ITEMCARDCHANGEMODELCOMPLETED = 95;

  private static final int LAYOUT_ITEMCHANGEMODELCARDCOMPLETED = 96;

  private static final int LAYOUT_ITEMINQUIRYMENU = 97;

  private static final int LAYOUT_LAYOUTCHANGEMODELCARDLIST = 98;

  private static final int LAYOUT_LAYOUTCHANGEMODELCARDLOADING = 99;

  /**
   * 100 is the highest id in the second group, since (100 - 1) / 50 = 1. Its case is the last one
   * in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_LAYOUTCHANGEMODELCARDNODATA = 100;

  /**
   * 101 begins the third group: (101 - 1) / 50 = 2 routes it, and every id up to 112, to
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTINTRODUCEMODELCHANGEITEMGUIDECONTAINER = 101;

  private static final int LAYOUT_LAYOUTNF02 = 102;

  private static final int LAYOUT_OTHERISSUERVARIOUSMENUPROCEDURE = 103;

  private static final int LAYOUT_REGISTCARDGOOGLEWALLETAPPAREA = 104;

  private static final int LAYOUT_REGISTCARDIDAPPAREA = 105;

  private static final int LAYOUT_REGISTCARDOTHERAPPAREA = 106;

  private static final int LAYOUT_SHOPLISTLOADFAILED = 107;

  private static final int LAYOUT_SHOPLISTLOADING = 108;

  private static final int LAYOUT_TUTORIALVIEWPAGER = 109;

  private static final int LAYOUT_VARIOUSMENUPROCEDUREDCMX = 110;

  private static final int LAYOUT_VIEWCUSTOMPULLTOREFRESH = 111;

  /**
   * 112 is the highest internal id and equals the number of layouts, which is also the capacity
   * given to both layout tables. A further id such as 113 would still route to the third helper,
   * because (113 - 1) / 50 = 2. The same holds for every id up to 150. Id 151 gives index 3, and
   * getDataBinder has no case for that index.
   */
  private static final int LAYOUT_WEBVIEWNOSIGNAL = 112;

  /**
   * Keys are resource ids from R.layout; values are the internal ids above.
   * SparseIntArray stores both as primitive ints, so lookups do not box. Capacity 112 matches the
   * number of puts in the static block. If two resource ids were equal, the later put would
   * overwrite the earlier one, and the first layout would then be bound as the second.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(112);

  static {
    // Runs once, when this class is initialized, so the table is full before any getDataBinder
    // call can read it. Each put pairs a layout value with the constant of the same name. A layout
    // whose put is missing reads back as 0, and getDataBinder returns null for its views even
    // though its binding class and tag case exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_again, LAYOUT_ACTIVITYAGREEMENTAGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agreement_cooperation, LAYOUT_ACTIVITYAGREEMENTCOOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_application_information, LAYOUT_ACTIVITYAPPLICATIONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_selection, LAYOUT_ACTIVITYCARDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_update, LAYOUT_ACTIVITYCARDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_model, LAYOUT_ACTIVITYCHANGEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_uses_id, LAYOUT_ACTIVITYCHANGEPHONEUSESID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dcard_cancellation, LAYOUT_ACTIVITYDCARDCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dcard_mini_change_phone, LAYOUT_ACTIVITYDCARDMINICHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dcard_register, LAYOUT_ACTIVITYDCARDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dcard_update, LAYOUT_ACTIVITYDCARDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dpayment_register, LAYOUT_ACTIVITYDPAYMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_get_spsp2_cookie_web_view, LAYOUT_ACTIVITYGETSPSP2COOKIEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information, LAYOUT_ACTIVITYINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_initial_processing, LAYOUT_ACTIVITYINITIALPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_introduce_model_change, LAYOUT_ACTIVITYINTRODUCEMODELCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menus_dcard_register, LAYOUT_ACTIVITYMENUSDCARDREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_payment_complete, LAYOUT_ACTIVITYONLINEPAYMENTCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_online_payment_confirm, LAYOUT_ACTIVITYONLINEPAYMENTCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_other_issure_card_update, LAYOUT_ACTIVITYOTHERISSURECARDUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_permission, LAYOUT_ACTIVITYPHONEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_prelogin, LAYOUT_ACTIVITYPRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_push_setting, LAYOUT_ACTIVITYPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_regist_card, LAYOUT_ACTIVITYREGISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_app_contract, LAYOUT_ACTIVITYSUPPORTAPPCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tab_base, LAYOUT_ACTIVITYTABBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_recovery, LAYOUT_ACTIVITYTESTRECOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transition_dcard_app, LAYOUT_ACTIVITYTRANSITIONDCARDAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_various_menu_procedure, LAYOUT_ACTIVITYVARIOUSMENUPROCEDURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_versionup, LAYOUT_ACTIVITYVERSIONUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_client, LAYOUT_ACTIVITYWEBCLIENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_dcard_mini, LAYOUT_ACTIVITYWITHDRAWDCARDMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alertt_dialg_custom, LAYOUT_ALERTTDIALGCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_contract_list_item, LAYOUT_APPCONTRACTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_hint_base, LAYOUT_BOTTOMSHEETHINTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_hint_house_card, LAYOUT_BOTTOMSHEETHINTHOUSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_hint_id_card, LAYOUT_BOTTOMSHEETHINTIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_hint_main_card, LAYOUT_BOTTOMSHEETHINTMAINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_list_area, LAYOUT_CAMPAIGNLISTAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_list_item, LAYOUT_CAMPAIGNLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_list_load_failed, LAYOUT_CAMPAIGNLISTLOADFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_list_loading, LAYOUT_CAMPAIGNLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_list_loading_skeleton, LAYOUT_CAMPAIGNLISTLOADINGSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.campaign_no_item, LAYOUT_CAMPAIGNNOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_detail_menu_list_item, LAYOUT_CARDDETAILMENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_header, LAYOUT_CARDHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_house_card_list, LAYOUT_CARDHOUSECARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_id_card_list, LAYOUT_CARDIDCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_empty, LAYOUT_CARDLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_error, LAYOUT_CARDLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_item, LAYOUT_CARDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_loading, LAYOUT_CARDLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_list_loading_skeleton, LAYOUT_CARDLISTLOADINGSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_selection_list_item, LAYOUT_CARDSELECTIONLISTITEM);
    // The key and the constant in each put must belong to the same layout. If a layout value were
    // paired with another layout's constant, its views would be routed to a case whose tag literal
    // they do not carry. getDataBinder would then throw IllegalArgumentException instead of
    // binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_text_input_layout_error, LAYOUT_CUSTOMTEXTINPUTLAYOUTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_card_detail, LAYOUT_DIALOGCARDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confirmation_wifi, LAYOUT_DIALOGCONFIRMATIONWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_expiration, LAYOUT_DIALOGEXPIRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_password, LAYOUT_DIALOGPAYMENTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_push, LAYOUT_DIALOGPUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_telephone_induction, LAYOUT_DIALOGTELEPHONEINDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_contract, LAYOUT_FRAGMENTAPPCONTRACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_campaign_tab, LAYOUT_FRAGMENTCAMPAIGNTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_change_model_confirm, LAYOUT_FRAGMENTCARDCHANGEMODELCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_tab, LAYOUT_FRAGMENTCARDTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_model_card, LAYOUT_FRAGMENTCHANGEMODELCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_model_completion, LAYOUT_FRAGMENTCHANGEMODELCOMPLETION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone_uses_id, LAYOUT_FRAGMENTCHANGEPHONEUSESID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dcard_mini_change_phone, LAYOUT_FRAGMENTDCARDMINICHANGEPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_card, LAYOUT_FRAGMENTDELETECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_card_completed, LAYOUT_FRAGMENTDELETECARDCOMPLETED);
    // Example: fragment_home_tab maps to 75, and (75 - 1) / 50 = 1, so its views are bound by
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_tab, LAYOUT_FRAGMENTHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_procedure_card_password, LAYOUT_FRAGMENTPROCEDURECARDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop_tab, LAYOUT_FRAGMENTSHOPTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_tab, LAYOUT_FRAGMENTSUPPORTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_brand_area, LAYOUT_HOMEBRANDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_brand_grid_area, LAYOUT_HOMEBRANDGRIDAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_brand_grid_item, LAYOUT_HOMEBRANDGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_campaign_carousel_area, LAYOUT_HOMECAMPAIGNCAROUSELAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_campaign_carousel_item, LAYOUT_HOMECAMPAIGNCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_carousel_area, LAYOUT_HOMECARDCAROUSELAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_carousel_item, LAYOUT_HOMECARDCAROUSELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_error, LAYOUT_HOMECARDERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_information_item, LAYOUT_HOMECARDINFORMATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_lording, LAYOUT_HOMECARDLORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_card_unregistered, LAYOUT_HOMECARDUNREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.id_member, LAYOUT_IDMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.information_list_item, LAYOUT_INFORMATIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_action, LAYOUT_ITEMCARDACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_change_model, LAYOUT_ITEMCARDCHANGEMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_card_change_model_completed, LAYOUT_ITEMCARDCHANGEMODELCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_change_model_card_completed, LAYOUT_ITEMCHANGEMODELCARDCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inquiry_menu, LAYOUT_ITEMINQUIRYMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_model_card_list, LAYOUT_LAYOUTCHANGEMODELCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_model_card_loading, LAYOUT_LAYOUTCHANGEMODELCARDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_change_model_card_no_data, LAYOUT_LAYOUTCHANGEMODELCARDNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_introduce_model_change_item_guide_container, LAYOUT_LAYOUTINTRODUCEMODELCHANGEITEMGUIDECONTAINER);
    // Example: layout_nf02 maps to 102, and (102 - 1) / 50 = 2, so its views are bound by
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nf02, LAYOUT_LAYOUTNF02);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_issuer_various_menu_procedure, LAYOUT_OTHERISSUERVARIOUSMENUPROCEDURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regist_card_google_wallet_app_area, LAYOUT_REGISTCARDGOOGLEWALLETAPPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regist_card_id_app_area, LAYOUT_REGISTCARDIDAPPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.regist_card_other_app_area, LAYOUT_REGISTCARDOTHERAPPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_load_failed, LAYOUT_SHOPLISTLOADFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shop_list_loading, LAYOUT_SHOPLISTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_view_pager, LAYOUT_TUTORIALVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.various_menu_procedure_dcmx, LAYOUT_VARIOUSMENUPROCEDUREDCMX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_custom_pull_to_refresh, LAYOUT_VIEWCUSTOMPULLTOREFRESH);
    // The order of these puts does not matter. SparseIntArray keeps its keys sorted and finds them
    // by binary search, so each get costs O(log n) over the 112 entries, wherever the key was
    // added.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_no_signal, LAYOUT_WEBVIEWNOSIGNAL);
  }

  /**
   * Serves internal ids 1 through 50. For each id it compares the expected tag with the view's
   * tag. On a match it constructs a new binding over the given component and view. On a mismatch
   * it throws IllegalArgumentException naming the layout and the tag it received. An internalId
   * that no case matches falls through to the null return at the end.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // Only getDataBinder calls this method. By then it has already thrown on a null tag and chosen
    // this helper because (internalId - 1) / 50 == 0.
    switch(internalId) {
      // Example: a view inflated from activity_agreement_again has internal id 1, so methodIndex
      // is 0 and this case runs. With tag "layout/activity_agreement_again_0" it returns a new
      // ActivityAgreementAgainBindingImpl; with any other tag it throws the exception below.
      case  LAYOUT_ACTIVITYAGREEMENTAGAIN: {
        // equals is called on the literal, not on tag, so String.equals decides the match. A tag
        // of any other type fails the check even if its toString would print the same text.
        if ("layout/activity_agreement_again_0".equals(tag)) {
          // Each call constructs a fresh binding and nothing is kept here, so two calls with the
          // same view return two distinct objects.
          return new ActivityAgreementAgainBindingImpl(component, view);
        }
        // The message includes tag by string concatenation, which calls its toString. The check
        // keeps no state, so the same view and layout fail the same way on every call.
        throw new IllegalArgumentException("The tag for activity_agreement_again is invalid. Received: " + tag);
      }
      // This case and every later one has the same shape as case 1. Only the tag literal, the
      // message text and the binding class differ from case to case.
      case  LAYOUT_ACTIVITYAGREEMENTCOOPERATION: {
        if ("layout/activity_agreement_cooperation_0".equals(tag)) {
          return new ActivityAgreementCooperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_agreement_cooperation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLICATIONINFORMATION: {
        if ("layout/activity_application_information_0".equals(tag)) {
          return new ActivityApplicationInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_application_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDSELECTION: {
        if ("layout/activity_card_selection_0".equals(tag)) {
          return new ActivityCardSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDUPDATE: {
        if ("layout/activity_card_update_0".equals(tag)) {
          return new ActivityCardUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEMODEL: {
        if ("layout/activity_change_model_0".equals(tag)) {
          return new ActivityChangeModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPHONEUSESID: {
        if ("layout/activity_change_phone_uses_id_0".equals(tag)) {
          return new ActivityChangePhoneUsesIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_phone_uses_id is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDCARDCANCELLATION: {
        if ("layout/activity_dcard_cancellation_0".equals(tag)) {
          return new ActivityDcardCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dcard_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDCARDMINICHANGEPHONE: {
        if ("layout/activity_dcard_mini_change_phone_0".equals(tag)) {
          return new ActivityDcardMiniChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dcard_mini_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDCARDREGISTER: {
        if ("layout/activity_dcard_register_0".equals(tag)) {
          return new ActivityDcardRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dcard_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDCARDUPDATE: {
        if ("layout/activity_dcard_update_0".equals(tag)) {
          return new ActivityDcardUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dcard_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDPAYMENTREGISTER: {
        if ("layout/activity_dpayment_register_0".equals(tag)) {
          return new ActivityDpaymentRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dpayment_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETSPSP2COOKIEWEBVIEW: {
        if ("layout/activity_get_spsp2_cookie_web_view_0".equals(tag)) {
          return new ActivityGetSpsp2CookieWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_spsp2_cookie_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINFORMATION: {
        if ("layout/activity_information_0".equals(tag)) {
          return new ActivityInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_information is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINITIALPROCESSING: {
        if ("layout/activity_initial_processing_0".equals(tag)) {
          return new ActivityInitialProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_initial_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRODUCEMODELCHANGE: {
        if ("layout/activity_introduce_model_change_0".equals(tag)) {
          return new ActivityIntroduceModelChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_introduce_model_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMENUSDCARDREGISTER: {
        if ("layout/activity_menus_dcard_register_0".equals(tag)) {
          return new ActivityMenusDcardRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menus_dcard_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINEPAYMENTCOMPLETE: {
        if ("layout/activity_online_payment_complete_0".equals(tag)) {
          return new ActivityOnlinePaymentCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_payment_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONLINEPAYMENTCONFIRM: {
        if ("layout/activity_online_payment_confirm_0".equals(tag)) {
          return new ActivityOnlinePaymentConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_payment_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOTHERISSURECARDUPDATE: {
        if ("layout/activity_other_issure_card_update_0".equals(tag)) {
          return new ActivityOtherIssureCardUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_other_issure_card_update is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPHONEPERMISSION: {
        if ("layout/activity_phone_permission_0".equals(tag)) {
          return new ActivityPhonePermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRELOGIN: {
        if ("layout/activity_prelogin_0".equals(tag)) {
          return new ActivityPreloginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_prelogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPUSHSETTING: {
        if ("layout/activity_push_setting_0".equals(tag)) {
          return new ActivityPushSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_push_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTCARD: {
        if ("layout/activity_regist_card_0".equals(tag)) {
          return new ActivityRegistCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_regist_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUPPORTAPPCONTRACT: {
        if ("layout/activity_support_app_contract_0".equals(tag)) {
          return new ActivitySupportAppContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_support_app_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTABBASE: {
        if ("layout/activity_tab_base_0".equals(tag)) {
          return new ActivityTabBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tab_base is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTESTRECOVERY: {
        if ("layout/activity_test_recovery_0".equals(tag)) {
          return new ActivityTestRecoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_recovery is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSITIONDCARDAPP: {
        if ("layout/activity_transition_dcard_app_0".equals(tag)) {
          return new ActivityTransitionDcardAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transition_dcard_app is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVARIOUSMENUPROCEDURE: {
        if ("layout/activity_various_menu_procedure_0".equals(tag)) {
          return new ActivityVariousMenuProcedureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_various_menu_procedure is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSIONUP: {
        if ("layout/activity_versionup_0".equals(tag)) {
          return new ActivityVersionupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_versionup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBCLIENT: {
        if ("layout/activity_web_client_0".equals(tag)) {
          return new ActivityWebClientBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_client is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWITHDRAWDCARDMINI: {
        if ("layout/activity_withdraw_dcard_mini_0".equals(tag)) {
          return new ActivityWithdrawDcardMiniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw_dcard_mini is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTTDIALGCUSTOM: {
        if ("layout/alertt_dialg_custom_0".equals(tag)) {
          return new AlerttDialgCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alertt_dialg_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_APPCONTRACTLISTITEM: {
        if ("layout/app_contract_list_item_0".equals(tag)) {
          return new AppContractListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for app_contract_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHINTBASE: {
        if ("layout/bottom_sheet_hint_base_0".equals(tag)) {
          return new BottomSheetHintBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_hint_base is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHINTHOUSECARD: {
        if ("layout/bottom_sheet_hint_house_card_0".equals(tag)) {
          return new BottomSheetHintHouseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_hint_house_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHINTIDCARD: {
        if ("layout/bottom_sheet_hint_id_card_0".equals(tag)) {
          return new BottomSheetHintIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_hint_id_card is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETHINTMAINCARD: {
        if ("layout/bottom_sheet_hint_main_card_0".equals(tag)) {
          return new BottomSheetHintMainCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_hint_main_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTAREA: {
        if ("layout/campaign_list_area_0".equals(tag)) {
          return new CampaignListAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_area is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTITEM: {
        if ("layout/campaign_list_item_0".equals(tag)) {
          return new CampaignListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTLOADFAILED: {
        if ("layout/campaign_list_load_failed_0".equals(tag)) {
          return new CampaignListLoadFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_load_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTLOADING: {
        if ("layout/campaign_list_loading_0".equals(tag)) {
          return new CampaignListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNLISTLOADINGSKELETON: {
        if ("layout/campaign_list_loading_skeleton_0".equals(tag)) {
          return new CampaignListLoadingSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_list_loading_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_CAMPAIGNNOITEM: {
        if ("layout/campaign_no_item_0".equals(tag)) {
          return new CampaignNoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for campaign_no_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDDETAILMENULISTITEM: {
        if ("layout/card_detail_menu_list_item_0".equals(tag)) {
          return new CardDetailMenuListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_detail_menu_list_item is invalid. Received: " + tag);
      }
      // Example: getLayoutId("layout/card_header_0") returns the card_header layout value. Passing
      // that value back to getDataBinder with a view carrying the same tag gives internal id 48,
      // and (48 - 1) / 50 = 0, so the call reaches this case and returns a CardHeaderBindingImpl.
      case  LAYOUT_CARDHEADER: {
        if ("layout/card_header_0".equals(tag)) {
          return new CardHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_header is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDHOUSECARDLIST: {
        if ("layout/card_house_card_list_0".equals(tag)) {
          return new CardHouseCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_house_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDIDCARDLIST: {
        if ("layout/card_id_card_list_0".equals(tag)) {
          return new CardIdCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_id_card_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case in this switch. getDataBinder's grouping never
    // sends such an id here for values taken from the table. An id from another group would get
    // null here, not an exception.
    return null;
  }

  /**
   * Serves internal ids 51 through 100, with the same check-then-construct pattern as the first
   * helper. Its case list and the boundary arithmetic in getDataBinder must agree. Any id placed
   * here but outside 51 to 100 would never be routed to this switch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    // getDataBinder reaches this switch only for ids 51 to 100, so every case here has its id in
    // that range.
    switch(internalId) {
      case  LAYOUT_CARDLISTEMPTY: {
        if ("layout/card_list_empty_0".equals(tag)) {
          return new CardListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTERROR: {
        if ("layout/card_list_error_0".equals(tag)) {
          return new CardListErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_error is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTITEM: {
        if ("layout/card_list_item_0".equals(tag)) {
          return new CardListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTLOADING: {
        if ("layout/card_list_loading_0".equals(tag)) {
          return new CardListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDLISTLOADINGSKELETON: {
        if ("layout/card_list_loading_skeleton_0".equals(tag)) {
          return new CardListLoadingSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_list_loading_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_CARDSELECTIONLISTITEM: {
        if ("layout/card_selection_list_item_0".equals(tag)) {
          return new CardSelectionListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for card_selection_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMTEXTINPUTLAYOUTERROR: {
        if ("layout/custom_text_input_layout_error_0".equals(tag)) {
          return new CustomTextInputLayoutErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_text_input_layout_error is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCARDDETAIL: {
        if ("layout/dialog_card_detail_0".equals(tag)) {
          return new DialogCardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_card_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCONFIRMATIONWIFI: {
        if ("layout/dialog_confirmation_wifi_0".equals(tag)) {
          return new DialogConfirmationWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_confirmation_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXPIRATION: {
        if ("layout/dialog_expiration_0".equals(tag)) {
          return new DialogExpirationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_expiration is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPAYMENTPASSWORD: {
        if ("layout/dialog_payment_password_0".equals(tag)) {
          return new DialogPaymentPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment_password is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSION: {
        if ("layout/dialog_permission_0".equals(tag)) {
          return new DialogPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPUSH: {
        if ("layout/dialog_push_0".equals(tag)) {
          return new DialogPushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_push is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTELEPHONEINDUCTION: {
        if ("layout/dialog_telephone_induction_0".equals(tag)) {
          return new DialogTelephoneInductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_telephone_induction is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPCONTRACT: {
        if ("layout/fragment_app_contract_0".equals(tag)) {
          return new FragmentAppContractBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_contract is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPAIGNTAB: {
        if ("layout/fragment_campaign_tab_0".equals(tag)) {
          return new FragmentCampaignTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDCHANGEMODELCONFIRM: {
        if ("layout/fragment_card_change_model_confirm_0".equals(tag)) {
          return new FragmentCardChangeModelConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_change_model_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCARDTAB: {
        if ("layout/fragment_card_tab_0".equals(tag)) {
          return new FragmentCardTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_card_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEMODELCARD: {
        if ("layout/fragment_change_model_card_0".equals(tag)) {
          return new FragmentChangeModelCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_model_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEMODELCOMPLETION: {
        if ("layout/fragment_change_model_completion_0".equals(tag)) {
          return new FragmentChangeModelCompletionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_model_completion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPHONEUSESID: {
        if ("layout/fragment_change_phone_uses_id_0".equals(tag)) {
          return new FragmentChangePhoneUsesIdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_phone_uses_id is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDCARDMINICHANGEPHONE: {
        if ("layout/fragment_dcard_mini_change_phone_0".equals(tag)) {
          return new FragmentDcardMiniChangePhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dcard_mini_change_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETECARD: {
        if ("layout/fragment_delete_card_0".equals(tag)) {
          return new FragmentDeleteCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_card is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETECARDCOMPLETED: {
        if ("layout/fragment_delete_card_completed_0".equals(tag)) {
          return new FragmentDeleteCardCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_card_completed is invalid. Received: " + tag);
      }
      // Example: internal id 75 lands here. The tag "layout/fragment_home_tab_0" yields a
      // FragmentHomeTabBindingImpl. A tag such as "layout/fragment_shop_tab_0" throws, even though
      // that string belongs to another case in this same switch, because each case accepts only
      // its own literal.
      case  LAYOUT_FRAGMENTHOMETAB: {
        if ("layout/fragment_home_tab_0".equals(tag)) {
          return new FragmentHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROCEDURECARDPASSWORD: {
        if ("layout/fragment_procedure_card_password_0".equals(tag)) {
          return new FragmentProcedureCardPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_procedure_card_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPTAB: {
        if ("layout/fragment_shop_tab_0".equals(tag)) {
          return new FragmentShopTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORTTAB: {
        if ("layout/fragment_support_tab_0".equals(tag)) {
          return new FragmentSupportTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTUTORIAL: {
        if ("layout/fragment_tutorial_0".equals(tag)) {
          return new FragmentTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBRANDAREA: {
        if ("layout/home_brand_area_0".equals(tag)) {
          return new HomeBrandAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_brand_area is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBRANDGRIDAREA: {
        if ("layout/home_brand_grid_area_0".equals(tag)) {
          return new HomeBrandGridAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_brand_grid_area is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEBRANDGRIDITEM: {
        if ("layout/home_brand_grid_item_0".equals(tag)) {
          return new HomeBrandGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_brand_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECAMPAIGNCAROUSELAREA: {
        if ("layout/home_campaign_carousel_area_0".equals(tag)) {
          return new HomeCampaignCarouselAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_campaign_carousel_area is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECAMPAIGNCAROUSELITEM: {
        if ("layout/home_campaign_carousel_item_0".equals(tag)) {
          return new HomeCampaignCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_campaign_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDCAROUSELAREA: {
        if ("layout/home_card_carousel_area_0".equals(tag)) {
          return new HomeCardCarouselAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_carousel_area is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDCAROUSELITEM: {
        if ("layout/home_card_carousel_item_0".equals(tag)) {
          return new HomeCardCarouselItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_carousel_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDERROR: {
        if ("layout/home_card_error_0".equals(tag)) {
          return new HomeCardErrorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_error is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDINFORMATIONITEM: {
        if ("layout/home_card_information_item_0".equals(tag)) {
          return new HomeCardInformationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_information_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDLORDING: {
        if ("layout/home_card_lording_0".equals(tag)) {
          return new HomeCardLordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_lording is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECARDUNREGISTERED: {
        if ("layout/home_card_unregistered_0".equals(tag)) {
          return new HomeCardUnregisteredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_card_unregistered is invalid. Received: " + tag);
      }
      case  LAYOUT_IDMEMBER: {
        if ("layout/id_member_0".equals(tag)) {
          return new IdMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for id_member is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONLISTITEM: {
        if ("layout/information_list_item_0".equals(tag)) {
          return new InformationListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDACTION: {
        if ("layout/item_card_action_0".equals(tag)) {
          return new ItemCardActionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_action is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCHANGEMODEL: {
        if ("layout/item_card_change_model_0".equals(tag)) {
          return new ItemCardChangeModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_change_model is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCHANGEMODELCOMPLETED: {
        if ("layout/item_card_change_model_completed_0".equals(tag)) {
          return new ItemCardChangeModelCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_change_model_completed is invalid. Received: " + tag);
      }
      // This layout and item_card_change_model_completed above differ only in word order. They are
      // separate entries with their own ids, 96 and 95, their own tags and their own binding
      // classes, so a tag for one never passes the other's check.
      case  LAYOUT_ITEMCHANGEMODELCARDCOMPLETED: {
        if ("layout/item_change_model_card_completed_0".equals(tag)) {
          return new ItemChangeModelCardCompletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_model_card_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINQUIRYMENU: {
        if ("layout/item_inquiry_menu_0".equals(tag)) {
          return new ItemInquiryMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inquiry_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEMODELCARDLIST: {
        if ("layout/layout_change_model_card_list_0".equals(tag)) {
          return new LayoutChangeModelCardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_model_card_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEMODELCARDLOADING: {
        if ("layout/layout_change_model_card_loading_0".equals(tag)) {
          return new LayoutChangeModelCardLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_model_card_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANGEMODELCARDNODATA: {
        if ("layout/layout_change_model_card_no_data_0".equals(tag)) {
          return new LayoutChangeModelCardNoDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_change_model_card_no_data is invalid. Received: " + tag);
      }
    }
    // Same role as the null return in the first helper: only an id that matches none of this
    // group's cases gets here.
    return null;
  }

  /**
   * Serves internal ids 101 through 112, the last and smallest group, with the same pattern as the
   * other two helpers. Any id from 113 to 150 would also be routed to this switch by (id - 1) / 50
   * = 2, so its case would have to sit here.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    // The switch holds 12 cases, ids 101 to 112.
    switch(internalId) {
      case  LAYOUT_LAYOUTINTRODUCEMODELCHANGEITEMGUIDECONTAINER: {
        if ("layout/layout_introduce_model_change_item_guide_container_0".equals(tag)) {
          return new LayoutIntroduceModelChangeItemGuideContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_introduce_model_change_item_guide_container is invalid. Received: " + tag);
      }
      // The tag literal repeats the layout name exactly, digits included, followed by the "_0"
      // suffix.
      case  LAYOUT_LAYOUTNF02: {
        if ("layout/layout_nf02_0".equals(tag)) {
          return new LayoutNf02BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nf02 is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERISSUERVARIOUSMENUPROCEDURE: {
        if ("layout/other_issuer_various_menu_procedure_0".equals(tag)) {
          return new OtherIssuerVariousMenuProcedureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for other_issuer_various_menu_procedure is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTCARDGOOGLEWALLETAPPAREA: {
        if ("layout/regist_card_google_wallet_app_area_0".equals(tag)) {
          return new RegistCardGoogleWalletAppAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regist_card_google_wallet_app_area is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTCARDIDAPPAREA: {
        if ("layout/regist_card_id_app_area_0".equals(tag)) {
          return new RegistCardIdAppAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regist_card_id_app_area is invalid. Received: " + tag);
      }
      case  LAYOUT_REGISTCARDOTHERAPPAREA: {
        if ("layout/regist_card_other_app_area_0".equals(tag)) {
          return new RegistCardOtherAppAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for regist_card_other_app_area is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLISTLOADFAILED: {
        if ("layout/shop_list_load_failed_0".equals(tag)) {
          return new ShopListLoadFailedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_list_load_failed is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPLISTLOADING: {
        if ("layout/shop_list_loading_0".equals(tag)) {
          return new ShopListLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_list_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_TUTORIALVIEWPAGER: {
        if ("layout/tutorial_view_pager_0".equals(tag)) {
          return new TutorialViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tutorial_view_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_VARIOUSMENUPROCEDUREDCMX: {
        if ("layout/various_menu_procedure_dcmx_0".equals(tag)) {
          return new VariousMenuProcedureDcmxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for various_menu_procedure_dcmx is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCUSTOMPULLTOREFRESH: {
        if ("layout/view_custom_pull_to_refresh_0".equals(tag)) {
          return new ViewCustomPullToRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_custom_pull_to_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWNOSIGNAL: {
        if ("layout/webview_no_signal_0".equals(tag)) {
          return new WebviewNoSignalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_no_signal is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. For every id from 101 to 112 there is a
    // case that either returns or throws first.
    return null;
  }

  /**
   * Builds the binding for one inflated root view. The steps are: translate layoutId to an
   * internal id, return null if that fails, require a non-null tag, pick a helper from the
   * internal id, and let that helper check the tag and construct the binding. It returns null for
   * layouts not in the table. It throws RuntimeException for a known layout whose view has no tag,
   * and IllegalArgumentException for a known layout whose tag does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layoutId gives 0 here
    // rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after this check. So a view from a layout outside the table returns
    // null even when it carries no tag, and only known layouts can trigger the tag exceptions
    // below.
    if(localizedLayoutId > 0) {
      // View.getTag returns whatever object was last set with setTag, or null if none was set. The
      // helpers compare this object with a fixed string for the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before any helper runs, so the helpers never see a null tag. The message does not
        // name the layout, unlike the mismatch messages in the helpers.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across helper methods in groups of 50; internal ids start at 1.
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked indexes: id 1 gives 0 / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives 1, id 100
      // gives 99 / 50 = 1, id 101 gives 2, and id 112 gives 111 / 50 = 2. The id is above 0 at
      // this point, so integer division cannot produce a negative index.
      switch(methodIndex) {
        // Ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 112. No case exists for index 3 or higher, so such an index leaves the switch
        // and reaches the null return.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in the table, or when methodIndex has no case. With ids capped
    // at 112 the index is at most 2, so for the present table only an unknown layoutId ends here.
    return null;
  }

  /**
   * Variant that takes several root views for one layoutId. It returns null when views is null or
   * empty, and for any layout not in the table. For a known layout it reads only the tag of
   * views[0] and throws RuntimeException if that tag is null. In every case that does not throw,
   * it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that indexing views[0] below cannot fail on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and the same 0-for-missing rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout whose first view has no tag throws here, just as in the single-view overload.
    // Every other outcome falls to the null return.
    if(localizedLayoutId > 0) {
      // Only the first view is inspected; the tags of the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a non-null tag.
    return null;
  }

  /**
   * The reverse of the tag checks in the helpers: it turns a tag string into the layout value that
   * getDataBinder expects. It returns 0 when the string is null or is not a key. A caller can feed
   * a non-zero result straight back into getDataBinder, which then routes to the case that accepts
   * this same string.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap allows a null key, and this map holds none, so a lookup would also end in 0. The
    // early return reaches that result without touching the map. A null tag therefore does not
    // cause InnerLayoutIdLookup to be initialized.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here makes the JVM initialize InnerLayoutIdLookup, running its
    // static block once; later calls reuse the filled map. Matching uses exact, case-sensitive
    // string equality, so "layout/card_header_0" matches but "layout/Card_header_0" or
    // "layout/card_header" does not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The stored Integer is unboxed on return. The null test comes first because unboxing a null
    // Integer would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in InnerBrLookup, or null when the id has no entry.
   * Example: 44 gives "viewModel" and 0 gives "_all". 46 or -1 give null, because the table holds
   * only the keys 0 through 45.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. SparseArray.get returns null for a missing key
    // rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Unlike getLayoutId, which turns a miss into 0, this method passes null straight back to the
    // caller.
    return tmpVal;
  }

  /**
   * Lists the other mappers this one works alongside: here a single instance of the base adapters
   * mapper from the androidx data binding library. Each call builds a new list and a new mapper
   * instance, so a caller may keep or change the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the one entry added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one. An import of it would clash with the class being declared
    // here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table that convertBrIdToString reads. As a nested static class, its
   * static block runs only when sKeys is first read, so the table is built only if some caller
   * converts an id.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 46 equals the number of puts below: keys 0 through 45 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Names are case-sensitive strings: "CampaignInfo" at 1 and "campaignInfo" at 6 are separate
      // entries with separate ids, so a name must be compared exactly as stored.
      sKeys.put(1, "CampaignInfo");
      sKeys.put(2, "InformationInfo");
      // Key 0 is put after keys 1 and 2. SparseArray inserts each key at its sorted position, so
      // this order has no effect on lookups.
      sKeys.put(0, "_all");
      sKeys.put(3, "appContractInfo");
      sKeys.put(4, "brandInfo");
      sKeys.put(5, "brandTitle");
      sKeys.put(6, "campaignInfo");
      sKeys.put(7, "card");
      sKeys.put(8, "cardDetailDialogConst");
      sKeys.put(9, "cardDetailMenuKind");
      sKeys.put(10, "cardDetailMenuListData");
      sKeys.put(11, "cardInfo");
      sKeys.put(12, "dalteTecInfo");
      sKeys.put(13, "color_skeleton");
      sKeys.put(14, "content");
      sKeys.put(15, "customizeInfo");
      sKeys.put(16, "customizeModelGetter");
      sKeys.put(17, "expire");
      sKeys.put(18, "isCompletedListDisplay");
      sKeys.put(19, "isContinueDisplay");
      sKeys.put(20, "isDisplay");
      sKeys.put(21, "isDisplayInitSettingBtn");
      sKeys.put(22, "isEmpty");
      sKeys.put(23, "isEmptyAccessCode");
      sKeys.put(24, "isEmptyMemberNumber");
      sKeys.put(25, "isEmptyPassword");
      sKeys.put(26, "isError");
      sKeys.put(27, "isErrorAccessCode");
      sKeys.put(28, "isErrorMemberNumber");
      sKeys.put(29, "isErrorPassword");
      sKeys.put(30, "isLaunch");
      sKeys.put(31, "isMVNO");
      sKeys.put(32, "isNegative");
      sKeys.put(33, "isOtherCard");
      sKeys.put(34, "isTutorial");
      sKeys.put(35, "isWaitListDisplay");
      sKeys.put(36, "issuerInfo");
      sKeys.put(37, "item");
      sKeys.put(38, "passwordTransformat");
      // Entries 38 and 39 share a prefix but are separate names with separate ids.
      // convertBrIdToString returns each exactly as written here.
      sKeys.put(39, "passwordTransformation");
      sKeys.put(40, "shopName");
      sKeys.put(41, "title");
      sKeys.put(42, "tutorialImage");
      sKeys.put(43, "tutorialText");
      sKeys.put(44, "viewModel");
      // Last entry, key 45, which makes 46 puts in all, matching the initial capacity.
      sKeys.put(45, "visibility_skeleton");
    }
  }

  /**
   * Holder for the tag-to-layout map that getLayoutId reads, initialized on first access in the
   * same way as InnerBrLookup. It holds one key for each of the 112 layouts. Its keys are the same
   * strings that the three helpers accept as tags.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 112 is the number of entries. HashMap treats this argument as a sizing hint: it rounds it up
     * to a power of two and grows the table once its load factor is passed, so lookups stay
     * correct whatever the final size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(112);

    static {
      // Every key has the form "layout/<resource name>_0". It maps to the same R.layout
      // constant that INTERNAL_LAYOUT_ID_LOOKUP uses for that layout. So a resource id found here
      // leads getDataBinder to the case whose tag check accepts this same key.
      sKeys.put("layout/activity_agreement_again_0", R.layout.activity_agreement_again);
      sKeys.put("layout/activity_agreement_cooperation_0", R.layout.activity_agreement_cooperation);
      sKeys.put("layout/activity_application_information_0", R.layout.activity_application_information);
      sKeys.put("layout/activity_card_selection_0", R.layout.activity_card_selection);
      sKeys.put("layout/activity_card_update_0", R.layout.activity_card_update);
      sKeys.put("layout/activity_change_model_0", R.layout.activity_change_model);
      sKeys.put("layout/activity_change_phone_uses_id_0", R.layout.activity_change_phone_uses_id);
      sKeys.put("layout/activity_dcard_cancellation_0", R.layout.activity_dcard_cancellation);
      sKeys.put("layout/activity_dcard_mini_change_phone_0", R.layout.activity_dcard_mini_change_phone);
      sKeys.put("layout/activity_dcard_register_0", R.layout.activity_dcard_register);
      sKeys.put("layout/activity_dcard_update_0", R.layout.activity_dcard_update);
      sKeys.put("layout/activity_dpayment_register_0", R.layout.activity_dpayment_register);
      sKeys.put("layout/activity_get_spsp2_cookie_web_view_0", R.layout.activity_get_spsp2_cookie_web_view);
      sKeys.put("layout/activity_information_0", R.layout.activity_information);
      sKeys.put("layout/activity_initial_processing_0", R.layout.activity_initial_processing);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_introduce_model_change_0", R.layout.activity_introduce_model_change);
      sKeys.put("layout/activity_menus_dcard_register_0", R.layout.activity_menus_dcard_register);
      sKeys.put("layout/activity_online_payment_complete_0", R.layout.activity_online_payment_complete);
      sKeys.put("layout/activity_online_payment_confirm_0", R.layout.activity_online_payment_confirm);
      sKeys.put("layout/activity_other_issure_card_update_0", R.layout.activity_other_issure_card_update);
      sKeys.put("layout/activity_phone_permission_0", R.layout.activity_phone_permission);
      sKeys.put("layout/activity_prelogin_0", R.layout.activity_prelogin);
      sKeys.put("layout/activity_push_setting_0", R.layout.activity_push_setting);
      sKeys.put("layout/activity_regist_card_0", R.layout.activity_regist_card);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_support_app_contract_0", R.layout.activity_support_app_contract);
      sKeys.put("layout/activity_tab_base_0", R.layout.activity_tab_base);
      sKeys.put("layout/activity_test_recovery_0", R.layout.activity_test_recovery);
      sKeys.put("layout/activity_transition_dcard_app_0", R.layout.activity_transition_dcard_app);
      sKeys.put("layout/activity_various_menu_procedure_0", R.layout.activity_various_menu_procedure);
      sKeys.put("layout/activity_versionup_0", R.layout.activity_versionup);
      sKeys.put("layout/activity_web_client_0", R.layout.activity_web_client);
      sKeys.put("layout/activity_withdraw_dcard_mini_0", R.layout.activity_withdraw_dcard_mini);
      sKeys.put("layout/alertt_dialg_custom_0", R.layout.alertt_dialg_custom);
      sKeys.put("layout/app_contract_list_item_0", R.layout.app_contract_list_item);
      sKeys.put("layout/bottom_sheet_hint_base_0", R.layout.bottom_sheet_hint_base);
      sKeys.put("layout/bottom_sheet_hint_house_card_0", R.layout.bottom_sheet_hint_house_card);
      sKeys.put("layout/bottom_sheet_hint_id_card_0", R.layout.bottom_sheet_hint_id_card);
      sKeys.put("layout/bottom_sheet_hint_main_card_0", R.layout.bottom_sheet_hint_main_card);
      sKeys.put("layout/campaign_list_area_0", R.layout.campaign_list_area);
      sKeys.put("layout/campaign_list_item_0", R.layout.campaign_list_item);
      sKeys.put("layout/campaign_list_load_failed_0", R.layout.campaign_list_load_failed);
      sKeys.put("layout/campaign_list_loading_0", R.layout.campaign_list_loading);
      sKeys.put("layout/campaign_list_loading_skeleton_0", R.layout.campaign_list_loading_skeleton);
      sKeys.put("layout/campaign_no_item_0", R.layout.campaign_no_item);
      sKeys.put("layout/card_detail_menu_list_item_0", R.layout.card_detail_menu_list_item);
      sKeys.put("layout/card_header_0", R.layout.card_header);
      sKeys.put("layout/card_house_card_list_0", R.layout.card_house_card_list);
      sKeys.put("layout/card_id_card_list_0", R.layout.card_id_card_list);
      // This key leads to card_list_empty, whose internal id 51 is the first one handled by
      // internalGetViewDataBinding1. The order of puts in this block has no effect, because
      // HashMap lookups do not depend on insertion order.
      sKeys.put("layout/card_list_empty_0", R.layout.card_list_empty);
      sKeys.put("layout/card_list_error_0", R.layout.card_list_error);
      sKeys.put("layout/card_list_item_0", R.layout.card_list_item);
      sKeys.put("layout/card_list_loading_0", R.layout.card_list_loading);
      sKeys.put("layout/card_list_loading_skeleton_0", R.layout.card_list_loading_skeleton);
      sKeys.put("layout/card_selection_list_item_0", R.layout.card_selection_list_item);
      sKeys.put("layout/custom_text_input_layout_error_0", R.layout.custom_text_input_layout_error);
      sKeys.put("layout/dialog_card_detail_0", R.layout.dialog_card_detail);
      sKeys.put("layout/dialog_confirmation_wifi_0", R.layout.dialog_confirmation_wifi);
      sKeys.put("layout/dialog_expiration_0", R.layout.dialog_expiration);
      sKeys.put("layout/dialog_payment_password_0", R.layout.dialog_payment_password);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/dialog_push_0", R.layout.dialog_push);
      sKeys.put("layout/dialog_telephone_induction_0", R.layout.dialog_telephone_induction);
      sKeys.put("layout/fragment_app_contract_0", R.layout.fragment_app_contract);
      sKeys.put("layout/fragment_campaign_tab_0", R.layout.fragment_campaign_tab);
      sKeys.put("layout/fragment_card_change_model_confirm_0", R.layout.fragment_card_change_model_confirm);
      sKeys.put("layout/fragment_card_tab_0", R.layout.fragment_card_tab);
      sKeys.put("layout/fragment_change_model_card_0", R.layout.fragment_change_model_card);
      sKeys.put("layout/fragment_change_model_completion_0", R.layout.fragment_change_model_completion);
      sKeys.put("layout/fragment_change_phone_uses_id_0", R.layout.fragment_change_phone_uses_id);
      sKeys.put("layout/fragment_dcard_mini_change_phone_0", R.layout.fragment_dcard_mini_change_phone);
      sKeys.put("layout/fragment_delete_card_0", R.layout.fragment_delete_card);
      sKeys.put("layout/fragment_delete_card_completed_0", R.layout.fragment_delete_card_completed);
      sKeys.put("layout/fragment_home_tab_0", R.layout.fragment_home_tab);
      sKeys.put("layout/fragment_procedure_card_password_0", R.layout.fragment_procedure_card_password);
      sKeys.put("layout/fragment_shop_tab_0", R.layout.fragment_shop_tab);
      sKeys.put("layout/fragment_support_tab_0", R.layout.fragment_support_tab);
      sKeys.put("layout/fragment_tutorial_0", R.layout.fragment_tutorial);
      sKeys.put("layout/home_brand_area_0", R.layout.home_brand_area);
      sKeys.put("layout/home_brand_grid_area_0", R.layout.home_brand_grid_area);
      sKeys.put("layout/home_brand_grid_item_0", R.layout.home_brand_grid_item);
      sKeys.put("layout/home_campaign_carousel_area_0", R.layout.home_campaign_carousel_area);
      sKeys.put("layout/home_campaign_carousel_item_0", R.layout.home_campaign_carousel_item);
      sKeys.put("layout/home_card_carousel_area_0", R.layout.home_card_carousel_area);
      sKeys.put("layout/home_card_carousel_item_0", R.layout.home_card_carousel_item);
      sKeys.put("layout/home_card_error_0", R.layout.home_card_error);
      sKeys.put("layout/home_card_information_item_0", R.layout.home_card_information_item);
      sKeys.put("layout/home_card_lording_0", R.layout.home_card_lording);
      sKeys.put("layout/home_card_unregistered_0", R.layout.home_card_unregistered);
      sKeys.put("layout/id_member_0", R.layout.id_member);
      sKeys.put("layout/information_list_item_0", R.layout.information_list_item);
      sKeys.put("layout/item_card_action_0", R.layout.item_card_action);
      sKeys.put("layout/item_card_change_model_0", R.layout.item_card_change_model);
      sKeys.put("layout/item_card_change_model_completed_0", R.layout.item_card_change_model_completed);
      sKeys.put("layout/item_change_model_card_completed_0", R.layout.item_change_model_card_completed);
      sKeys.put("layout/item_inquiry_menu_0", R.layout.item_inquiry_menu);
      sKeys.put("layout/layout_change_model_card_list_0", R.layout.layout_change_model_card_list);
      sKeys.put("layout/layout_change_model_card_loading_0", R.layout.layout_change_model_card_loading);
      sKeys.put("layout/layout_change_model_card_no_data_0", R.layout.layout_change_model_card_no_data);
      sKeys.put("layout/layout_introduce_model_change_item_guide_container_0", R.layout.layout_introduce_model_change_item_guide_container);
      sKeys.put("layout/layout_nf02_0", R.layout.layout_nf02);
      sKeys.put("layout/other_issuer_various_menu_procedure_0", R.layout.other_issuer_various_menu_procedure);
      sKeys.put("layout/regist_card_google_wallet_app_area_0", R.layout.regist_card_google_wallet_app_area);
      sKeys.put("layout/regist_card_id_app_area_0", R.layout.regist_card_id_app_area);
      sKeys.put("layout/regist_card_other_app_area_0", R.layout.regist_card_other_app_area);
      sKeys.put("layout/shop_list_load_failed_0", R.layout.shop_list_load_failed);
      sKeys.put("layout/shop_list_loading_0", R.layout.shop_list_loading);
      sKeys.put("layout/tutorial_view_pager_0", R.layout.tutorial_view_pager);
      sKeys.put("layout/various_menu_procedure_dcmx_0", R.layout.various_menu_procedure_dcmx);
      sKeys.put("layout/view_custom_pull_to_refresh_0", R.layout.view_custom_pull_to_refresh);
      // getDataBinder never reads this map. A layout that has an internal id, a table put and a
      // helper case but no key here would still bind normally; only getLayoutId would return 0 for
      // its tag.
      sKeys.put("layout/webview_no_signal_0", R.layout.webview_no_signal);
    }
  }
}
