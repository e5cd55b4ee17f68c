// Stand-in for an event bus: posts objects to the subscribers of their class; observe() subscribes until the owner is destroyed.
package bus;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

public final class Bus {
    public static final BusRegistry registry = new BusRegistry();

    public static void post(Object event) {
        registry.post(event);
    }

    public static void subscribe(Object owner, KClass type, Function1 callback) {
        registry.add(owner, JvmClassMappingKt.getJavaClass(type), callback);
    }

    public static void unsubscribe(Object owner) {
        registry.remove(owner);
    }

    public static void observe(LifecycleOwner owner, KClass type, Function1 callback) {
        subscribe(owner, type, callback);
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unsubscribe(owner);
            }
        });
    }
}
