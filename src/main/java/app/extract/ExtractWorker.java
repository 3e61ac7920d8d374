package app.extract;

/** Who runs an extraction and shows its progress lines (the extract screen). */
public interface ExtractWorker {
    void appendStatus(String line);
}
