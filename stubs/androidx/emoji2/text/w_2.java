// Stand-in for emoji2's androidx.emoji2.text.MetadataRepo.Node: a trie node keyed by code point, holding the emoji that ends there.
package androidx.emoji2.text;

import java.util.HashMap;

public class w_2 {
    private final HashMap<Integer, w_2> children;
    private EmojiMetadata metadata;

    public w_2(int initialCapacity) {
        children = new HashMap<>(initialCapacity);
    }

    /** Walks or creates the children along the code points start..end (inclusive) and stores m at the last one. */
    public void a(EmojiMetadata m, int start, int end) {
        w_2 node = this;
        for (int i = start; i <= end; i++) {
            node = node.children.computeIfAbsent(m.getCodepointAt(i), codepoint -> new w_2(1));
        }
        node.metadata = m;
    }

    public w_2 get(int codepoint) {
        return children.get(codepoint);
    }

    public EmojiMetadata getMetadata() {
        return metadata;
    }
}
