/*
 * Supplies a view model store by resolving the lazy owner on each call and asking it for its
 * store.
 */
package vm;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The store of the owner's view models.
 */
public final class ViewModelStoreProducer implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProducer(Lazy owner, int kind) {
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner is resolved here, not in the constructor, so it is not created until a store
        // is needed.
        return ((ViewModelStoreOwner) owner.getValue()).getViewModelStore();
    }
}
