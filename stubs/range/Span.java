// Stand-in for an interval: the first and the last (inclusive) index of a match.
package range;

public class Span {
    public final int start;
    public final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
