/*
 * A Comparator whose behavior is fixed by the mode set at construction. Modes 0 and 1 defer to a
 * wrapped comparator and, only on its ties, compare UploadItem entries against a ComparisonState.
 * Mode 2 orders GeoPoint values by their DistanceCalculator distance to a stored reference point.
 * The two constructors fill the same two fields with different types.
 */
package app.ui;

import app.watchface.ComparisonState;
import app.watchface.UploadItem;
import distance.DistanceCalculator;
import geometry.GeoPoint;
import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int mode;
    /**
     * Holds the ComparisonState in modes 0 and 1 or the DistanceCalculator in mode 2; second holds
     * the wrapped Comparator or the reference GeoPoint.
     */
    public final Object first;
    public final Object second;

    /**
     * Used with mode 0 or 1; the distance branch would cast first and second to types this
     * constructor does not store.
     */
    public SortComparator(Comparator comparator, ComparisonState comparisonState, int i) {
        this.mode = i;
        this.second = comparator;
        this.first = comparisonState;
    }

    // Modes 0 and 1 break ties of the wrapped comparator; mode 2 puts the highest calculated value first.
    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.mode;
        Object obj3 = this.first;
        Object obj4 = this.second;
        switch (i) {
            case 0:
                int compare = ((Comparator) obj4).compare(obj, obj2);
                // compareValues orders false before true, so on a tie, items whose round flag
                // equals the state's round preview (isEnabled()) sort last.
                return compare == 0 ? ComparisonsKt.compareValues(((UploadItem) obj).round == ((ComparisonState) obj3).isEnabled(), ((UploadItem) obj2).round == ((ComparisonState) obj3).isEnabled()) : compare;
            case 1:
                int compare2 = ((Comparator) obj4).compare(obj, obj2);
                // True means the item's dimension matches the state's by size or by squareness,
                // and true sorts after false: of two tied items, one matching by size and one
                // matching neither, the non-matching one comes first.
                return compare2 == 0 ? ComparisonsKt.compareValues(((UploadItem) obj).dimension.getSize() == ((ComparisonState) obj3).dimension.getSize() || ((UploadItem) obj).dimension.isSquare() == ((ComparisonState) obj3).dimension.isSquare(), ((UploadItem) obj2).dimension.getSize() == ((ComparisonState) obj3).dimension.getSize() || ((UploadItem) obj2).dimension.isSquare() == ((ComparisonState) obj3).dimension.isSquare()) : compare2;
            default:
                GeoPoint geoPoint = (GeoPoint) obj;
                GeoPoint geoPoint2 = (GeoPoint) obj2;
                DistanceCalculator distanceCalculator = (DistanceCalculator) obj3;
                GeoPoint geoPoint3 = (GeoPoint) obj4;
                // Float.compare gets the second item's distance first, which reverses the order:
                // distances 5 and 2 give Float.compare(2, 5) < 0, so the point at 5 comes first.
                float distance = distanceCalculator.distance(geoPoint, geoPoint3);
                return Float.compare(distanceCalculator.distance(geoPoint2, geoPoint3), distance);
        }
    }

    /**
     * Distance constructor; the mode is always 2 here.
     */
    public SortComparator(DistanceCalculator distanceCalculator, GeoPoint geoPoint) {
        this.mode = 2;
        this.first = distanceCalculator;
        this.second = geoPoint;
    }
}
