/*
 * Builds the watch-face screen and moves faces toward the watch. F reads the editor and screen
 * settings from preferences, wires the buttons and three two-column lists, loads the faces folder,
 * and starts a background fetch of the server's dial list. The fetch parses the JSON on a worker
 * thread and posts the array to loadOnlineFaces on the main thread. loadOnlineFaces fills
 * onlineFaces and filters them into shownFaces. Picker results arrive in C, and every upload path
 * ends in sendProtoConfig, which sets ForegroundService's static fields before starting it. The
 * static lists and flags outlive the view, while binding is cleared in H, so the callbacks check
 * it for null.
 */
package com.cyrevia.chronos.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.ads.AdView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import api.DialsServer;
import app.adapters.FaceListAdapter;
import app.adapters.WatchfaceAdapter;
import app.binding.DashboardBinding;
import app.converters.AppHelpers;
import app.chronos.callbacks.DismissListener;
import app.ui.AdLoadListener;
import app.ui.DownloadCallback;
import app.ui.DownloadClickListener;
import app.ui.FragmentCallbackAdapter;
import app.ui.ProgressListener;
import app.ui.ResizeUploadCoroutine;
import app.ui.UploadClickListener;
import app.ui.UploadClickListener2;
import app.ui.UploadAdCallback;
import app.ui.UploadResultCallback;
import app.ui.UploadStatusListener;
import app.watchface.BinaryFace;
import app.watchface.ComparisonState;
import app.watchface.UploadItem;
import app.watchface.WatchConfig;
import ga.FirebaseHolder;
import i2.z_2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import p1.Dimension;
import prefs.PrefsUtil;
import refs.BooleanHolder;
import storage.FaceFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The watch-face screen: the faces saved on the phone (tab 0), the faces offered by the dials
 * server (tab 1) and the exclusive or archived ones (tab 2). A face is chosen, resized to the
 * watch's screen when needed (module resize, in Python) and uploaded to the watch.
 * The statics carry the upload state and the choices other screens make before they open this one.
 */
public final class UploadFragment extends z_2 {

    // Faces, by tab
    public static ArrayList<BinaryFace> localFaces = new ArrayList<>();
    /**
     * The server's whole list, rebuilt by loadOnlineFaces; filterFaces copies the matching part
     * into shownFaces.
     */
    public static ArrayList<UploadItem> onlineFaces = new ArrayList<>();
    /**
     * Merged after exclusiveFaces by loadExclusiveUploads, with duplicates dropped.
     */
    public static ArrayList<UploadItem> archivedFaces = new ArrayList<>();
    public static ArrayList<UploadItem> exclusiveFaces = new ArrayList<>();
    public static ArrayList faceList = new ArrayList();
    public static ArrayList uploadItems = new ArrayList();
    /** Watch models whose firmware takes binary faces. */
    public static ArrayList<String> binarySupport = new ArrayList<>();

    // The watch's screen and the editor's
    public static ComparisonState currentDial = app.devices.WatchUtilsKt.getDeviceProfile(0);
    /**
     * Starts as the same object as currentDial, the profile for configuration 0.
     */
    public static ComparisonState watchInfo = currentDial;
    /**
     * Set together with resizeHeight in F from the profile chosen by editorConfig.
     */
    public static int cropWidth;
    public static int resizeHeight;
    /**
     * 240 is used only until a saved editor_width or editor_height replaces it in F.
     */
    public static int editorWidth = 240;
    public static int editorHeight = 240;
    public static int editorConfig;
    /**
     * Passed to the local adapter with each refresh of the faces folder.
     */
    public static boolean facePreviewType;
    /** The watch firmware's version number; faces are resized only up to version 51. */
    public static int newVersion;
    public static boolean appSecure;

    // Upload state
    public static boolean uploadOngoing;
    public static boolean isUploading;
    /**
     * Milliseconds since the epoch when sendProtoConfig last started an upload.
     */
    public static long uploadStartTime;
    public static int uploadState;
    public static boolean showPreviewOnly;
    public static boolean verificationPending;
    public static String pendingMd5 = "";

    // Choices made before the screen opens
    public static boolean openWithShare;
    public static String shareUri;
    public static int sourceType;
    public static boolean fromDashboard;
    public static String pendingFace;
    public static int selectedTab;
    public static int selectedUploadType;
    public static int selectedPosition;

