package app.livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-shot events (navigation, toasts, dialogs): a value set once reaches one
 * observer once, and is not delivered again when an observer re-subscribes after a configuration
 * change.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull final Observer<? super T> observer) {
        // Each observer is wrapped, so removeObserver with the observer passed here does not find
        // the registered wrapper.
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // Only the first wrapper to run takes the value; every other observer gets nothing
                // for that value.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag has to be set before the value is sent, or the wrappers would see nothing
        // pending and drop it.
        pending.set(true);
        super.setValue(value);
    }

    /**
     * Sends the value as an event.
     */
    @MainThread
    public void emit(@Nullable T value) {
        setValue(value);
    }

    /**
     * Sends an event that carries no value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }
}
