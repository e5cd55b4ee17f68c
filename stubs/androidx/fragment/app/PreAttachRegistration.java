// Stand-in for androidx.fragment's pre-attach registration: once the fragment is attached, registers the contract and callback and keeps the request code in ref.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.concurrent.atomic.AtomicReference;

public final class PreAttachRegistration {
    public final Fragment fragment;
    public final RegistryProvider registryProvider;
    public final AtomicReference ref;
    public final ActivityResultContracts.OpenDocument contract;
    public final ActivityResultCallback callback;

    public PreAttachRegistration(Fragment fragment, RegistryProvider registryProvider, AtomicReference ref, ActivityResultContracts.OpenDocument contract, ActivityResultCallback callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    public void onPreAttached() {
        ref.set(((FragmentActivity) registryProvider.invoke()).register(contract, callback));
    }
}
