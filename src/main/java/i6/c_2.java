package i6;

/** Starts work named by the text; true when it was started. */
public interface c_2 {
    boolean zza(String name);
}
