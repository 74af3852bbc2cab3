package jp.normenia.android.ui.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class CustomLiveData<T> extends MutableLiveData<T> {

    public static <T> CustomLiveData<T> get() {
        // The first null is set at once: posted, it could still be pending when a result is posted,
        // and the one delivery of both would be the one observeSingle skips.
        return new CustomLiveData<T>(null);
    }

    private CustomLiveData(T value) {
        super(value);
    }

    @Override
    @Deprecated
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        super.observe(owner, observer);
    }

    // Skips the value delivered on the first dispatch after subscribing.
    public void observeSingle(LifecycleOwner owner, final Observer<? super T> observer) {
        final AtomicBoolean ab = new AtomicBoolean(true);
        super.observe(owner, o -> {
            // getAndSet returns true exactly once per observeSingle call, so only that one
            // delivery is skipped.
            if (ab.getAndSet(false)) {
                return;
            }
            observer.onChanged(o);
        });
    }
}
