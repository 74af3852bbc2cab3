/*
 * Masks text by returning a CharSequence that keeps the source's length but answers every
 * character lookup with one fixed replacement character. As a result, every position reads as
 * masked, and subsequences stay masked because they are wrapped the same way.
 */
package jp.normenia.android.ui.view.binding.adapter;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class CustomPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        super.getTransformation(source, view);
        return new PasswordCharSequence(source);
    }

    private static class PasswordCharSequence implements CharSequence {
        /**
         * The same character is returned for every index.
         */
        private final char PASSWORD_REPLACEMET_CHAR_UNICODE = '\u25CF';

        private final CharSequence mSource;

        PasswordCharSequence(CharSequence source) {
            mSource = source;
        }

        @Override
        public int length() {
            return mSource.length();
        }

        @Override
        public char charAt(int index) {
            // The index is ignored, so position 0 and the last position give the same result.
            return PASSWORD_REPLACEMET_CHAR_UNICODE;
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the slice again so masking survives substring operations; the length is still
            // taken from the real slice, for example end 5 and start 2 gives 3.
            return new PasswordCharSequence(mSource.subSequence(start, end));
        }
    }
}
