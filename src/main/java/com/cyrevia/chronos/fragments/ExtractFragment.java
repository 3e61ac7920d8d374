package com.cyrevia.chronos.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrevia.chronos.R;

import app.devices.SizedImage;
import app.extract.ExtractWorker;
import app.ui.ClickDispatcher;
import app.watchface.BinaryFace;
import i2.z_2;
import p1.Dimension;
import storage.FaceFile;

import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import prefs.AppPrefs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The extract screen: opens a watch-face binary, lists the images it holds (one entry per
 * record of its header: the image's size and its offset in the file), and patches images back
 * from PNG files named "<offset>.png" in the backup folder, then rebuilds the file.
 */
public final class ExtractFragment extends z_2 implements ExtractWorker {
    /** The face file last chosen for extraction (a name in the faces folder). */
    public static String selectedFile;
    public static String binName;
    public static String extractName;
    public static BinaryFace pendingExtract;

    /** The views of fragment_extract. */
    public static final class Binding {
        public final FrameLayout frameRoot;
        public final LinearLayout contentLayout;
        public final ProgressBar progressBar;
        public final TextView statusText;
        public final TextView infoText;

        Binding(View root) {
            frameRoot = (FrameLayout) root;
            contentLayout = root.findViewById(R.id.contentLayout);
            progressBar = root.findViewById(R.id.progressBar);
            statusText = root.findViewById(R.id.statusText);
            infoText = root.findViewById(R.id.infoText);
        }
    }

    public Binding binding;
    public final BackupFragment backupFragment = new BackupFragment();
    public final BackupFragment storageHelper = backupFragment;
    /** The bytes of the opened face file, patched in place. */
    public byte[] binData = new byte[0];
    public byte[] watchfaceData = new byte[0];
    public final ArrayList<SizedImage> entries = new ArrayList<>();
    public final ArrayList<String> pngNames = new ArrayList<>();
    private final StringBuilder status = new StringBuilder();

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_extract, container, false);
        binding = new Binding(root);
        if (pendingExtract != null) {
            selectedFile = pendingExtract.getFileName();
            binName = selectedFile;
        } else if (extractName != null) {
            selectedFile = extractName + ".bin";
            binName = selectedFile;
        }
        binding.statusText.setText(buildStatusText());
        binding.contentLayout.setVisibility(selectedFile == null ? View.GONE : View.VISIBLE);
        binding.contentLayout.setOnClickListener(new ClickDispatcher(this, 4));
        return root;
    }

    @Override
    public final void H() {
        binding = null;
    }

    @Override
    public void appendStatus(String line) {
        status.append(line).append('\n');
        if (binding != null) {
            binding.statusText.post(() -> {
                if (binding != null) {
                    binding.statusText.setText(status.toString());
                }
            });
        }
    }

    public String buildStatusText() {
        return selectedFile == null ? getString(R.string.extract_none)
                : getString(R.string.extract_file) + " " + selectedFile;
    }

    /**
     * Reads the face file and its header (the layout EditorBitmapLoader reads): a little-endian
     * record count, then 20-byte records; bytes 8-9 and 10-11 of a record give the image's width
     * and height, 12-15 the address of its palette and 16-19 that of its pixels. Equal addresses
     * mean the pixels are stored directly (format 0), otherwise they index the palette (format 2).
     * fileName may come with or without ".bin".
     */
    public void loadEntries(Context context, String fileName) {
        entries.clear();
        try {
            String binFile = fileName.endsWith(".bin") ? fileName : fileName + ".bin";
            binData = Files.readAllBytes(new File(FaceFile.folder(context), binFile).toPath());
        } catch (IOException e) {
            binData = new byte[0];
            appendStatus(e.toString());
            return;
        }
        watchfaceData = binData;
        if (binData.length < 4) {
            return;
        }
        long count = (binData[0] & 0xffL) | (binData[1] & 0xffL) << 8 | (binData[2] & 0xffL) << 16 | (binData[3] & 0xffL) << 24;
        for (int i = 0; i < count && 4 + i * 20 + 20 <= binData.length; i++) {
            int start = 4 + i * 20;
            int width = (binData[start + 8] & 0xff) | (binData[start + 9] & 0xff) << 8;
            int height = (binData[start + 10] & 0xff) | (binData[start + 11] & 0xff) << 8;
            int address = (binData[start + 12] & 0xff) | (binData[start + 13] & 0xff) << 8
                    | (binData[start + 14] & 0xff) << 16 | (binData[start + 15] & 0xff) << 24;
            int offset = (binData[start + 16] & 0xff) | (binData[start + 17] & 0xff) << 8
                    | (binData[start + 18] & 0xff) << 16 | (binData[start + 19] & 0xff) << 24;
            int format = offset == address ? 0 : 2;
            entries.add(new SizedImage(new Dimension(width, height, 1), format, offset));
        }
        appendStatus(entries.size() + " images");
    }

    /**
     * Lists the PNG files waiting in the face's folder "extract/<name>/modified" of the backup
     * folder (where the patch step reads them); none without a backup folder.
     */
    public void refreshPngNames(Context context, String fileName) {
        pngNames.clear();
        if (!backupFragment.hasBackupFolder(context)) {
            return;
        }
        DocumentFile root = DocumentFile.fromTreeUri(context, Uri.parse(AppPrefs.get().getString("folder_uri", "")));
        DocumentFile dir = root == null ? null : root.findFile("extract");
        dir = dir == null ? null : dir.findFile(fileName.replace(".bin", ""));
        dir = dir == null ? null : dir.findFile("modified");
        if (dir == null) {
            return;
        }
        for (DocumentFile file : dir.listFiles()) {
            String name = file.getName();
            if (name != null && name.endsWith(".png")) {
                pngNames.add(name);
            }
        }
    }

    /** One line per image entry: its offset, size and pixel format. */
    public String describeEntries() {
        StringBuilder text = new StringBuilder();
        for (SizedImage entry : entries) {
            text.append(entry.height).append(": ").append(entry.source).append(" format ").append(entry.width).append('\n');
        }
        return text.toString();
    }
}
