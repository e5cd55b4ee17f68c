// Stand-in for a keyword-trie builder: the keywords to look for and the match settings.
package trie;

import java.util.ArrayList;

public final class TrieBuilder {
    public final ArrayList<String> keywords = new ArrayList<>();
    public final MatchConfig config = new MatchConfig();

    /** Adds a keyword. */
    public void addKeyword(String keyword) {
        keywords.add(keyword);
    }
}
