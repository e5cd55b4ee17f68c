// Stand-in for emoji2's MetadataRepo: holds the trie of its emoji metadata.
package androidx.emoji2.text;

import java.util.HashMap;

public final class MetadataRepo {
    /** A trie node keyed by code point, holding the emoji that ends there. */
    public static class Node {
        private final HashMap<Integer, Node> children;
        private EmojiMetadata metadata;

        public Node(int initialCapacity) {
            children = new HashMap<>(initialCapacity);
        }

        /** Walks or creates the children along the code points start..end (inclusive) and stores m at the last one. */
        public void put(EmojiMetadata m, int start, int end) {
            Node node = this;
            for (int i = start; i <= end; i++) {
                node = node.children.computeIfAbsent(m.getCodepointAt(i), codepoint -> new Node(1));
            }
            node.metadata = m;
        }

        public Node get(int codepoint) {
            return children.get(codepoint);
        }

        public EmojiMetadata getMetadata() {
            return metadata;
        }
    }
}
