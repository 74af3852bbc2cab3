package jp.normenia.android.ui.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public class CustomLiveData<T> extends MutableLiveData<T> {

    public static <T> CustomLiveData<T> get() {
        CustomLiveData<T> data = new CustomLiveData<T>();
        data.postValue(null);
        return data;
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
