package q8;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/** Date-time formats of the key details dialog. */
public final class DateFormats {

    private DateFormats() {
    }

    /** Day, month name, year and time of day, e.g. "05 Mar 2024 14:30", in the locale's words. */
    public static DateTimeFormatter forLocale(Locale locale) {
        return DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", locale);
    }
}
