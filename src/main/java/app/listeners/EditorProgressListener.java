package app.listeners;

/** What the watch-face editor is told while a face loads or is sent. */
public interface EditorProgressListener {
    /** index of max steps done. */
    void onProgress(int index, int max);

    /** The loading progress in percent (0 to 100) while the face items are read. */
    void onIndexChanged(int index);
}
