package h7;

import com.google.android.gms.location.LocationCallback;

/**
 * LocationCallback under its short name: the base of the callbacks given to
 * FusedLocationProviderClient.requestLocationUpdates.
 */
public abstract class l_2 extends LocationCallback {
}
