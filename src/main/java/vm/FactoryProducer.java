/*
 * Acts as both the factory producer and the factory: invoke returns this, and create builds each
 * view model by reflection from its public constructor that takes an Application, which it gets
 * from the fragment's activity.
 */
package vm;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The factory of a screen's view models: each is made from its (Application) constructor.
 */
public final class FactoryProducer implements Function0, ViewModelProvider.Factory {
    public final Fragment fragment;

    public FactoryProducer(Fragment fragment, Lazy owner, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this;
    }

    @Override
    public <T extends ViewModel> T create(KClass<T> type, CreationExtras extras) {
        try {
            // Needs the fragment to be attached, since getActivity() is null otherwise. A class
            // without that public constructor fails here.
            return JvmClassMappingKt.getJavaClass(type).getConstructor(Application.class).newInstance(fragment.getActivity().getApplication());
        } catch (ReflectiveOperationException e) {
            // Reflective failures such as NoSuchMethodException are rethrown unchecked.
            throw new IllegalStateException("Cannot create " + type, e);
        }
    }
}
