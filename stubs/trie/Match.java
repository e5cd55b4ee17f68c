// Stand-in for a keyword trie's emitted match.
package trie;

import range.Span;

public final class Match extends Span {
    public Match(int start, int end) {
        super(start, end);
    }
}
