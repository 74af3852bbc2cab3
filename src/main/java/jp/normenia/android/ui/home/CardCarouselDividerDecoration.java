/*
 * Adds a horizontal gap of dividerWidth pixels on both sides of each carousel card. It also paints
 * a rectangle in the tab background colour for each child view except the last.
 */
package jp.normenia.android.ui.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.normenia.android.ui.R;

/**
 * カードカルーセルの区切り線を表示するクラス。
 */
public class CardCarouselDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint dividerPaint = new Paint();

    /**
     * Pixel size read once from the carousel start/end margin dimension; used both as the offset
     * and when drawing.
     */
    private final int dividerWidth;

    CardCarouselDividerDecoration(Context context) {
        dividerPaint.setColor(context.getResources().getColor(R.color.tab_background));

        dividerWidth = context.getResources().getDimensionPixelSize(R.dimen.home_card_carousel_margin_start_end);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = dividerWidth;
        outRect.right = dividerWidth;
    }

    @Override
    public void onDraw(@NonNull Canvas cValue, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(cValue, parent, state);

        final int childCount = parent.getChildCount();
        // 最後の子以外に区切り線を描画する
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            // Each rectangle spans the parent's full height and runs from dividerWidth past the
            // child's left edge to dividerWidth past its right edge; onDraw paints beneath the
            // children.
            float dividerLeft = ((float) child.getLeft()) + dividerWidth;
            float dividerRight = ((float) child.getRight()) + dividerWidth;
            cValue.drawRect(dividerLeft, (float) parent.getTop(), dividerRight, (float) parent.getBottom(), dividerPaint);
        }
    }
}
