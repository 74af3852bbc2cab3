/*
 * Receives the bitmap, possibly null, that TiidaContentImageTask loaded.
 */
package jp.normenia.android.domain.tiida;

import android.graphics.Bitmap;

public interface TiidaContentImageCallback {
    void onGetImage(Bitmap result);
}
