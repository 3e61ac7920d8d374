/*
 * Validates the watch-face upload form, then sends a developer's dial, identified by its md5,
 * either to cloud storage or to the app's API as a multipart request. The name, description and
 * watch list are checked in that order, and the first empty one is reported in textView. On valid
 * input both action layouts are hidden, the png and bin files are looked up in the files/developer
 * folder, and the device profile is taken from the selected screen configuration. Missing files
 * show the layouts again with an error message; otherwise the upload is handed to callback objects
 * that deal with its result.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.chronos.callbacks.SuccessCallbackAdapter;
import app.content.ApiClient;
import app.content.PageService;
import app.content.UploadMultipart;
import app.devices.WatchUtilsKt;
import p1.Dimension;
import prefs.PrefsUtil;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import app.watchface.ComparisonState;
import app.watchface.DeveloperDialImage;
import app.watchface.ListPair;
import com.github.angads25.toggle.widget.LabeledSwitch;

import java.io.File;

import kotlin.jvm.internal.Ref;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The fields are only read in onClick, never reassigned.
 */
public final class WatchfaceUploadListener implements View.OnClickListener {
    public final EditText nameEdit;
    public final EditText descEdit;
    public final EditText watchEdit;
    public final TextView textView;
    public final DeveloperFragment fragment;
    public final LinearLayout deleteLayout;
    public final LinearLayout uploadLayout;
    public final com.google.firebase.storage.h_2 storage;
    public final DeveloperDialImage face;
    public final Context context;
    public final be.o_2 screenConf;
    public final Spinner configSpinner;
    public final LabeledSwitch exSwitch;
    public final ga.d_2 dialsEx;
    public final ga.d_2 dials;
    public final be.o_2 shareFace;
    public final be.o_2 dialog;
    public final ga.d_2 developer;

