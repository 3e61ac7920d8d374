package scanner;

/** The result of a code scan: the text read, or null when the scan was cancelled. */
public final class ScanText {
    public final String contents;

    public ScanText(String contents) {
        this.contents = contents;
    }
}
