package packets;

/** Turns the ints of a watch command into its bytes (each int keeps its low 8 bits). */
public final class PacketBuilder {

    private PacketBuilder() {
    }

    public static byte[] build(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
