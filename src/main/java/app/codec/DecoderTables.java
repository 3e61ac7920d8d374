package app.codec;

/** The character sets of the Data Matrix C40 and Text encodations, and how two codewords hold three values. */
public final class DecoderTables {
    /** C40 basic set: values 0 to 2 are the shifts, 3 is space, then digits and capitals. */
    public static final char[] C40_BASIC_CHARS = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N',
            'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};

    /** Shift 2 set (punctuation), shared by C40 and Text. */
    public static final char[] C40_SHIFT2_CHARS = {
            '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.',
            '/', ':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_'};

    /** Text basic set: as C40 with small letters. */
    public static final char[] TEXT_BASIC_CHARS = {
            '*', '*', '*', ' ', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z'};

    public static final char[] TEXT_SHIFT2_CHARS = C40_SHIFT2_CHARS;

    /** Text shift 3 set: the grave accent, capitals and the last ASCII signs. */
    public static final char[] TEXT_SHIFT3_CHARS = {
            '`', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
            'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '{', '|', '}', '~', (char) 127};

    private DecoderTables() {
    }

    /** Splits the 16-bit value of two codewords (minus one) into three values of base 40. */
    public static void parseTwoBytes(int[] result, int firstByte, int secondByte) {
        int value = (firstByte << 8) + secondByte - 1;
        int first = value / 1600;
        result[0] = first;
        value -= first * 1600;
        int second = value / 40;
        result[1] = second;
        result[2] = value - second * 40;
    }
}
