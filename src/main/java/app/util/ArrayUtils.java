/*
 * Static helpers for byte and char arrays: content equality, null-tolerant copy and content hash,
 * plus a read-only iterator over an Object array. Equality and hash both depend only on contents,
 * so arrays that compare equal also hash alike.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * 配列ユーティリティクラス
 */
public abstract class ArrayUtils {

    /**
     * 配列が等しいか
     * @param a 配列
     * @param b 配列
     * @return a=bの場合はtrue
     */
    public static boolean arrayEquals(final byte[] a, final byte[] b) {
        // Same reference, including both null, is equal; exactly one null is not.
        if (a == b) {
            return true;
        }

        if (null == a || null == b) {
            return false;
        }

        if (a.length != b.length) {
            return false;
        }

        for (int i = 0; i != a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * 配列が等しいか
     * @param a 配列
     * @param b 配列
     * @return a=bの場合はtrue
     */
    public static boolean arrayEquals(final char[] a, final char[] b) {
        if (a == b) {
            return true;
        }

        if (a == null || b == null) {
            return false;
        }

        if (a.length != b.length) {
            return false;
        }

        for (int i = 0; i != a.length; i++) {
            if (a[i] != b[i]) {
                return false;
            }
        }

        return true;
    }

    /**
     * 配列をコピーする
     * 元の配列は破壊されない
     * @param data 元の配列
     * @return コピーされた配列
     */
    public static byte[] arrayCopy(final byte[] data) {
        if (null == data) {
            return null;
        }

        // Fresh array of the same length, so later changes to either side do not affect the other.
        byte[] copy = new byte[data.length];

        System.arraycopy(data, 0, copy, 0, data.length);

        return copy;
    }

    /**
     * バイト配列からhashコードを生成する
     * @param data バイト配列
     * @return hashコード
     */
    public static int arrayHash(final byte[] data) {
        // Null hashes to 0 while an empty array hashes to 1, since hc starts at length + 1.
        if (null == data) {
            return 0;
        }

        int i = data.length;
        int hc = i + 1;

        // Walks from the last element back: for {1}, hc starts at 2, becomes 2 * 257 = 514, then
        // 514 ^ 1 = 515. Bytes are sign-extended before the XOR, and overflow just wraps.
        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }

        return hc;
    }

    /**
     * char配列からhashコードを生成する
     * @param data char配列
     * @return hashコード
     */
    public static int arrayHash(final char[] data) {
        if (null == data) {
            return 0;
        }

        int i = data.length;
        int hc = i + 1;

        while (--i >= 0) {
            hc *= 257;
            hc ^= data[i];
        }

        return hc;
    }

    /**
     * Array 反復子
     */
    public static class ArrayIterator implements Iterator {

        private int index = 0;
        /**
         * The caller's array is kept, not copied, so changes to it show through the iterator.
         */
        private final Object[] array;

        public ArrayIterator(final Object[] array) {
            this.array = array;
        }

        @Override
        public boolean hasNext() {
            return index < array.length;
        }

        @Override
        public Object next() {
            // Reads past the end raise NoSuchElementException rather than an index error.
            if (index == array.length) {
                throw new NoSuchElementException("Out of elements: " + index);
            }
            return array[index++];
        }

        /**
         * removeは実装されない
         */
        @Override
        public void remove() {
            throw new UnsupportedOperationException("Cannot remove element from an Array.");
        }
    }
}
