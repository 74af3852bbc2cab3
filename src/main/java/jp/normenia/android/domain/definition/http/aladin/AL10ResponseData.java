/*
 * Adds nothing to ALResponseBaseData's result code and error state.
 */
package jp.normenia.android.domain.definition.http.aladin;

public class AL10ResponseData extends ALResponseBaseData {
}
