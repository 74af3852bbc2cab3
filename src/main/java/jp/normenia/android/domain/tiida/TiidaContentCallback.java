/*
 * Receives the content object that a TiidaContentTask hands over once it finishes.
 */
package jp.normenia.android.domain.tiida;

public interface TiidaContentCallback {
    void onCompleted(TiidaContentData data);
}