    /**
     * Null after H; asynchronous callbacks test it before touching views.
     */
    public DashboardBinding binding;
    public dialogs.ActionDialog dialog;
    /**
     * Null until an ad has been loaded; clickOnline sets its content callback only when one is
     * present.
     */
    public r6.c_2 rewardedAd;
    public boolean adSkipped;
    public boolean dailyLimitReached;
    public boolean dialBinInstalled;
    public boolean filterInvalid;
    public final ArrayList<UploadItem> shownFaces = new ArrayList<>();
    /** The same list as shownFaces, under the name the loaders read. */
    public final ArrayList<UploadItem> filteredFaces = shownFaces;
    public WatchfaceAdapter localAdapter;
    public FaceListAdapter onlineAdapter;
    public FaceListAdapter exclusiveAdapter;
    /** The profile of the face file being installed, read from its header. */
    public ComparisonState dialBinder;
    public final BackupFragment backupFragment = new BackupFragment();
    public Uri selectedUri;
    /** The name handed to the resize module with the picture. */
    public String weatherCity = "";
    /**
     * The picked picture's file name without its extension, kept by C.
     */
    public String displayName = "";

    @Override
    public final View F(LayoutInflater inflater, ViewGroup container) {
        View root = inflater.inflate(R.layout.fragment_upload, container, false);
        binding = new DashboardBinding(
                (FrameLayout) root,
                (AdView) root.findViewById(R.id.adView),
                (ConstraintLayout) root.findViewById(R.id.topPanel),
                (ScrollView) root.findViewById(R.id.scrollBody),
                (LinearLayout) root.findViewById(R.id.infoRow),
                (ConstraintLayout) root.findViewById(R.id.statsPanel),
                (TextView) root.findViewById(R.id.headerText),
                (ConstraintLayout) root.findViewById(R.id.bannerPanel),
                (LinearLayout) root.findViewById(R.id.buttonRow),
                (LinearLayout) root.findViewById(R.id.leftColumn),
                (LinearLayout) root.findViewById(R.id.rightColumn),
                (LinearLayout) root.findViewById(R.id.footerRow),
                (LinearLayout) root.findViewById(R.id.extraRow),
                (ImageView) root.findViewById(R.id.logoImage),
                (LinearLayout) root.findViewById(R.id.sideRow),
                (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.subtitleText),
                (ConstraintLayout) root.findViewById(R.id.contentPanel),
                (ProgressBar) root.findViewById(R.id.loadingBarOne),
                (ProgressBar) root.findViewById(R.id.loadingBarTwo),
                (ProgressBar) root.findViewById(R.id.loadingBarThree),
                (RecyclerView) root.findViewById(R.id.listOne),
                (ProgressBar) root.findViewById(R.id.loadingBarFour),
                (RecyclerView) root.findViewById(R.id.listTwo),
                (ProgressBar) root.findViewById(R.id.loadingBarFive),
                (RecyclerView) root.findViewById(R.id.listThree),
                (ConstraintLayout) root.findViewById(R.id.gridPanel),
                (Spinner) root.findViewById(R.id.sortSpinner),
                (ScrollView) root.findViewById(R.id.scrollTwo),
                root.findViewById(R.id.dividerView),
                (LinearLayout) root.findViewById(R.id.actionRowTwo),
                (ConstraintLayout) root.findViewById(R.id.detailPanel),
                (LinearLayout) root.findViewById(R.id.actionRowThree),
                (TextView) root.findViewById(R.id.captionText),
                (ToggleSwitch) root.findViewById(R.id.modeToggle),
                (ConstraintLayout) root.findViewById(R.id.summaryPanel),
                (LinearLayout) root.findViewById(R.id.tailRowOne),
                (LinearLayout) root.findViewById(R.id.tailRowTwo),
                (ConstraintLayout) root.findViewById(R.id.reviewPanel),
                (TextView) root.findViewById(R.id.noteText),
                (ConstraintLayout) root.findViewById(R.id.bottomPanel));
        Context context = requireContext();
        SharedPreferences preferences = getPreferences();
        // Each preference falls back to the static's current value, so a missing key keeps the
        // earlier setting.
        editorWidth = preferences.getInt("editor_width", editorWidth);
        editorHeight = preferences.getInt("editor_height", editorHeight);
        // When no editor_config is saved, WatchConfig derives one from the stored identifier
        // string.
        editorConfig = preferences.getInt("editor_config", WatchConfig.parseLastByte(preferences.getString("identifier", "Not detected")));
        facePreviewType = preferences.getBoolean("face_preview_type", facePreviewType);
        // The watch's screen is the one chosen in the editor's settings, else the one the watch reports: faces and pictures are resized to it.
        ComparisonState screen = app.devices.WatchUtilsKt.getDeviceProfile(editorConfig);
        cropWidth = screen.resolution.getWidth();
        resizeHeight = screen.resolution.getHeight();
        appSecure = PrefsUtil.getPreferences(context).getBoolean("app_secure", false);
        String folder = AppHelpers.getSetPreferences().getString("folder_uri", "");
        // An empty folder_uri leaves selectedUri null instead of parsing an empty Uri.
        selectedUri = folder.isEmpty() ? null : Uri.parse(folder);
        int[] buttons = {R.id.createButton, R.id.binaryButton, R.id.fontButton, R.id.folderButton, R.id.verifyButton};
        for (int i = 0; i < buttons.length; i++) {
            // The array index is the listener's kind: 0 create, 1 binary, 2 font, 3 folder, 4
            // verify, so reordering the array changes what each button does.
            root.findViewById(buttons[i]).setOnClickListener(new UploadClickListener(i, context, this));
        }
        // Create and binary upload send the face the editor created; they are offered once there is one.
        int created = new File(context.getCacheDir(), "watchface.bin").exists() ? View.VISIBLE : View.GONE;
        root.findViewById(R.id.createButton).setVisibility(created);
        root.findViewById(R.id.binaryButton).setVisibility(created);
        // Kinds 3 and 5 are the picture and file pickers, whose results come back to C.
        root.findViewById(R.id.pictureButton).setOnClickListener(new UploadClickListener2(this, 3));
        root.findViewById(R.id.fileButton).setOnClickListener(new UploadClickListener2(this, 5));

        // Local faces use callback kind 7; online and exclusive faces share kind 8.
        localAdapter = new WatchfaceAdapter(localFaces, new FragmentCallbackAdapter(this, 7));
        // Built over shownFaces, so filterFaces refreshes this adapter with that same list.
        onlineAdapter = new FaceListAdapter(0, shownFaces, new FragmentCallbackAdapter(this, 8));
        exclusiveAdapter = new FaceListAdapter(0, exclusiveFaces, new FragmentCallbackAdapter(this, 8));
        binding.listOne.setLayoutManager(new GridLayoutManager(context, 2));
        binding.listOne.setAdapter(localAdapter);
        binding.listTwo.setLayoutManager(new GridLayoutManager(context, 2));
        binding.listTwo.setAdapter(onlineAdapter);
        binding.listThree.setLayoutManager(new GridLayoutManager(context, 2));
        binding.listThree.setAdapter(exclusiveAdapter);
        binding.headerText.setText(getString(R.string.upload_title));
        binding.titleText.setText(getString(R.string.upload_local));
        binding.captionText.setText(getString(R.string.upload_online));
        binding.noteText.setText(getString(R.string.upload_exclusive));

        // The local tab fills at once; the online tab fills later, when the fetch posts its
        // result.
        loadUserUploads(context);
        fetchOnlineFaces(context);
        // The shared dial itself is opened by loadOnlineFaces once the server's list has arrived.
        if (openWithShare && shareUri != null) {
            binding.subtitleText.setText(getString(R.string.upload_shared) + " " + shareUri);
        }
        return root;
    }

