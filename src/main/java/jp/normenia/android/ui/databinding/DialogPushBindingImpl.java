/*
 * Binds a PushDialogViewModel to a push dialog layout made of a root LinearLayout and nine child
 * views. Changes are recorded as bits in mDirtyFlags under a lock. executeBindings takes that
 * snapshot, clears it, reads every text, bitmap and visibility flag from the view model, and
 * writes them to the views, attaching click listeners only on a full rebind. The five clickable
 * views all share this object through numbered listeners, and _internalCallbackOnClick sends each
 * number to the matching view model handler at click time. With no view model set, every bound
 * view is hidden and its text and bitmap are cleared.
 */
package jp.normenia.android.ui.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.normenia.android.ui.BR;
import jp.normenia.android.ui.generated.callback.OnClickListener;
import jp.normenia.android.ui.view.binding.adapter.CustomClickView;
import jp.normenia.android.ui.view.dialog.PushDialogViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DialogPushBindingImpl extends DialogPushBinding implements OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views that are found
     * by id alone, so mapBindings has nothing extra to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * The root LinearLayout taken from slot 0 of the bindings array. The base class has no public
     * field for it.
     */
    private final LinearLayout mboundView0;
    /**
     * Each callback carries the id that _internalCallbackOnClick switches on: 154 is 1 for
     * a50DlgImage, 155 is 2 for a50Link, 156 is 3 for a50Button1, 157 is 4 for a50Button2 and 158
     * is 5 for a50ButtonConfirm, following the wiring in executeBindings.
     */
    private final View.OnClickListener mCallback154;
    private final View.OnClickListener mCallback155;
    private final View.OnClickListener mCallback156;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback158;
    // bit 0: view model changed, bit 1: full rebind requested
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DialogPushBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a ten-slot array. Slot 0 becomes
        // mboundView0 and slots 1 to 9 are handed to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogPushBindingImpl(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 0 is the number of observable fields this binding listens to, which is why
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
                , (Button) bindings[7]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (Button) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );

        // All bits are set here, and invalidateAll at the end of the constructor replaces them
        // with bit 1 alone.
        this.mDirtyFlags = -1L;

        // Resets each mapped view's tag to null now that mapBindings has located it.
        this.a50Button1.setTag(null);
        this.a50Button2.setTag(null);
        this.a50ButtonConfirm.setTag(null);
        this.a50DlgImage.setTag(null);
        this.a50Image.setTag(null);
        this.a50Link.setTag(null);
        this.a50Message.setTag(null);
        this.a50StartDayEndDay.setTag(null);
        this.a50Title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // These ids must stay in step with the case numbers in _internalCallbackOnClick, or a
        // click will reach the wrong handler or none at all.
        this.mCallback158 = new OnClickListener(this, 5);
        this.mCallback156 = new OnClickListener(this, 3);
        this.mCallback154 = new OnClickListener(this, 1);
        this.mCallback157 = new OnClickListener(this, 4);
        this.mCallback155 = new OnClickListener(this, 2);

        // Schedules the first full bind, which is also the pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((PushDialogViewModel) variable);
        } else return false;
        return true;
    }

    @Override
    public void setViewModel(PushDialogViewModel view) {
        this.mViewModel = view;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View p2) {
        switch (viewId) {
            case 1: {
                PushDialogViewModel pushDialogViewModel = this.mViewModel;
                if (pushDialogViewModel != null) {
                   pushDialogViewModel.onPushDlgImageClick();
                }
            }
            break;
            case 2: {
                PushDialogViewModel pushDialogViewModel = this.mViewModel;
                if (pushDialogViewModel != null) {
                    pushDialogViewModel.onPushLinkClick();
                }
            }
            break;
            case 3: {
                PushDialogViewModel pushDialogViewModel = this.mViewModel;
                if (pushDialogViewModel != null) {
                    pushDialogViewModel.onPushButton1Click();
                }
            }
            break;
            case 4: {
                PushDialogViewModel pushDialogViewModel = this.mViewModel;
                if (pushDialogViewModel != null) {
                    pushDialogViewModel.onPushButton2Click();
                }
            }
            break;
            case 5: {
                PushDialogViewModel pushDialogViewModel = this.mViewModel;
                if (pushDialogViewModel != null) {
                    pushDialogViewModel.onPushButtonConfirmClick();
                }
            }
            break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the same lock the writers use. A change made during
        // binding therefore sets a fresh bit and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PushDialogViewModel pushDialogViewModel = this.mViewModel;


        // Either bit means the view model values must be read again. Example: after setViewModel
        // alone, dirtyFlags is 1, so dirty5 is 1 and the views refresh, but 1 & 0x2 is 0, so the
        // listeners are left as they are.
        long dirty5 = dirtyFlags & 3;
        // These defaults stand for a null view model: the texts and bitmap stay null and the flags
        // below stay false, so every bound view ends up GONE.
        int button2VisibilityGone = 0;
        String button2Text = null;
        int dlgImageVisibilityGone = 0;
        int linkVisibilityGone = 0;
        int messageVisibilityGone = 0;
        int imageVisibilityGone = 0;
        String linkText = null;

        String messageText = null;
        String titleText = null;
        String StartEndDayText = null;
        Bitmap imageBitmap = null;
        int button1VisibilityGone = 0;
        int buttonConfirmVisibilityGone = 0;


        int startEndDayVisibilityGone = 0;
        if (dirty5 != 0)
        {
            boolean visibility3 = false;
            boolean visibility1 = false;
            boolean visibility2 = false;
            boolean visibility4 = false;
            boolean visibility5 = false;

            boolean visibility6 = false;

            boolean visibility7 = false;
            boolean visibility8 = false;

            // Each value is read from the view model once here and then applied in one pass
            // further down.
            if (null != pushDialogViewModel)
            {
                visibility1 = pushDialogViewModel.isImageVisible();
                titleText = pushDialogViewModel.getTitleText();
                visibility2 = pushDialogViewModel.istTitleVisible();
                visibility3 = pushDialogViewModel.isMessageVisible();
                imageBitmap = pushDialogViewModel.getImageBitmap();
                visibility4 = pushDialogViewModel.isButton2Visible();
                messageText = pushDialogViewModel.getMessageText();
                button2Text = pushDialogViewModel.getButton2text();

                linkText = pushDialogViewModel.getLintText();

                visibility5 = pushDialogViewModel.isDlgImage();
                StartEndDayText = pushDialogViewModel.getStartEndDayText();
                visibility6 = pushDialogViewModel.isStartEndDayVisible();
                visibility7 = pushDialogViewModel.isLinkVisible();
                visibility8 = pushDialogViewModel.isButtonConfirmVisible();
            }
            if (dirty5 != 0)
            {
                if (visibility1)
                {//isImageVisible == true
                    dirtyFlags |= 0x20L;
                } else
                    dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility2) {//istTitleVisible == true
                    dirtyFlags |= 0x20000L;
                } else {//istTitleVisible == false
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility3)//isMessageVisible == true
                {
                    dirtyFlags |= 0x200L;
                } else
                    dirtyFlags |= 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility4)//isButton2Visible == true
                {
                    dirtyFlags |= 0x2000L;
                } else
                    dirtyFlags |= 0x1000L;
            }
            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility5)//isDlgImage == true
                {
                    dirtyFlags |= 0x8000L;
                } else
                    dirtyFlags |= 0x4000L;
            }
            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility6)
                {//isStartEndDayVisible == true
                    dirtyFlags |= 0x80L;
                } else
                    dirtyFlags |= 0x40L;
            }


            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility7)
                {//isLinkVisible == true
                    dirtyFlags |= 0x8L;
                } else
                    dirtyFlags |= 0x4L;
            }

            if ((dirtyFlags & 0x3L) != 0)
            {
                if (visibility8)
                {//isButtonConfirmVisible == true
                    dirtyFlags |= 0x800L;
                } else
                {//isButtonConfirmVisible == false
                    dirtyFlags |= 0x400L;
                }
            }
            // Each flag maps true to VISIBLE and false to GONE.
            button2VisibilityGone = visibility4 ? View.VISIBLE : View.GONE;
            imageVisibilityGone = visibility1 ? View.VISIBLE : View.GONE;
            button1VisibilityGone = visibility2 ? View.VISIBLE : View.GONE;
            messageVisibilityGone = visibility3 ? View.VISIBLE : View.GONE;
            dlgImageVisibilityGone = visibility5 ? View.VISIBLE : View.GONE;
            startEndDayVisibilityGone = visibility6 ? View.VISIBLE : View.GONE;
            linkVisibilityGone = visibility7 ? View.VISIBLE : View.GONE;
            buttonConfirmVisibilityGone = visibility8 ? View.VISIBLE : View.GONE;
        }

        // Only a full rebind (bit 1) wires the five clickable views to their numbered callbacks
        // through CustomClickView.onSingleClick. a50Button1 gets a listener here but no text or
        // visibility binding anywhere.
        if ((dirtyFlags & 0x2L) != 0) {
            CustomClickView.onSingleClick(this.a50Button1, this.mCallback156);
            CustomClickView.onSingleClick(this.a50Button2, this.mCallback157);
            CustomClickView.onSingleClick(this.a50ButtonConfirm, this.mCallback158);
            CustomClickView.onSingleClick(this.a50DlgImage, this.mCallback154);
            CustomClickView.onSingleClick(this.a50Link, this.mCallback155);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a50Button2, button2Text);
            this.a50Button2.setVisibility(button2VisibilityGone);
            this.a50ButtonConfirm.setVisibility(buttonConfirmVisibilityGone);
            // The same imageBitmap goes to both image views. Which one shows is decided by their
            // separate flags, isDlgImage for a50DlgImage and isImageVisible for a50Image.
            this.a50DlgImage.setImageBitmap(imageBitmap);
            this.a50DlgImage.setVisibility(dlgImageVisibilityGone);
            this.a50Image.setImageBitmap(imageBitmap);
            this.a50Image.setVisibility(imageVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a50Link, linkText);
            this.a50Link.setVisibility(linkVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a50Message, messageText);
            this.a50Message.setVisibility(messageVisibilityGone);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a50StartDayEndDay, StartEndDayText);
            this.a50StartDayEndDay.setVisibility(startEndDayVisibilityGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.a50Title, titleText);
            // a50Title's visibility comes from istTitleVisible, which was stored in
            // button1VisibilityGone.
            this.a50Title.setVisibility(button1VisibilityGone);
        }

    }

}
