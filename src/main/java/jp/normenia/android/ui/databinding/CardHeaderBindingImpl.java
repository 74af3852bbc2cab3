/*
 * Implements the card header binding. The setters store the card info (bit 0x1) or the
 * CustomizeModelGetter (bit 0x2) and request a rebind, and invalidateAll sets 0x4. When any of
 * these bits is dirty, executeBindings loads the card image through the getter and picks the name
 * text: the card's own name for an Android Pay card, otherwise the customized top name. Bits 0x8
 * and 0x10 exist only in the local copy inside executeBindings, where they carry that choice.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import jp.normenia.android.domain.definition.db.cloud.DalteTecInfo;
import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.R;
import jp.normenia.android.ui.customize.CustomizeModelGetter;

public class CardHeaderBindingImpl extends CardHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Root ConstraintLayout from slot 0, kept so that its tag can be cleared.
   */
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public CardHeaderBindingImpl(DataBindingComponent bindings, View root) {
    this(bindings, root, mapBindings(bindings, root, 3, sIncludes, sViewsWithIds));
  }

  private CardHeaderBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    super(bindings, root, 0, (AppCompatImageView) bindingComponent[1], (AppCompatTextView) bindingComponent[2]);
    this.imageCard.setTag(null);
    this.mboundView0 = (ConstraintLayout)bindingComponent[0];
    this.mboundView0.setTag(null);
    this.txtCardName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls inside the 0x7 mask, so a full rebind reloads both the image and the name.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.cardInfo == variableId) {
      setCardInfo((DalteTecInfo)variable);
    } else if (BR.customizeModelGetter == variableId) {
      setCustomizeModelGetter((CustomizeModelGetter)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public void setCardInfo(DalteTecInfo cardInfo) {
    this.mCardInfo = cardInfo;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.cardInfo);
    super.requestRebind();
  }

  @Override
  public void setCustomizeModelGetter(CustomizeModelGetter CustomizeModelGetter) {
    this.mCustomizeModelGetter = CustomizeModelGetter;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(BR.customizeModelGetter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    String textPublishAppType;
    String strName = null;
    CharSequence androidPayEnabledName = null;
    boolean androidPayCard = false;
    long dirtyFlags = 0L;
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    DalteTecInfo cardInfo = this.mCardInfo;
    CustomizeModelGetter CustomizeModelGetter = this.mCustomizeModelGetter;
    Bitmap imageCardCardImageWithPublishAppTypeJavaLangStringCardInfoGetPublishAppType = null;
    long l1 = dirtyFlags & 0x7L;
    if (l1 != 0L) {
      int idCtCard = R.string.CM_Card;
      // With null card info, androidPayCard stays false and the publish type is null, so the
      // customized name is used and the image lookup receives a null type.
      if (cardInfo != null) {
        androidPayCard = cardInfo.isAndroidPayCard();
        textPublishAppType = cardInfo.getPublishAppType();
      } else {
        textPublishAppType = null;
      } 
      // Flag 0x10 selects the card's own name, 0x8 the customized top name.
      if (l1 != 0L)
        if (androidPayCard) {
          dirtyFlags |= 0x10L;
        } else {
          dirtyFlags |= 0x8L;
        }  
      if (CustomizeModelGetter != null)
        imageCardCardImageWithPublishAppTypeJavaLangStringCardInfoGetPublishAppType = CustomizeModelGetter.getCardImage(idCtCard, textPublishAppType); 
    } 
    if ((dirtyFlags & 0x10L) != 0L && cardInfo != null) {
      // Example: setCardInfo with an Android Pay card gives a dirty value of 0x1, which becomes
      // 0x11 after the branch above, so the result of getName becomes the text.
      strName = cardInfo.getName();
    } 
    if ((dirtyFlags & 0x8L) != 0L && CustomizeModelGetter != null) {
      androidPayEnabledName = CustomizeModelGetter.getMessage(R.string.CT_TopName);
    } 
    long l2 = dirtyFlags & 0x7L;
    // For Android Pay cards the card name fills the value, which is still null here because 0x8
    // was not set.
    if (l2 != 0L && androidPayCard) {
      androidPayEnabledName = strName;
    } 
    if (l2 != 0L) {
      this.imageCard.setImageBitmap(imageCardCardImageWithPublishAppTypeJavaLangStringCardInfoGetPublishAppType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtCardName, androidPayEnabledName);
    } 
  }
}
