// Stand-in for emoji2's androidx.emoji2.text.flatbuffer.MetadataList: the root table of the emoji metadata flatbuffer.
package flatbuffer;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** Layout: vtable offset 6 = vector of EmojiItem tables. */
public final class EmojiList extends Table {
    public int position;
    public ByteBuffer buffer;

    /** Reads the root table of a finished flatbuffer (little-endian, root offset at the buffer's position). */
    public static EmojiList getRoot(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        EmojiList list = new EmojiList();
        int root = bb.getInt(bb.position()) + bb.position();
        list.__reset(root, bb);
        list.position = root;
        list.buffer = bb;
        return list;
    }

    /** Offset of the field at this vtable offset from the table start, 0 when the field is absent. */
    public int offset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    /** The item at index of the vector at vtable offset 6, or null when the list has no vector. */
    public EmojiItem item(int index) {
        int vectorOffset = __offset(6);
        if (vectorOffset == 0) {
            return null;
        }
        return new EmojiItem(__indirect(__vector(vectorOffset) + index * 4), buffer);
    }
}
