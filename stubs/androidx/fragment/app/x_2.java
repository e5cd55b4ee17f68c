// Stand-in for androidx.fragment's pre-attach registration: once the fragment is attached, registers the contract and callback and keeps the request code in ref.
package androidx.fragment.app;

import androidx.activity.result.b_2;

import java.util.concurrent.atomic.AtomicReference;

public final class x_2 {
    public final Fragment fragment;
    public final w_2 registryProvider;
    public final AtomicReference ref;
    public final p0_2 contract;
    public final b_2 callback;

    public x_2(Fragment fragment, w_2 registryProvider, AtomicReference ref, p0_2 contract, b_2 callback) {
        this.fragment = fragment;
        this.registryProvider = registryProvider;
        this.ref = ref;
        this.contract = contract;
        this.callback = callback;
    }

    public void a() {
        ref.set(((FragmentActivity) registryProvider.invoke()).register(contract, callback));
    }
}
