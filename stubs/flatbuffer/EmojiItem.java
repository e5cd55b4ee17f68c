// Stand-in for emoji2's androidx.emoji2.text.flatbuffer.MetadataItem: one emoji's table in the metadata flatbuffer.
package flatbuffer;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** Layout: vtable offset 4 = int id (the emoji's code point), vtable offset 6 = vector of int code points. */
public final class EmojiItem extends Table {
    public int position;
    public ByteBuffer buffer;

    EmojiItem(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        this.position = position;
        this.buffer = buffer;
    }

    /** Offset of the field at this vtable offset from the table start, 0 when the field is absent. */
    public int offset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    /** Length of the code point vector, 0 when it is absent. */
    public int codepointsLength() {
        int vectorOffset = __offset(6);
        return vectorOffset != 0 ? __vector_len(vectorOffset) : 0;
    }

    /**
     * Generated flatbuffers accessors give 0 for an absent vector; this one does not check.
     */
    public int codepoint(int index) {
        return buffer.getInt(__vector(__offset(6)) + index * 4);
    }
}
