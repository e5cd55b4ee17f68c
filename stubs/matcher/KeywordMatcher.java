// Stand-in for a keyword matcher: the Aho-Corasick trie of org.ahocorasick finds every keyword in a text.
package matcher;

import trie.TrieBuilder;

import java.util.ArrayList;

import org.ahocorasick.trie.Emit;
import org.ahocorasick.trie.Trie;

import trie.Match;

public final class KeywordMatcher {
    public final Object trieBuilder;
    private final Trie trie;

    public KeywordMatcher(Object unused) {
        this.trieBuilder = new TrieBuilder();
        this.trie = null;
    }

    private KeywordMatcher(Trie trie) {
        this.trieBuilder = null;
        this.trie = trie;
    }

    public KeywordMatcher build() {
        TrieBuilder builder = (TrieBuilder) trieBuilder;
        Trie.TrieBuilder trie = Trie.builder().addKeywords(builder.keywords);
        return new KeywordMatcher(builder.config.allowOverlaps ? trie.build() : trie.ignoreOverlaps().build());
    }

    /** The matches in text, in order, each with its first and last index. */
    public Object find(CharSequence text) {
        ArrayList<Match> matches = new ArrayList<>();
        for (Emit emit : trie.parseText(text)) {
            matches.add(new Match(emit.getStart(), emit.getEnd()));
        }
        return matches;
    }
}
