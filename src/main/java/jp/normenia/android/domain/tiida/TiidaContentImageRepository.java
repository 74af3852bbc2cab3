/*
 * Loads a bitmap from a URL for the given list category.
 */
package jp.normenia.android.domain.tiida;

import app.card.CardConstants;

import android.graphics.Bitmap;

public interface TiidaContentImageRepository {
    Bitmap getImage(CardConstants.ListCategory kind, String url);
}
