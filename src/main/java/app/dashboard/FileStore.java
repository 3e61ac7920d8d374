package app.dashboard;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * A data store kept in one file. Only one store may be active for a file at a time: the paths
 * of active stores are kept in activeFiles, guarded by activeFilesLock.
 */
public final class FileStore {
    public static final Set<String> activeFiles = new HashSet<>();
    public static final Object activeFilesLock = new Object();

    private final File file;
    public final StoreStateFlow state;

    public FileStore(File file, StoreState initial) {
        this.file = file;
        this.state = new StoreStateFlow(initial);
        synchronized (activeFilesLock) {
            String path = file.getAbsolutePath();
            if (!activeFiles.add(path)) {
                throw new IllegalStateException("There are multiple DataStores active for the same file: " + path);
            }
        }
    }

    public File getFile() {
        return file;
    }
}
