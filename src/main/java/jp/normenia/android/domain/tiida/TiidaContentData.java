/*
 * Serializable marker type that TiidaContentTask uses as its common result type.
 */
package jp.normenia.android.domain.tiida;

import java.io.Serializable;

public interface TiidaContentData extends Serializable { }
