/*
 * Holds two fixed lookup tables for a watch face's weather display: a list of language codes and a
 * list of weather conditions. It also resolves a forecast code to its condition entry. Callers
 * give a numeric code and a language, either as a list index or as a code string. The string form
 * turns the string into its position in the language list and hands that to the index form. The
 * lookup scans the condition list in order and falls back to its first entry, so it returns an
 * entry whenever that list holds at least one. Both lists are public statics shared by every
 * caller, so whatever they hold at call time decides every lookup.
 */
package app.watchface;

import c0.FileUtils;
import java.util.ArrayList;

/**
 * Abstract, with only static members, so it is used through the class name and never instantiated.
 */
public abstract class WeatherConstants {

    /**
     * A string's position in this list is the language number the string overload of find passes
     * on, so "en" gives 0 and "fr" gives 9. Inserting or reordering entries changes the number
     * that each later code maps to. The list is raw, so its elements are read as Object.
     */
    public static final ArrayList languages = FileUtils.arrayListOf(new String[] {
            "en",
            "ar",
            "bn",
            "bg",
            "zh",
            "zh_tw",
            "cs",
            "nl",
            "fi",
            "fr",
            "de",
            "el",
            "hi",
            "hu",
            "it",
            "ja",
            "jv",
            "ko",
            "zh_cmn",
            "mr",
            "pl",
            "pt",
            "pa",
            "ro",
            "ru",
            "sr",
            "si",
            "sk",
            "es",
            "sv",
            "ta",
            "te",
            "tr",
            "uk",
            "ur",
            "vi",
            "zh_wuu",
            "zh_hsn",
            "zh_yue",
            "zu"
    });

