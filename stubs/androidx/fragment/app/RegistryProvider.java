// Stand-in for androidx.fragment's registry provider: the activity that keeps a fragment's activity result registrations.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public final class RegistryProvider implements Function0 {
    public final Fragment fragment;

    public RegistryProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Gives the activity itself, where AndroidX gives its ActivityResultRegistry.
        return fragment.getActivity();
    }
}
