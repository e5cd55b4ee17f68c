// Stand-in for kotlin.coroutines.Continuation: what a suspend block hands its result to; the blocks here finish by returning, so it carries nothing.
package continuation;

public interface Resumable {
}
