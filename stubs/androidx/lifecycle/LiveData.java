// Stand-in for androidx.lifecycle's LiveData: hands each dispatched value, in order, on the main thread, to the observers whose owner is at least started, and drops an observer when its owner is destroyed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LiveData<T> {
    private final ArrayList<LifecycleOwner> owners = new ArrayList<>();
    private final ArrayList<Observer<? super T>> observers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * An observer added or restarted later gets no earlier value, unlike LiveData.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        owners.add(owner);
        observers.add(observer);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                int index = observers.indexOf(observer);
                owners.remove(index);
                observers.remove(index);
            }
        });
    }

    protected void dispatch(T value) {
        mainHandler.post(() -> {
            for (int i = 0; i < observers.size(); i++) {
                if (owners.get(i).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    observers.get(i).onChanged(value);
                }
            }
        });
    }
}
