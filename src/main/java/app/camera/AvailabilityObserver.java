package app.camera;

/** Told when a camera becomes available or unavailable, by id. */
public interface AvailabilityObserver {
    void onCameraAvailable(String cameraId);

    void onCameraUnavailable(String cameraId);
}
