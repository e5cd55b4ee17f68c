// Stand-in for androidx.activity's ActivityResultLauncher of a fragment: starts the contract's activity under the request code that registration kept in ref.
package androidx.activity.result;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultLauncher {
    public final Fragment fragment;
    public final AtomicReference ref;
    public final ActivityResultContracts.OpenDocument contract;

    public ActivityResultLauncher(Fragment fragment, AtomicReference ref, ActivityResultContracts.OpenDocument contract, int kind) {
        this.fragment = fragment;
        this.ref = ref;
        this.contract = contract;
    }

    public void launch(Object input) {
        // Before attach, ref holds null and unboxing throws NullPointerException; AndroidX throws
        // IllegalStateException.
        fragment.getActivity().startActivityForResult(contract.createIntent(fragment.getContext(), input), (Integer) ref.get());
    }
}
