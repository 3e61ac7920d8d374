/*
 * A single Function1 type whose behaviour is chosen by an integer fixed at construction, with
 * thirty shared instances, selector0 to selector29, built up front. invoke dispatches on that
 * integer. Selectors 0 to 6 and 17 to 26 treat the argument as a DataRecord and return one of its
 * five fields through selectFromData. Selectors 7 to 16 treat it as a SleepRecord through
 * selectFromSleep. Selector 27 formats a number's low byte as hex, 28 reports whether the argument
 * is null, and any other selector returns the argument as a String. A caller must pass the
 * argument type that matches the selector, or the cast in invoke throws ClassCastException.
 */
package app.chronos.support;

import kotlin.jvm.functions.Function1;

import app.watchface.SleepRecord;
import app.watchface.DataRecord;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes arity 1 to Lambda because invoke takes exactly one argument.
 */
public final class FieldSelector extends Lambda implements Function1 {
    /**
     * The instances hold no state besides selector, so one shared instance per number can serve
     * every caller.
     */
    public static final FieldSelector selector0 = new FieldSelector(0);
    public static final FieldSelector selector1 = new FieldSelector(1);
    public static final FieldSelector selector2 = new FieldSelector(2);
    public static final FieldSelector selector3 = new FieldSelector(3);
    public static final FieldSelector selector4 = new FieldSelector(4);
    public static final FieldSelector selector5 = new FieldSelector(5);
    public static final FieldSelector selector6 = new FieldSelector(6);
    public static final FieldSelector selector7 = new FieldSelector(7);
    public static final FieldSelector selector8 = new FieldSelector(8);
    public static final FieldSelector selector9 = new FieldSelector(9);
    public static final FieldSelector selector10 = new FieldSelector(10);
    public static final FieldSelector selector11 = new FieldSelector(11);
    public static final FieldSelector selector12 = new FieldSelector(12);
    public static final FieldSelector selector13 = new FieldSelector(13);
    public static final FieldSelector selector14 = new FieldSelector(14);
    public static final FieldSelector selector15 = new FieldSelector(15);
    public static final FieldSelector selector16 = new FieldSelector(16);
    public static final FieldSelector selector17 = new FieldSelector(17);
    public static final FieldSelector selector18 = new FieldSelector(18);
    public static final FieldSelector selector19 = new FieldSelector(19);
    public static final FieldSelector selector20 = new FieldSelector(20);
    public static final FieldSelector selector21 = new FieldSelector(21);
    public static final FieldSelector selector22 = new FieldSelector(22);
    public static final FieldSelector selector23 = new FieldSelector(23);
    public static final FieldSelector selector24 = new FieldSelector(24);
    public static final FieldSelector selector25 = new FieldSelector(25);
    public static final FieldSelector selector26 = new FieldSelector(26);
    public static final FieldSelector selector27 = new FieldSelector(27);
    public static final FieldSelector selector28 = new FieldSelector(28);
    public static final FieldSelector selector29 = new FieldSelector(29);
    /**
     * Picks both the argument type and the field invoke reads. It never changes after
     * construction.
     */
    public final int selector;

    public FieldSelector(int selector) {
        super(1);
        this.selector = selector;
    }

    /**
     * Starting at 2, the fields cycle first to fifth every five selectors: 2 to 6, 17 to 21 and 22
     * to 26, where 26 lands in default and reads fifth. Selectors 0 and 1 read fourth and fifth.
     * For example, selector 23 returns second. Every branch throws if record is null.
     */
    public final Integer selectFromData(DataRecord record) {
        switch (selector){
            case 0:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fourth;
            case 1:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fifth;
            case 2:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.first;
            case 3:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.second;
            case 4:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.third;
            case 5:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fourth;
            case 6:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fifth;
            case 17:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.first;
            case 18:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.second;
            case 19:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.third;
            case 20:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fourth;
            case 21:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fifth;
            case 22:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.first;
            case 23:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.second;
            case 24:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.third;
            case 25:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fourth;
            default:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.fifth;
        }
    }

    /**
     * Fields run first to fifth (year, month, day, hour, minute of the segment's start) for 7-11
     * and again for 12-16. Selector 16 reaches the default branch and reads fifth, as does any
     * unlisted number.
     */
    public final Integer selectFromSleep(SleepRecord record) {
        // invoke routes only selectors 7 to 16 here, so only the ten listed cases plus 16 are
        // reached in practice.
        switch (selector) {
            case 7:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.year;
            case 8:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.month;
            case 9:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.day;
            case 10:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.hour;
            case 11:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.minute;
            case 12:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.year;
            case 13:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.month;
            case 14:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.day;
            case 15:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.hour;
            default:
                Intrinsics.checkNotNullParameter(record, "it");
                return record.minute;
        }
    }

    @Override
    public final Object invoke(Object value) {
        Object o;
        // Each case delegates or computes a value directly. Selector 29 and any unlisted number
        // fall through to default.
        switch (selector) {
            case 0:
                o = selectFromData((DataRecord) value);
                break;
            case 1:
                o = selectFromData((DataRecord) value);
                break;
            case 2:
                o = selectFromData((DataRecord) value);
                break;
            case 3:
                o = selectFromData((DataRecord) value);
                break;
            case 4:
                o = selectFromData((DataRecord) value);
                break;
            case 5:
                o = selectFromData((DataRecord) value);
                break;
            case 6:
                o = selectFromData((DataRecord) value);
                break;
            case 7:
                // Selectors 7 to 16 cast to SleepRecord, so passing a DataRecord here throws
                // ClassCastException.
                o = selectFromSleep((SleepRecord) value);
                break;
            case 8:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 9:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 10:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 11:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 12:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 13:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 14:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 15:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 16:
                o = selectFromSleep((SleepRecord) value);
                break;
            case 17:
                // Selectors 17 to 26 return to the DataRecord path. For 26, selectFromData falls
                // to its default and returns fifth.
                o = selectFromData((DataRecord) value);
                break;
            case 18:
                o = selectFromData((DataRecord) value);
                break;
            case 19:
                o = selectFromData((DataRecord) value);
                break;
            case 20:
                o = selectFromData((DataRecord) value);
                break;
            case 21:
                o = selectFromData((DataRecord) value);
                break;
            case 22:
                o = selectFromData((DataRecord) value);
                break;
            case 23:
                o = selectFromData((DataRecord) value);
                break;
            case 24:
                o = selectFromData((DataRecord) value);
                break;
            case 25:
                o = selectFromData((DataRecord) value);
                break;
            case 26:
                o = selectFromData((DataRecord) value);
                break;
            // value must be a Number. byteValue keeps only the low 8 bits, so 300 becomes 44 and
            // prints as "2C".
            case 27:
                // Formats the byte as two uppercase hex digits
                o = com.google.android.gms.internal.firebase_auth_api.a_2.l(new Object[]{((Number) value).byteValue()},
                        1, "%02X", "format(...)");
                break;
            case 28:
                // Returns a Boolean that is true only for a null argument and never casts or
                // throws.
                o = value == null;
                break;
            // Returns the same string unchanged. A non-String value throws ClassCastException, and
            // a null one fails the "line" check.
            default:
                String line = (String) value;
                Intrinsics.checkNotNullParameter(line, "line");
                o = line;
        }

        return o;
    }
}
