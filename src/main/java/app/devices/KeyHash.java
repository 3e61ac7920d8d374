package app.devices;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 digest that checks the watch's own key: update() feeds the key's bytes, digest() gives
 * the 16-byte hash, whose first two bytes the key carries as its check value.
 */
public final class KeyHash {
    private final MessageDigest md5;

    public KeyHash() {
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] bytes) {
        md5.update(bytes);
    }

    public byte[] digest() {
        return md5.digest();
    }
}