    @Override
    public final void H() {
        binding = null;
    }

    /**
     * A picture chosen with the picture button (request 31) is resized to the watch's screen by the
     * resize module and uploaded; a face file chosen with the file button (41) joins the local faces.
     */
    @Override
    public void C(int requestCode, int resultCode, Intent data) {
        Context context = requireContext();
        // bytes stays null when the picker was cancelled, returned no Uri, or the stream could not
        // be read.
        byte[] bytes = resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                ? readUriBytes(context, data.getData()) : null;
        // Since && binds tighter than ||, any request other than 31 or 41 is ignored, as is a
        // missing result.
        if (bytes == null || requestCode != 31 && requestCode != 41) {
            return;
        }
        // Drops only the last extension, so my.face.bin gives my.face; a null segment becomes the
        // text null.
        String name = String.valueOf(data.getData().getLastPathSegment()).replaceAll("\\.[^.]*$", "");
        // Characters outside letters, digits, space, underscore and hyphen become underscores, so
        // my.face is saved as my_face.bin; each picture overwrites the same cached image.png.
        File file = requestCode == 31 ? new File(context.getCacheDir(), "image.png")
                : new File(FaceFile.folder(context), name.replaceAll("[^A-Za-z0-9 _-]", "_") + ".bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            // A failed write ends here, so no upload starts and the list is not refreshed.
            return;
        }
        if (requestCode == 31) {
            displayName = name;
            dialBinder = app.devices.WatchUtilsKt.getDeviceProfile(editorConfig);
            // Runs on the IO dispatcher in GlobalScope, so it is not cancelled when the screen
            // closes; it receives the picture as a BinaryFace and the caption view.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new ResizeUploadCoroutine(context, this, new BinaryFace(new FaceFile(file)), binding.captionText, null));
        } else {
            // Rereads the folder so the copied face appears in the local tab.
            loadUserUploads(context);
        }
    }

