/*
 * Adds a fixed top gap above every card row except the first, which spaces the cards apart without
 * leaving space above the list.
 */
package jp.normenia.android.ui.card;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.R;

class CardListItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Top gap in pixels, read once from card_list_item_margin_top when the decoration is built.
     */
    private final int mItemMarginTop;

    CardListItemDecoration(@NonNull Context context) {
        mItemMarginTop = context.getResources()
                .getDimensionPixelSize(R.dimen.card_list_item_margin_top);
    }
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 is the first row and -1 is RecyclerView.NO_POSITION, a view no longer tied to
        // the adapter; both get no gap. Example: with a 16 px margin, rows 1, 2 and 3 each get 16
        // px above them and row 0 gets none.
        if (parent.getChildAdapterPosition(view) <= 0) {
            // Left and right come from the base call; bottom is always 0, so spacing comes only
            // from the top offset.
            outRect.set(outRect.left, 0, outRect.right, 0);
        } else {
            outRect.set(outRect.left, mItemMarginTop, outRect.right, 0);
        }
    }
}
