package resources;

import jp.normenia.android.R;

/**
 * Stroke widths of the card list: the main card and the other cards.
 */
public abstract class DimensionIds {
    public static final int mainCardStrokeWidth = R.dimen.main_card_stroke_width;
    public static final int cardStrokeWidth = R.dimen.card_stroke_width;
}
