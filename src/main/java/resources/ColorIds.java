package resources;

import jp.normenia.android.R;

/**
 * Stroke colours of the card list: the main card and the other cards.
 */
public abstract class ColorIds {
    public static final int mainCardStroke = R.color.main_card_stroke;
    public static final int cardStroke = R.color.card_stroke;
}
