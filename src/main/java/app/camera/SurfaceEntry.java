package app.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * The session setup of one attached use case: its surfaces and the listeners told when one of
 * them fails.
 */
public final class SurfaceEntry {
    public final List<StreamId> surfaces = new ArrayList<>();
    public final List<SurfaceErrorListener> errorListeners = new ArrayList<>();

    public List<StreamId> getSurfaces() {
        return surfaces;
    }
}
