package app.sorting;

import java.util.Comparator;

import app.ui.IdTextPair;
import app.watchface.BatteryReading;
import app.watchface.DailyStats;
import app.watchface.DialMetrics;
import app.watchface.ErrorTimestamp;
import app.watchface.WatchFaceInfo;
import documents.StorageFile;

/**
 * The list orderings the screens use, chosen by a type code:
 * 4 backup files, newest first; 5 and 6 id/text pairs by id; 7 dials by views, most first;
 * 8 dials by downloads, most first; 10 icons by id; 11 step rows by hour, latest first;
 * 16 error days, latest first; 18 and 24 step periods by year and month, latest first;
 * 20 and 22 step days by day; 21 step hours by hour; 25 and 26 battery readings by time.
 */
public final class ComparatorFactory implements Comparator<Object> {
    public final int type;

    public ComparatorFactory(int type) {
        this.type = type;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (type) {
            case 4:
                return Long.compare(((StorageFile) b).lastModified(), ((StorageFile) a).lastModified());
            case 5:
            case 6:
                return Integer.compare(((IdTextPair) a).id, ((IdTextPair) b).id);
            case 7:
                return Integer.compare(value(((DialMetrics) b).views), value(((DialMetrics) a).views));
            case 8:
                return Integer.compare(value(((DialMetrics) b).downloads), value(((DialMetrics) a).downloads));
            case 10:
                return Integer.compare(((WatchFaceInfo) a).id, ((WatchFaceInfo) b).id);
            case 11:
                return Integer.compare(((DailyStats) b).hour, ((DailyStats) a).hour);
            case 16: {
                ErrorTimestamp x = (ErrorTimestamp) a;
                ErrorTimestamp y = (ErrorTimestamp) b;
                int c = Integer.compare(y.year, x.year);
                if (c == 0) c = Integer.compare(y.month, x.month);
                if (c == 0) c = Integer.compare(y.day, x.day);
                return c;
            }
            case 18:
            case 24: {
                DailyStats x = (DailyStats) a;
                DailyStats y = (DailyStats) b;
                int c = Integer.compare(y.year, x.year);
                return c != 0 ? c : Integer.compare(y.month, x.month);
            }
            case 20:
            case 22:
                return Integer.compare(((DailyStats) a).day, ((DailyStats) b).day);
            case 21:
                return Integer.compare(((DailyStats) a).hour, ((DailyStats) b).hour);
            case 25:
            case 26:
                return Long.compare(((BatteryReading) a).timestamp, ((BatteryReading) b).timestamp);
            default:
                return 0;
        }
    }

    private static int value(Integer number) {
        return number == null ? 0 : number;
    }
}
