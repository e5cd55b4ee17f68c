package vm;

import kotlin.jvm.functions.Function0;

/**
 * The owner of a screen's view models.
 */
public final class ViewModelOwnerProducer implements Function0 {
    public final Function0 owner;

    public ViewModelOwnerProducer(Function0 owner, int kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner producer is called each time, and nothing is cached here.
        return owner.invoke();
    }
}
