package vm;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The extras a view model is made with: none, as the factory gives each the application.
 */
public final class CreationExtrasProducer implements Function0 {
    /**
     * owner and kind are not kept.
     */
    public CreationExtrasProducer(Lazy owner, int kind) {
    }

    @Override
    public Object invoke() {
        // An empty set is enough, because the factory ignores extras.
        return CreationExtras.Empty.INSTANCE;
    }
}
