package sleep;

import java.util.ArrayList;

/** The dashboard's sleep card: chart points, the summary text and when they were computed (0 = never). */
public final class SleepSummary {
    public long timestamp;
    public Object text = "";
    public Object points;

    public SleepSummary(ArrayList points) {
        this.points = points;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
