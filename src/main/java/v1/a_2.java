package v1;

/**
 * The scroll ramp of an auto-scroll: d is the speed, e the start, f the last frame, g the stop
 * time, h the ramp value and i the ramp-down time; a(t) gives the ramp at time t (0 to 1).
 */
public class a_2 {
    public float d;
    public long e;
    public long f;
    public long g = -1L;
    public float h;
    public int i;
    public int rampUp = 500;

    public float a(long now) {
        if (now < e) {
            return 0f;
        }
        if (g < 0 || now < g) {
            long elapsed = now - e;
            return 0.5f * Math.max(0f, Math.min(1f, (float) elapsed / rampUp));
        }
        long down = now - g;
        return (1f - h) + h * Math.max(0f, Math.min(1f, (float) down / i));
    }
}
