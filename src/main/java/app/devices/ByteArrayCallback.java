/*
 * Receives a fully downloaded body; HttpCallback always passes false as break_scan.
 */
package app.devices;

public interface ByteArrayCallback {
    void onData(byte[] data, boolean break_scan);
}
