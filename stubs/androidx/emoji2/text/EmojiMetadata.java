// Stand-in for emoji2's androidx.emoji2.text.EmojiMetadata: one entry of the repo's metadata list, read by index.
package androidx.emoji2.text;

import app.db.FragmentStore;

import flatbuffer.EmojiItem;
import flatbuffer.EmojiList;

public class EmojiMetadata {
    private final FragmentStore repo;
    private final int index;

    /** The repo must be built by FragmentStore(Typeface, EmojiList): its callback is the list. */
    public EmojiMetadata(FragmentStore repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public EmojiItem getMetadataItem() {
        return ((EmojiList) repo.callback).item(index);
    }

    public int getCodepointsLength() {
        return getMetadataItem().codepointsLength();
    }

    public int getCodepointAt(int index) {
        return getMetadataItem().codepoint(index);
    }
}
