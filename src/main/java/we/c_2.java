package we;

/** Called when a request could not be run because it was invalid (no device, no characteristic). */
public interface c_2 {
    void g();
}
