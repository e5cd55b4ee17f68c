// Stand-in for androidx.activity's ActivityResultLauncher of a fragment: starts the contract's activity under the request code that registration kept in ref.
package androidx.activity.result;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.p0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class d_2 {
    public final Fragment fragment;
    public final AtomicReference ref;
    public final p0_2 contract;

    public d_2(Fragment fragment, AtomicReference ref, p0_2 contract, int kind) {
        this.fragment = fragment;
        this.ref = ref;
        this.contract = contract;
    }

    public void launch(Object input) {
        fragment.getActivity().startActivityForResult(contract.createIntent(fragment.getContext(), input), (Integer) ref.get());
    }
}
