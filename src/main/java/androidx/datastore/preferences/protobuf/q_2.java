package androidx.datastore.preferences.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.editor.holder.TaggedHolder;

/**
 * The short name for protobuf's CodedOutputStream, writing the protobuf wire format into a byte
 * buffer. U writes a tag; G a bool, O an int32 (and enum), V a uint32, X an int64 or uint64, K a
 * fixed32, M a fixed64, I a length-delimited byte string and Q a nested message. c is the field
 * writer that points back at this output.
 */
public final class q_2 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public Object c;

    public byte[] toByteArray() {
        return out.toByteArray();
    }

    public void U(int fieldNumber, int wireType) {
        writeVarint32((fieldNumber << 3) | wireType);
    }

    public void G(int fieldNumber, boolean value) {
        U(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    public void O(int fieldNumber, int value) {
        U(fieldNumber, 0);
        if (value >= 0) {
            writeVarint32(value);
        } else {
            writeVarint64(value);
        }
    }

    public void V(int fieldNumber, int value) {
        U(fieldNumber, 0);
        writeVarint32(value);
    }

    public void X(int fieldNumber, long value) {
        U(fieldNumber, 0);
        writeVarint64(value);
    }

    public void K(int fieldNumber, int value) {
        U(fieldNumber, 5);
        for (int i = 0; i < 4; i++) {
            out.write((value >>> (8 * i)) & 0xff);
        }
    }

    public void M(int fieldNumber, long value) {
        U(fieldNumber, 1);
        for (int i = 0; i < 8; i++) {
            out.write((int) (value >>> (8 * i)) & 0xff);
        }
    }

    public void I(int fieldNumber, k_2 value) {
        U(fieldNumber, 2);
        byte[] bytes = value.toByteArray();
        writeVarint32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    /** A nested message: written to its own buffer first, so its length can lead it. */
    public void Q(int fieldNumber, b_2 message, l1_2 schema) throws IOException {
        q_2 nested = new q_2();
        schema.d(message, new TaggedHolder(nested));
        byte[] bytes = nested.toByteArray();
        U(fieldNumber, 2);
        writeVarint32(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private void writeVarint32(int value) {
        while ((value & ~0x7f) != 0) {
            out.write((value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    private void writeVarint64(long value) {
        while ((value & ~0x7fL) != 0) {
            out.write((int) ((value & 0x7f) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
