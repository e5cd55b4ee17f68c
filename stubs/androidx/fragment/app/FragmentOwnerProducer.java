// Stand-in for androidx.fragment's merged producer lambdas: the fragment itself as the owner of its view models.
package androidx.fragment.app;

import kotlin.jvm.functions.Function0;

public final class FragmentOwnerProducer implements Function0 {
    public final Fragment fragment;

    public FragmentOwnerProducer(int kind, Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