    /**
     * Each entry is built from a forecast code, two more numbers and two texts, and only the code
     * field is read in this class. Order matters here: find returns the first entry whose code
     * matches, and returns the entry at index 0 when none does.
     */
    public static final ArrayList conditions = FileUtils.arrayListOf(new WeatherCondition[] {
            new WeatherCondition(1000, 113, 16, "Sunny", "Clear"),
            new WeatherCondition(1003, 116, 0, "Partly cloudy", "Partly cloudy"),
            new WeatherCondition(1006, 119, 64, "Cloudy", "Cloudy"),
            new WeatherCondition(1009, 122, 64, "Overcast", "Overcast"),
            new WeatherCondition(1030, 143, 112, "Mist", "Mist"),
            new WeatherCondition(1063, 176, 48, "Patchy rain possible", "Patchy rain possible"),
            new WeatherCondition(1066, 179, 32, "Patchy snow possible", "Patchy snow possible"),
            new WeatherCondition(1069, 182, 32, "Patchy sleet possible", "Patchy sleet possible"),
            new WeatherCondition(1072, 185, 48, "Patchy freezing drizzle possible", "Patchy freezing drizzle possible"),
            new WeatherCondition(1087, 200, 48, "Thundery outbreaks possible", "Thundery outbreaks possible"),
            new WeatherCondition(1114, 227, 96, "Blowing snow", "Blowing snow"),
            new WeatherCondition(1117, 230, 32, "Blizzard", "Blizzard"),
            new WeatherCondition(1135, 248, 112, "Fog", "Fog"),
            new WeatherCondition(1147, 260, 32, "Freezing fog", "Freezing fog"),
            new WeatherCondition(1150, 263, 48, "Patchy light drizzle", "Patchy light drizzle"),
            new WeatherCondition(1153, 266, 48, "Light drizzle", "Light drizzle"),
            new WeatherCondition(1168, 281, 48, "Freezing drizzle", "Freezing drizzle"),
            new WeatherCondition(1171, 284, 48, "Heavy freezing drizzle", "Heavy freezing drizzle"),
            new WeatherCondition(1180, 293, 48, "Patchy light rain", "Patchy light rain"),
            new WeatherCondition(1183, 296, 48, "Light rain", "Light rain"),
            new WeatherCondition(1186, 299, 48, "Moderate rain at times", "Moderate rain at times"),
            new WeatherCondition(1189, 302, 48, "Moderate rain", "Moderate rain"),
            new WeatherCondition(1192, 305, 48, "Heavy rain at times", "Heavy rain at times"),
            new WeatherCondition(1195, 308, 48, "Heavy rain", "Heavy rain"),
            new WeatherCondition(1198, 311, 32, "Light freezing rain", "Light freezing rain"),
            new WeatherCondition(1201, 314, 32, "Moderate or heavy freezing rain", "Moderate or heavy freezing rain"),
            new WeatherCondition(1204, 317, 32, "Light sleet", "Light sleet"),
            new WeatherCondition(1207, 320, 32, "Moderate or heavy sleet", "Moderate or heavy sleet"),
            new WeatherCondition(1210, 323, 32, "Patchy light snow", "Patchy light snow"),
            new WeatherCondition(1213, 326, 32, "Light snow", "Light snow"),
            new WeatherCondition(1216, 329, 32, "Patchy moderate snow", "Patchy moderate snow"),
            new WeatherCondition(1219, 332, 32, "Moderate snow", "Moderate snow"),
            new WeatherCondition(1222, 335, 32, "Patchy heavy snow", "Patchy heavy snow"),
            new WeatherCondition(1225, 338, 32, "Heavy snow", "Heavy snow"),
            new WeatherCondition(1237, 350, 32, "Ice pellets", "Ice pellets"),
            new WeatherCondition(1240, 353, 48, "Light rain shower", "Light rain shower"),
            new WeatherCondition(1243, 356, 48, "Moderate or heavy rain shower", "Moderate or heavy rain shower"),
            new WeatherCondition(1246, 359, 48, "Torrential rain shower", "Torrential rain shower"),
            new WeatherCondition(1249, 362, 32, "Light sleet showers", "Light sleet showers"),
            new WeatherCondition(1252, 365, 32, "Moderate or heavy sleet showers", "Moderate or heavy sleet showers"),
            new WeatherCondition(1255, 368, 32, "Light snow showers", "Light snow showers"),
            new WeatherCondition(1258, 371, 32, "Moderate or heavy snow showers", "Moderate or heavy snow showers"),
            new WeatherCondition(1261, 374, 32, "Light showers of ice pellets", "Light showers of ice pellets"),
            new WeatherCondition(1264, 377, 32, "Moderate or heavy showers of ice pellets", "Moderate or heavy showers of ice pellets"),
            new WeatherCondition(1273, 386, 32, "Patchy light rain with thunder", "Patchy light rain with thunder"),
            new WeatherCondition(1276, 389, 32, "Moderate or heavy rain with thunder", "Moderate or heavy rain with thunder"),
            new WeatherCondition(1279, 392, 32, "Patchy light snow with thunder", "Patchy light snow with thunder"),
            new WeatherCondition(1282, 395, 32, "Moderate or heavy snow with thunder", "Moderate or heavy snow with thunder")
    });

    /**
     * The condition with this forecast code, or the first one (Sunny) for a code not listed. The
     * table holds English texts only, so every language gets them.
     */
    public static WeatherCondition find(int code, int language) {
        // This is a linear scan in list order, so if two entries ever shared a code, the earlier
        // one would be returned. The casts are needed because the raw list hands back Object.
        for (Object entry : conditions) {
            if (((WeatherCondition) entry).code == code) {
                return (WeatherCondition) entry;
            }
        }
        // Reached when no entry's code matches, for example code 0 or a negative code. The first
        // entry is returned in place of null, so callers need no null check. This call throws if
        // the list has been emptied.
        return (WeatherCondition) conditions.get(0);
    }

    /** The same lookup for a language given by its code, as the weather screen keeps it. */
    public static WeatherCondition find(int code, String language) {
        // indexOf compares with equals and returns -1 for a string not in the list, such as "EN"
        // or "xx". That -1 is passed on as it is, and the same condition lookup follows.
        return find(code, languages.indexOf(language));
    }
}