    public SharedPreferences getPreferences() {
        return PrefsUtil.getPreferences(requireContext());
    }

    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /** Rereads the faces folder into the local tab. */
    public void loadUserUploads(Context context) {
        localFaces.clear();
        // listFiles returns null when the folder is missing or cannot be listed, which leaves the
        // tab empty.
        File[] files = FaceFile.folder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".bin")) {
                    localFaces.add(new BinaryFace(new FaceFile(file)));
                }
            }
        }
        // True as soon as any .bin file is in the folder.
        dialBinInstalled = !localFaces.isEmpty();
        if (localAdapter != null) {
            localAdapter.updateFaces(localFaces, facePreviewType, dialBinInstalled);
        }
        if (binding != null) {
            // The subtitle shows the number of local faces.
            binding.subtitleText.setText(String.valueOf(localFaces.size()));
        }
    }

    /** Shows the exclusive faces and those archived for this user. */
    public void loadExclusiveUploads(Context context) {
        // Exclusive faces come first and archived ones follow; an archived item equal to an
        // exclusive one is skipped, so lists of 3 and 2 that share one item show 4.
        ArrayList<UploadItem> all = new ArrayList<>(exclusiveFaces);
        for (UploadItem item : archivedFaces) {
            if (!all.contains(item)) {
                all.add(item);
            }
        }
        if (exclusiveAdapter != null) {
            exclusiveAdapter.updateFaces(all);
        }
    }

    /** Asks the dials server for the published faces; the answer goes to loadOnlineFaces. */
    public void fetchOnlineFaces(Context context) {
        // Posting through a main-looper Handler keeps all view and adapter changes on the UI
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                // Any exception here, whether a network error, a non-success response or malformed
                // JSON, ends in the offline caption instead of the list.
                String json = new String(download(DialsServer.url("/api/dials")), "UTF-8");
                JsonElement dials = JsonParser.parseString(json).getAsJsonObject().get("data");
                main.post(() -> loadOnlineFaces(context, dials));
            } catch (Exception e) {
                main.post(() -> {
                    if (binding != null) {
                        binding.captionText.setText(getString(R.string.upload_offline));
                    }
                });
            }
        }).start();
    }

    /** Fills the online tab from the server's list of dials (a JSON array). */
    public void loadOnlineFaces(Context context, Object dials) {
        onlineFaces.clear();
        // The array is turned back into text and parsed again, so dials may be any object whose
        // string form is the JSON array.
        for (JsonElement element : JsonParser.parseString(String.valueOf(dials)).getAsJsonArray()) {
            JsonObject dial = element.getAsJsonObject();
            UploadItem item = new UploadItem(dial.get("name").getAsString(), dial.get("description").getAsString(),
                    dial.get("size").getAsInt(),
                    new Dimension(dial.get("width").getAsInt(), dial.get("height").getAsInt(), 1),
                    dial.get("style").getAsInt(), dial.get("type").getAsInt() == 1,
                    dial.get("md5").getAsString(), dial.get("author").getAsString(),
                    dial.get("watches").getAsString());
            // id is optional; its string form is the shareId that a shared link is matched
            // against.
            if (dial.has("id")) {
                item.id = dial.get("id").getAsInt();
                item.shareId = String.valueOf(item.id);
            }
            if (dial.has("downloads")) {
                item.downloads = dial.get("downloads").getAsInt();
            }
            item.refresh(context);
            onlineFaces.add(item);
        }
        filterFaces(context);
        // a share link opened this screen: select the shared dial as a tap on it would
        if (openWithShare && binding != null) {
            // Cleared before the search, so the shared dial is opened only once even if the list
            // loads again.
            openWithShare = false;
            for (UploadItem item : onlineFaces) {
                if (shareUri.equals(item.shareId)) {
                    // indexOf gives -1 when the filter has hidden the dial, but clickOnline does
                    // not read position, so the dialog still opens.
                    showFaceDetail(shownFaces.indexOf(item), item);
                }
            }
        }
    }

    /** Shows the online faces that fit the watch's screen, or all when filterInvalid is off. */
    public void filterFaces(Context context) {
        shownFaces.clear();
        Dimension screen = currentDial.resolution;
        for (UploadItem item : onlineFaces) {
            // A width of 0 means the screen is unknown, and everything is shown; with the filter
            // on and a 240 by 240 screen, a 240 by 280 face is left out.
            if (!filterInvalid || screen.getWidth() == 0 || item.dimension.equals(screen)) {
                shownFaces.add(item);
            }
        }
        if (onlineAdapter != null) {
            onlineAdapter.updateFaces(shownFaces);
        }
        if (binding != null) {
            binding.captionText.setText(getString(R.string.upload_online) + " (" + shownFaces.size() + ")");
        }
    }

    /**
     * An online face was tapped: its details and download button. The button downloads the face
     * within the day's limit (count_bin, reset on a new day by date_bin), past it only after a
     * rewarded ad, and installs the downloaded face on the watch.
     */
    public void clickOnline(int position, UploadItem face) {
        Context context = requireContext();
        androidx.fragment.app.FragmentActivity activity = requireActivity();
        // A new ad load is requested on every tap; AdLoadListener receives the result.
        r6.c_2.load(context, "ca-app-pub-0000000000000000/0000000000", new w5.h_2(new w5.g_2()), new AdLoadListener(this, 0));
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(new UploadAdCallback(this, 0));
        }
        View view = getLayoutInflater().inflate(R.layout.online_face_dialog, null);
        ((ImageView) view.findViewById(R.id.imageView)).setImageBitmap(face.bitmap);
        ((TextView) view.findViewById(R.id.textSize)).setText(face.summary());
        LinearLayout download = view.findViewById(R.id.downloadButton);
        ImageView icon = view.findViewById(R.id.downloadIcon);
        TextView size = view.findViewById(R.id.sizeText);
        TextView info = view.findViewById(R.id.infoText);
        ProgressBar progress = view.findViewById(R.id.progressBar);
        // The day of the year is compared with date_bin to decide whether count_bin still applies.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        be.m_2 limit = new be.m_2();
        // The daily limit defaults to 10 downloads when limit_bin is unset.
        limit.a = getPreferences().getInt("limit_bin", 10);
        be.m_2 used = new be.m_2();
        // Example: with date_bin 45 and today 46, the stored count is ignored and used starts at
        // 0.
        used.a = today == getPreferences().getInt("date_bin", 0) ? getPreferences().getInt("count_bin", 0) : 0;
        // One flag object is shared by the download listener and the installer, so either can
        // block further taps.
        BooleanHolder clickable = new BooleanHolder(true);
        UploadStatusListener installListener = new UploadStatusListener(this, progress, size, context);
        // The installer gets the metrics node for this face's md5, the day's count and the
        // dialog's views.
        UploadResultCallback installer = new UploadResultCallback(face, context, this,
                FirebaseHolder.getInstance().getReference().i("dials-v4").i("metrics").i(face.md5).i("downloads"),
                activity, used, today, new be.o_2(), size, view.findViewById(R.id.progressCircle), icon, installListener,
                clickable, download, info, view.findViewById(R.id.doneLayout), view.findViewById(R.id.progressLayout), progress);
        download.setOnClickListener(new DownloadClickListener(clickable, new be.l_2(), face, download, new be.o_2(), this,
                installer, size, context, limit, info, used, new ProgressListener(face, activity, size, progress),
                new DownloadCallback(activity, size, context, progress, clickable, download), icon, activity));
        // DismissListener kind 4 receives installListener when the dialog closes.
        new AlertDialog.Builder(context)
                .setTitle(face.title())
                .setView(view)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new DismissListener(installListener, 4))
                .show();
    }

    /** Shows an online face's details, as a tap on it in the list does. */
    public void showFaceDetail(int position, UploadItem face) {
        clickOnline(position, face);
    }

    /** Lets the user pick the text size of the faces' labels. */
    public void showFontSettingsDialog(Context context) {
        SharedPreferences preferences = getPreferences();
        String[] sizes = {"12", "14", "16", "18", "20"};
        // indexOf gives -1 when the saved size is not one of the five choices, and the dialog then
        // starts with nothing selected.
        int current = java.util.Arrays.asList(sizes).indexOf(String.valueOf(preferences.getInt("font_size", 14)));
        new AlertDialog.Builder(context)
                .setTitle(R.string.font_settings)
                .setSingleChoiceItems(sizes, current, (d, which) -> {
                    // The chosen label is stored as an int and the dialog closes on that same
                    // choice.
                    preferences.edit().putInt("font_size", Integer.parseInt(sizes[which])).apply();
                    d.dismiss();
                })
                .show();
    }

    /** The resized picture is ready: send it to the watch. */
    public void uploadImageCoroutine(Context context, byte[] bytes) {
        // Passes this fragment so the subtitle can show that an upload has started.
        sendProtoConfig(this, context, bytes);
    }

    public static byte[] readUriBytes(Context context, FaceFile file) {
        return readUriBytes(context, file.getUri());
    }

    public static byte[] readUriBytes(Context context, Uri uri) {
        // Reads the whole stream into memory in 8 KB steps; returns null when the resolver gives
        // no stream or a read fails.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Starts sending a face's bytes to the watch: the service takes the payload and sends it in
     * packets as the watch acknowledges them. fragment may be null (an upload from the editor).
     */
    public static void sendProtoConfig(UploadFragment fragment, Context context, byte[] bytes) {
        // A null payload starts nothing and leaves the upload flags as they were.
        if (bytes == null) {
            return;
        }
        // The service's static fields are reset before startUpload, so a new upload never
        // continues from the previous packet index, ack or error count.
        ForegroundService.chunkSize = 512;
        ForegroundService.packetIndex = 0;
        ForegroundService.uploadPayload = bytes;
        ForegroundService.uploadErrors = 0;
        // -1 stands for no packet acknowledged yet.
        ForegroundService.lastAck = -1;
        // startUpload is called on a new service object with the context; it reads the static
        // payload set above.
        new ForegroundService().startUpload(context, 0);
        uploadState = 1;
        uploadOngoing = true;
        isUploading = true;
        uploadStartTime = System.currentTimeMillis();
        // fragment is null for an upload from the editor, and a closed screen has no binding; only
        // then is the subtitle left alone.
        if (fragment != null && fragment.binding != null) {
            fragment.binding.subtitleText.setText(context.getString(R.string.create_upload));
        }
    }

    public static void installFace(UploadFragment fragment, Context context, byte[] bytes) {
        sendProtoConfig(fragment, context, bytes);
    }

    /**
     * Keeps the server's list of dials for the next start: dials.cje in the files folder,
     * encrypted as UploadFragmentTask reads it back.
     */
    public static void saveDialsFile(Context context, Object dials) {
        // A failed write is ignored, so the next start finds no saved list.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "dials.cje"))) {
            out.write(df.DeviceListener.encrypt(String.valueOf(dials)));
        } catch (IOException ignored) {
        }
    }

    public static UploadItem findFaceByMd5(String md5) {
        for (UploadItem item : onlineFaces) {
            // Compares lower-cased with Locale.ROOT so that locale rules do not change letters;
            // items without an md5 are skipped, the first match wins, and md5 itself must not be
            // null.
            if (item.md5 != null && item.md5.toLowerCase(Locale.ROOT).equals(md5.toLowerCase(Locale.ROOT))) {
                return item;
            }
        }
        return null;
    }

    private static byte[] download(String address) throws IOException {
        // The cast holds for http and https addresses; connecting gives up after 5 seconds and
        // each read after 10.
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        // getInputStream throws IOException on an error response, which fetchOnlineFaces catches.
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The connection is released in finally, whether the read succeeded or threw.
            connection.disconnect();
        }
    }
}
