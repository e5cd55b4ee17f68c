// Stand-in for a keyword trie's settings: whether matches may overlap.
package trie;

public final class MatchConfig {
    public boolean allowOverlaps = true;
}
