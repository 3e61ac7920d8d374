package androidx.appcompat.widget;

/** Told how the baseline profile installer went (ProfileInstaller's diagnostics callback): k result, j diagnostic. */
public interface f1_2 {
    void k(int code, Object data);

    default void j() {
    }
}
