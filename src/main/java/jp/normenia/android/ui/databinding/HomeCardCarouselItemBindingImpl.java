/*
 * Fills one home-tab carousel card from a DalteTecInfo, a CustomizeModelGetter and a
 * HomeTabViewModel, and sends the card's two button clicks back to the view model. Each setter
 * stores its value, ORs a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the instance lock and updates only the views whose inputs changed. The card
 * decides the name, the expiry message, the visibility of the error and button views and which
 * amount text appears; the getter supplies the card image; the view model formats the limit and
 * remaining-amount texts. Clicks arrive at _internalCallbackOnClick, which reads the view model at
 * the moment of the click.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import constants.CardConstants;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.home.HomeTabViewModel;
import jp.normenia.android.ui.view.binding.adapter.ChangeVisibility;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;

/**
 * Binds one carousel card to a DalteTecInfo, a CustomizeModelGetter and a HomeTabViewModel. Dirty
 * bits: 0x1 dalteTecInfo, 0x2 customizeModelGetter, 0x8 viewModel, 0x10 full rebind. 0x20 and
 * 0x40 are set only inside executeBindings and record whether the card is a dcmx mini.
 */
public class HomeCardCarouselItemBindingImpl extends HomeCardCarouselItemBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The two title views have ids but no binding expressions, so mapBindings finds them by id and
    // stores them at slots 13 and 14 of the 15-slot array built in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.available_amount_title, 13);
    sViewsWithIds.put(R.id.usage_limit_title, 14);
  }

  // views
  private final MaterialCardView mboundView0;
  private final AppCompatImageView mboundView1;
  private final ConstraintLayout mboundView11;
  private final AppCompatTextView mboundView2;
  private final ConstraintLayout mboundView3;
  private final ConstraintLayout mboundView6;
  private final View.OnClickListener mCallback102;
  private final View.OnClickListener mCallback101;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with the
   * full-rebind bit 0x10, so the first pass sets every view.
   */
  private long mDirtyFlags = -1L;

  public HomeCardCarouselItemBindingImpl(@Nullable final DataBindingComponent bindingComponent,
                                         @NonNull final View root) {
    // mapBindings walks the inflated tree once and returns 15 view slots, indexes 0 to 14, so
    // every index cast below must lie in that range.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private HomeCardCarouselItemBindingImpl(final DataBindingComponent bindingComponent, final View root,
                                          final Object[] bindings) {
    // A localFieldCount of 0 means no variable is observed for field changes, which is why
    // onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (com.google.android.material.button.MaterialButton) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
    );
    // Clears the layout tags that mapping used to find these views; the root gets its binding tag
    // from setRootTag instead.
    this.availableAmount.setTag(null);
    this.cardDetailsButton.setTag(null);
    this.homeCardExpirationText.setTag(null);
    this.iconNegativeError.setTag(null);
    this.inquiryButton.setTag(null);
    this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView6 = (androidx.constraintlayout
        .widget
        .ConstraintLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.textNotAvailable.setTag(null);
    this.usageLimit.setTag(null);
    this.setRootTag(root);
    // listeners
    mCallback102 = new OnClickListener(this, 2);
    mCallback101 = new OnClickListener(this, 1);
    // Marks a full rebind, so the first pass sets every view and attaches both click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, because 0x10 alone matches every mask tested in executeBindings,
      // so any older bits add nothing.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while a setter or invalidateAll has marked work that executeBindings has not yet
      // taken.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for an id this layout does not declare, so the caller can tell the variable
    // was not accepted.
    if (BR.dalteTecInfo == variableId) {
      setDalteTecInfo((DalteTecInfo) variable);
    } else if (BR.customizeModelGetter == variableId) {
      setCustomizeModelGetter((CustomizeModelGetter) variable);
    } else if (BR.expire == variableId) {
      setExpire((CardConstants.Expire) variable);
    } else if (BR.viewModel == variableId) {
      setViewModel((jp.normenia.android.ui.home.HomeTabViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDalteTecInfo(@Nullable final DalteTecInfo dalteTecInfo) {
    this.mDalteTecInfo = dalteTecInfo;
    synchronized (this) {
      // Bit 0x1 matches the masks 0x11, 0x13 and 0x19, so a new card refreshes the texts, the
      // visibilities, the image and the amounts.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.dalteTecInfo);
    super.requestRebind();
  }

  @Override
  public void setCustomizeModelGetter(@Nullable final CustomizeModelGetter customizeModelGetter) {
    this.mCustomizeModelGetter = customizeModelGetter;
    synchronized (this) {
      // Bit 0x2 matches only 0x13 and the outer 0x1b, so a new getter reloads the card image and
      // nothing else.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.customizeModelGetter);
    super.requestRebind();
  }

  @Override
  public void setExpire(@Nullable final CardConstants.Expire expire) {
    /* Unused */
  }

  @Override
  public void setViewModel(@Nullable final HomeTabViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x8 matches 0x19 but not 0x11 or 0x13, so the limit and amount texts are recomputed
      // while the visibilities and the image stay as they are.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Taking and clearing the flags inside the lock means a setter that runs during this pass
      // marks fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final DalteTecInfo dalteTecInfo = mDalteTecInfo;
    final CustomizeModelGetter customizeModelGetter = mCustomizeModelGetter;
    final HomeTabViewModel viewModel = mViewModel;
    // This value is read only inside the 0x13 branches, so the 0 default never reaches
    // getCardImage.
    final int cardTopBgResId = (dirtyFlags & 0x13L) != 0 ? R.string.CR_CardTop_Bg : 0;
    Spanned dalteTecInfoGetHomeTabExpireMessageDalteTecInfoGetHomeTabExpireMessageStr0 = null;
    Bitmap customizeModelGetterGetCardImageResCard_CR_CardTop_BgDalteTecInfoGetPublishAppTypeCustomizeModelGetterGetCardImage0 = null;
    boolean dalteTecInfoIsAndroidPayCard0 = false;
    int dalteTecInfoCardExpiredStatus0 = 0;
    String dalteTecInfoName0 = null;
    boolean dalteTecInfoIsValid0 = false;
    boolean dalteTecInfoIsValidnotDalteTecInfoIsValid0 = false;
    boolean dalteTecInfoIsDcmxMini0 = false;
    boolean cardExpiredStatusCardExpiredStatus0 = false;
    // Any of the card, getter, view-model or full-rebind bits starts the recomputation; the nested
    // masks narrow it to what each changed input affects.
    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x11L) != 0) {
        // With no card the defaults stand: an expired status of 0 gives false for the expiry
        // views, and isValid false makes the not-valid flag true for the error views.
        if (dalteTecInfo != null) {
          dalteTecInfoGetHomeTabExpireMessageDalteTecInfoGetHomeTabExpireMessageStr0 = dalteTecInfo.getHomeTabExpireMessage(getRoot().getContext());
          dalteTecInfoCardExpiredStatus0 = dalteTecInfo.getCardExpiredStatus(getRoot().getContext());
          dalteTecInfoIsAndroidPayCard0 = dalteTecInfo.isAndroidPayCard();
          dalteTecInfoName0 = dalteTecInfo.getName();
          dalteTecInfoIsValid0 = dalteTecInfo.isValid();
        }
        // Any nonzero status counts as expired, so a status of 2 gives true and a status of 0
        // gives false.
        cardExpiredStatusCardExpiredStatus0 = dalteTecInfoCardExpiredStatus0 != 0;
        dalteTecInfoIsValidnotDalteTecInfoIsValid0 = !dalteTecInfoIsValid0;
      }
      final long dirtyFlagsDalteTecInfoIsDcmxMini0 = dirtyFlags & 0x19L;
      if (dirtyFlagsDalteTecInfoIsDcmxMini0 != 0) {
        // A null card counts as not a dcmx mini.
        dalteTecInfoIsDcmxMini0 = dalteTecInfo != null && dalteTecInfo.isDcmxMini();
        if (dirtyFlagsDalteTecInfoIsDcmxMini0 != 0) {
          // Bit 0x40 lives only for this pass and gates the getRestMoney call below, so the view
          // model is asked for a remaining amount only for a mini card.
          if (dalteTecInfoIsDcmxMini0) {
            dirtyFlags |= 0x40L;
          } else {
            dirtyFlags |= 0x20L;
          }
        }
      }
      if ((dirtyFlags & 0x13L) != 0) {
        // Both lookups tolerate null: a missing card passes a null app type, and a missing getter
        // leaves the bitmap null, so the image view is cleared.
        final String dalteTecInfoGetPublishAppType0 = (dalteTecInfo != null ? dalteTecInfo.getPublishAppType() : null);
        customizeModelGetterGetCardImageResCard_CR_CardTop_BgDalteTecInfoGetPublishAppTypeCustomizeModelGetterGetCardImage0 = (customizeModelGetter != null ? customizeModelGetter.getCardImage(cardTopBgResId, dalteTecInfoGetPublishAppType0) : null);
      }
    }
    // When the card, view-model or full-rebind bit is set but no view model exists, the limit text
    // is set to null.
    final String viewModelGetTransactionLimitDalteTecInfoStr0 = (dirtyFlags & 0x19L) != 0 && viewModel != null ? viewModel.getTransactionLimit(dalteTecInfo) : null;
    final String viewModelGetRestMoneyDalteTecInfoStr0 = (dirtyFlags & 0x40L) != 0 && viewModel != null ? viewModel.getRestMoney(dalteTecInfo) : null;
    // A mini card with a view model shows getRestMoney(card), and a non-mini card shows "". The
    // null branch occurs only when this pass leaves these texts alone, and then the value is not
    // used.
    final String dalteTecInfoIsDcmxMiniSTRINGcloudCardInfoGetRestMoneyDalteTecInfoIsDcmxMiniSTRING0 = (dirtyFlags & 0x19L) != 0 ? (dalteTecInfoIsDcmxMini0 ? viewModelGetRestMoneyDalteTecInfoStr0 : "") : null;
    if ((dirtyFlags & 0x19L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.availableAmount, dalteTecInfoIsDcmxMiniSTRINGcloudCardInfoGetRestMoneyDalteTecInfoIsDcmxMiniSTRING0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usageLimit, viewModelGetTransactionLimitDalteTecInfoStr0);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // The card-details button, the error icon, the inquiry button, mboundView6 and the
      // not-available text all receive the same not-valid flag, so they always switch together.
      ChangeVisibility.changeVisibility(this.cardDetailsButton, dalteTecInfoIsValidnotDalteTecInfoIsValid0);
      ChangeVisibility.changeVisibility(this.homeCardExpirationText, cardExpiredStatusCardExpiredStatus0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeCardExpirationText, dalteTecInfoGetHomeTabExpireMessageDalteTecInfoGetHomeTabExpireMessageStr0);
      ChangeVisibility.changeVisibility(this.iconNegativeError, dalteTecInfoIsValidnotDalteTecInfoIsValid0);
      ChangeVisibility.changeVisibility(this.inquiryButton, dalteTecInfoIsValidnotDalteTecInfoIsValid0);
      ChangeVisibility.changeVisibility(this.mboundView11, cardExpiredStatusCardExpiredStatus0);
      ChangeVisibility.changeVisibility(this.mboundView2, dalteTecInfoIsAndroidPayCard0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dalteTecInfoName0);
      // Uses the mini flag computed above; every bit of 0x11 is also in 0x19, so the flag is
      // always current when this line runs.
      ChangeVisibility.changeVisibility(this.mboundView3, dalteTecInfoIsDcmxMini0);
      ChangeVisibility.changeVisibility(this.mboundView6, dalteTecInfoIsValidnotDalteTecInfoIsValid0);
      ChangeVisibility.changeVisibility(this.textNotAvailable, dalteTecInfoIsValidnotDalteTecInfoIsValid0);
    }
    // Listeners are attached only on a full rebind, because they look up mViewModel when clicked,
    // so a later setViewModel needs no reattachment.
    if ((dirtyFlags & 0x10L) != 0) {
      CustomClickView.onSingleClick(this.cardDetailsButton, mCallback102);
      CustomClickView.onSingleClick(this.inquiryButton, mCallback101);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      mboundView1.setImageBitmap(customizeModelGetterGetCardImageResCard_CR_CardTop_BgDalteTecInfoGetPublishAppTypeCustomizeModelGetterGetCardImage0);
    }
  }

  // callback impl
  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackArg0) {
    // The cases match the source ids given to the listeners in the constructor; a click made while
    // no view model is set does nothing.
    switch (sourceId) {
      case 1: {
        final HomeTabViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickInquiry();
        }
        break;
      }
      case 2: {
        final HomeTabViewModel viewModel = mViewModel;
        // viewModel != null
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
          viewModel.onClickCardDetails();
        }
        break;
      }
    }
  }
}
