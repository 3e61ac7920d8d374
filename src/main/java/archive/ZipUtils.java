/*
 * Two helpers for a folder of the app: clearDirectory empties it depth first, and unzip fills it
 * from an archive. unzip streams each entry through one shared 8 KB buffer and checks each entry's
 * resolved path before writing anything. Failures in unzip surface as IOException, while
 * clearDirectory ignores failed deletes.
 */
package archive;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Unpacking of downloaded zip archives (the FAQ pages) into a folder of the app. */
public final class ZipUtils {
    private ZipUtils() {
    }

    /**
     * Deletes everything inside dir, and dir itself when deleteDir is true. A missing dir is left
     * as it is.
     */
    public static void clearDirectory(File dir, boolean deleteDir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subfolder is emptied first and then removed, because File.delete fails on
                    // a folder that still has children.
                    clearDirectory(child, true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }

    /** Extracts every entry of zip under target, making folders as needed. */
    public static void unzip(File zip, File target) throws IOException {
        target.mkdirs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            // The canonical form resolves "..", "." and links, so the path comparison below works
            // on real locations.
            String targetPath = target.getCanonicalPath();
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                String outPath = out.getCanonicalPath();
                // An entry must resolve to target itself or to a path under target plus a
                // separator. For example, with target /data/faq, entry "../faq2/x" resolves to
                // /data/faq2/x and is rejected. The separator also stops a sibling such as
                // /data/faq2 from passing. Entries already extracted stay on disk when a later one
                // throws.
                if (!outPath.equals(targetPath)
                        && !outPath.startsWith(targetPath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // An entry's folders may not have their own directory entries in the archive, so
                // parents are made here.
                File parent = out.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (OutputStream os = new FileOutputStream(out)) {
                    copy(in, os, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int read;
        // On a ZipInputStream, read returns -1 at the end of the current entry, so each call
        // copies exactly one entry.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