    public WatchfaceUploadListener(EditText nameEdit, EditText descEdit, EditText watchEdit, TextView textView, DeveloperFragment developerFragment, LinearLayout deleteLayout, LinearLayout uploadLayout, com.google.firebase.storage.h_2 storage, DeveloperDialImage face, Context context, be.o_2 screenConf, Spinner configSpinner, LabeledSwitch exSwitch, ga.d_2 dialsEx, ga.d_2 dials, be.o_2 shareFace, be.o_2 dialog, ga.d_2 developer) {
        this.nameEdit = nameEdit;
        this.descEdit = descEdit;
        this.watchEdit = watchEdit;
        this.textView = textView;
        this.fragment = developerFragment;
        this.deleteLayout = deleteLayout;
        this.uploadLayout = uploadLayout;
        this.storage = storage;
        this.face = face;
        this.context = context;
        this.screenConf = screenConf;
        this.configSpinner = configSpinner;
        this.exSwitch = exSwitch;
        this.dialsEx = dialsEx;
        this.dials = dials;
        this.shareFace = shareFace;
        this.dialog = dialog;
        this.developer = developer;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = DeveloperFragment.defaultMode;
        EditText nameEdit = this.nameEdit;
        EditText descEdit = this.descEdit;
        EditText watchEdit = this.watchEdit;
        TextView textView = this.textView;
        DeveloperFragment developerFragment = this.fragment;
        LinearLayout deleteLayout = this.deleteLayout;
        LinearLayout uploadLayout = this.uploadLayout;
        com.google.firebase.storage.h_2 storage = this.storage;
        DeveloperDialImage face = this.face;
        Context context = this.context;
        be.o_2 screenConf = this.screenConf;
        Spinner configSpinner = this.configSpinner;
        LabeledSwitch exSwitch = this.exSwitch;
        ga.d_2 dialsEx = this.dialsEx;
        ga.d_2 dials = this.dials;
        be.o_2 shareFace = this.shareFace;
        be.o_2 dialog = this.dialog;
        ga.d_2 developer = this.developer;
        String name = nameEdit.getText().toString();
        String desc = descEdit.getText().toString();
        String watch = watchEdit.getText().toString();
        // Only the first empty field is reported. Whitespace-only input counts as filled because
        // the text is not trimmed.
        if (name.length() == 0) {
            textView.setText(developerFragment.getString(R.string.empty_name));
        } else if (desc.length() == 0) {
            textView.setText(developerFragment.getString(R.string.empty_description));
        } else if (watch.length() == 0) {
            textView.setText(developerFragment.getString(R.string.empty_watches));
        } else {
            // Both layouts stay hidden while the upload is started, and they are shown again only
            // on the missing-file paths below.
            textView.setText(developerFragment.getString(R.string.upload_watchface));
            deleteLayout.setVisibility(View.GONE);
            uploadLayout.setVisibility(View.GONE);
            String md5 = face.md5;
            // Storage paths use the md5 as the file name, for example dials/binary/<md5>.bin and
            // dials/images/<md5>.png.
            com.google.firebase.storage.h_2 binaryRef = storage.a("dials/binary/" + md5 + ".bin");
            com.google.firebase.storage.h_2 imageRef = storage.a("dials/images/" + md5 + ".png");
            Uri imageUri;
            // Each lookup recreates the developer folder if needed. It yields null when the file
            // is absent or an exception occurs, and the branches below rely on these nulls.
            try {
                File developerDir = new File(context.getFilesDir(), "developer");
                if (!developerDir.exists()) {
                    developerDir.mkdir();
                }
                File source = new File(developerDir, md5 + ".png");
                if (source.exists()) {
                    imageUri = Uri.fromFile(source);
                } else {
                    imageUri = null;
                }
            } catch (Exception e) {
                imageUri = null;
            }
            Uri binaryUri;
            try {
                File developerDir = new File(context.getFilesDir(), "developer");
                if (!developerDir.exists()) {
                    developerDir.mkdir();
                }
                File source = new File(developerDir, md5 + ".bin");
                if (source.exists()) {
                    binaryUri = Uri.fromFile(source);
                } else {
                    binaryUri = null;
                }
            } catch (Exception e) {
                binaryUri = null;
            }
            Long binarySize;
            try {
                File developerDir = new File(context.getFilesDir(), "developer");
                if (!developerDir.exists()) {
                    developerDir.mkdir();
                }
                File source = new File(developerDir, md5 + ".bin");
                if (source.exists()) {
                    // File.length gives the binary's size in bytes.
                    binarySize = source.length();
                } else {
                    binarySize = null;
                }
            } catch (Exception e) {
                binarySize = null;
            }
            File imageFile;
            try {
                File developerDir = new File(context.getFilesDir(), "developer");
                if (!developerDir.exists()) {
                    developerDir.mkdir();
                }
                imageFile = new File(developerDir, md5 + ".png");
                if (!imageFile.exists()) {
                    imageFile = null;
                }
            } catch (Exception e) {
                imageFile = null;
            }
            File binaryFile;
            try {
                File developerDir = new File(context.getFilesDir(), "developer");
                if (!developerDir.exists()) {
                    developerDir.mkdir();
                }
                binaryFile = new File(developerDir, md5 + ".bin");
                if (!binaryFile.exists()) {
                    binaryFile = null;
                }
            } catch (Exception e) {
                binaryFile = null;
            }
            // The spinner position is mapped through the primary list of the screen configuration
            // to the number that selects the device profile. A position past the end of the list
            // throws IndexOutOfBoundsException.
            Object position = ((ListPair) screenConf.a).primary.get(configSpinner.getSelectedItemPosition());
            ComparisonState profile = WatchUtilsKt.getDeviceProfile(((Number) position).intValue());
            boolean exOn = exSwitch.isOn();
            // With the extended switch on, the extended dial list replaces the normal one for the
            // callbacks below.
            if (exOn) {
                dials = dialsEx;
            }
            // When both files are missing, the binary message is set last, so it is the one shown.
            if (imageUri == null || binaryUri == null) {
                if (imageUri == null) {
                    textView.setText(developerFragment.getString(R.string.image_not_found));
                }
                if (binaryUri == null) {
                    textView.setText(developerFragment.getString(R.string.binary_not_found));
                }
                deleteLayout.setVisibility(View.VISIBLE);
                uploadLayout.setVisibility(View.VISIBLE);
                return;
            }
            // Extended dials are uploaded to storage, the others through the API
            if (exOn) {
                // Starts the binary upload from the local URI and registers success and failure
                // callbacks on the task. The success callback receives the image reference and
                // URI, the form values, the profile and the binary size.
                com.google.firebase.storage.q_2 uploadTask = binaryRef.f(binaryUri);
                UploadFileCallback successListener = new UploadFileCallback(textView, developerFragment, imageRef, imageUri, name, desc, profile, binarySize, watch, face, shareFace, dials, developer, context, dialog);
                SuccessCallbackAdapter successCallback = new SuccessCallbackAdapter(15, successListener);
                uploadTask.b.a(null, null, successCallback);
                DeveloperFailureListener failureListener = new DeveloperFailureListener(0, textView, developerFragment);
                uploadTask.c.a(null, null, failureListener);
                return;
            } else if (imageFile != null && binaryFile != null) {
                String author = developerFragment.username;
                Dimension screen = profile.screen;
                int width = screen.getWidth();
                int height = screen.getHeight();
                // Profile kind 0 is sent as 1, and every other kind is sent as 2 (as the extended path stores its type).
                int dialMode = profile.kind == 0 ? 1 : 2;
                DeveloperResultHandler developerResultHandler = new DeveloperResultHandler(developerFragment, shareFace, face, context, textView, dialog);
                PageService service = (PageService) ApiClient.getInstance().getService();
                MediaType imageType = MediaType.get("image/*");
                RequestBody imageBody = RequestBody.create(imageFile, imageType);
                MediaType binaryType = MediaType.get("application/octet-stream");
                RequestBody binaryBody = RequestBody.create(binaryFile, binaryType);
                MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", "image.png", imageBody);
                MultipartBody.Part binaryPart = MultipartBody.Part.createFormData("binary", "binary.bin", binaryBody);
                MediaType mediaType = MultipartBody.FORM;
                RequestBody nameBody = RequestBody.create(mediaType, name);
                RequestBody descBody = RequestBody.create(mediaType, desc);
                RequestBody authorBody = RequestBody.create(mediaType, author);
                RequestBody widthBody = RequestBody.create(mediaType, String.valueOf(width));
                RequestBody heightBody = RequestBody.create(mediaType, String.valueOf(height));
                RequestBody watchBody = RequestBody.create(mediaType, watch);
                RequestBody modeBody = RequestBody.create(mediaType, String.valueOf(dialMode));
                // The version field is always sent as 1.
                RequestBody versionBody = RequestBody.create(mediaType, String.valueOf(1));
                // The stored token is read from preferences and passed along with the request
                // parts.
                String token = PrefsUtil.getString("token", false);
                // Launches the request with all its parts, the token and the result handler
                // through z.d_2.u; onClick returns right after this call.
                z.d_2.u(c0.q_2.a(ke.k0_2.b), null, new UploadMultipart(service, token, imagePart, binaryPart, nameBody, descBody, authorBody, widthBody, heightBody, watchBody, modeBody, versionBody, developerResultHandler, null), 3);
                return;
            } else {
                // Reports the same way as above, and is reached when both URIs were found but a
                // matching file lookup returned null.
                if (imageFile == null) {
                    textView.setText(developerFragment.getString(R.string.image_not_found));
                }
                if (binaryFile == null) {
                    textView.setText(developerFragment.getString(R.string.binary_not_found));
                }
                deleteLayout.setVisibility(View.VISIBLE);
                uploadLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
