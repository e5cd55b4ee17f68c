package vm;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value a stream delivers to an action.
 */
public final class LiveDataObserver implements Observer {
    public final Function1 action;

    public LiveDataObserver(Function1 action, int kind) {
        this.action = action;
    }

    @Override
    public void onChanged(Object value) {
        // Every delivered value is passed straight on, nulls included.
        action.invoke(value);
    }
}
