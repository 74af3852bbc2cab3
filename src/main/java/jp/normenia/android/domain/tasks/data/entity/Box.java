package jp.normenia.android.domain.tasks.data.entity;

/**
 * Holds one value that a callback thread sets and the waiting thread reads after a latch.
 */
public class Box<T> {

    private volatile T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        mValue = value;
    }
}
