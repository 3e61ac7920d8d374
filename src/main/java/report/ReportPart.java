package report;

import java.util.LinkedHashMap;
import java.util.Map;

/** A part of a crash report: named values, written out by the part's encoder. */
public abstract class ReportPart {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public ReportPart put(String name, Object value) {
        values.put(name, value);
        return this;
    }
}
