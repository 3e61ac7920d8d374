package distance;

import geometry.GeoPoint;

/** Measures how far apart two points are. */
public interface DistanceCalculator {
    float distance(GeoPoint a, GeoPoint b);
}
