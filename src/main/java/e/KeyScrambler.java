package e;

import com.cyrevia.chronos.security.APIKeys;

import java.nio.charset.StandardCharsets;

/**
 * The layout of a 30-byte activation key entered on the commands screen: the first headLength
 * bytes (command and key type) and the last tailLength bytes (the CRC) are plain, the bytes
 * between are XORed with key. The key is not part of the app's code: it is the one the native
 * key store gives for id 2 (APIKeys), as its bytes, and empty when none is set (the default).
 */
public final class KeyScrambler {
    public final int headLength;
    public final int tailLength;
    public final Object key;

    public KeyScrambler(byte[] entered) {
        this.headLength = 5;
        this.tailLength = 2;
        String stored = APIKeys.instance.fetchKey(2);
        this.key = stored == null ? new byte[0] : stored.getBytes(StandardCharsets.ISO_8859_1);
    }
}
