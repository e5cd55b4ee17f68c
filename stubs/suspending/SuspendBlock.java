// Stand-in for Kotlin's SuspendLambda: a block that create() binds to a scope and invokeSuspend() runs to its end.
package suspending;

import continuation.Resumable;

public abstract class SuspendBlock implements Resumable {
    public final Resumable completion;

    public SuspendBlock(Resumable completion) {
        this.completion = completion;
    }

    public abstract Resumable create(Object value, Resumable completion);

    public abstract Object invokeSuspend(Object result);
}
