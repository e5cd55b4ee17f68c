// Stand-in for a keyword-trie builder: the keywords to look for and the match settings.
package trie;

import java.util.ArrayList;

import trie.MatchConfig;

public final class TrieBuilder {
    public final ArrayList<String> keywords = new ArrayList<>();
    public final MatchConfig b = new MatchConfig();

    /** Adds a keyword. */
    public void a(String keyword) {
        keywords.add(keyword);
    }
}
