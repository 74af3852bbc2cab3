/*
 * Maps dialog id resources to the layout each progress dialog inflates. The table is filled once
 * when the class loads. After that it is only read through getProgressDialogDefine, which
 * ProgressDialogFragment calls with the id from its arguments.
 */
package jp.normenia.android.ui.view.dialog;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.collection.SparseArrayCompat;

import jp.normenia.android.ui.R;

class ProgressDialogMapping {

    /**
     * Sentinel layout id that ProgressDialogFragment treats as meaning no layout.
     */
    static final int RES_ID_NON = 0;

    private static final SparseArrayCompat<Define>
            PROGRESS_DIALOG_DEFINE_TABLE =
            new SparseArrayCompat<Define>() {{
                putIfAbsent(R.id.dialog_a01, new Define(R.layout.dialog_a01));
                putIfAbsent(R.id.dialog_a03, new Define(R.layout.dialog_a03));
                putIfAbsent(R.id.dialog_a03_2, new Define(R.layout.dialog_a03_2));
                putIfAbsent(R.id.dialog_h13, new Define(R.layout.dialog_h13));

                putIfAbsent(R.id.dialog_dig100,
                        new Define(R.layout.dialog_dig100));
                putIfAbsent(R.id.dialog_dig101,
                        new Define(R.layout.dialog_dig101));
                putIfAbsent(R.id.dialog_dig102,
                        new Define(R.layout.dialog_dig102));
                putIfAbsent(R.id.dialog_dig103,
                        new Define(R.layout.dialog_dig103));
                putIfAbsent(R.id.dialog_dig104,
                        new Define(R.layout.dialog_dig104));
                putIfAbsent(R.id.dialog_dig105,
                        new Define(R.layout.dialog_dig105));
                putIfAbsent(R.id.dialog_dig106,
                        new Define(R.layout.dialog_dig106));
                putIfAbsent(R.id.dialog_dig107,
                        new Define(R.layout.dialog_dig107));
            }};

    static Define getProgressDialogDefine(@IdRes int id) {
        // Returns null for an id with no entry; the caller then falls back to a plain dialog.
        return PROGRESS_DIALOG_DEFINE_TABLE.get(id);
    }

    /**
     * Immutable holder for one layout resource id.
     */
    static class Define {
        private final int mLayoutId;

        Define(@LayoutRes int layoutId) {
            mLayoutId = layoutId;
        }

        int getLayoutId() {
            return mLayoutId;
        }
    }
}
