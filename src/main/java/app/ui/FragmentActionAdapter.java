/*
 * Backs three kinds of three-argument Kotlin callbacks with one class, choosing the behaviour from
 * the kind given at construction. Kind 0 builds and shows a detail dialog for a developer's dial.
 * It wires online statistics, a screen-config spinner, an image preview and listeners for the
 * upload, share, remove, delete and close buttons. Kind 1 handles an editor item action: it either
 * opens a confirmation dialog or moves an item or group, then writes the new coordinates into the
 * editor's shared saved byte array. Everything runs inside invoke, and the fields set by the
 * constructor decide the branch.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.cyrevia.chronos.fragments.NotificationsFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.c_2;
import com.google.firebase.storage.h_2;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Dispatchers;

import app.adapters.EditorClickListener;
import app.chronos.callbacks.DialActionListener;
import app.chronos.callbacks.DialogClickListener;
import app.chronos.callbacks.DismissClickListener;
import app.chronos.callbacks.FailureLogger;
import app.chronos.callbacks.FragmentClickListener;
import app.chronos.callbacks.SuccessCallbackAdapter;
import app.content.ApiClient;
import app.content.FetchByTwoStringsE;
import app.content.PageService;
import app.dashboard.CallbackAdapter;
import app.devices.ImageFrame;
import app.devices.WatchUtilsKt;
import app.adapters.FaceAdapter;
import app.watchface.DeveloperDialImage;
import app.watchface.EventType;
import app.watchface.ListPair;
import app.watchface.WatchEvent;
import c0.FileUtils;
import ga.FirebaseHolder;
import ga.d_2;
import dialogs.ActionDialog;
import dialogs.AlertBuilder;
import events.EventBus;
import handlers.ResultHandlers;
import logging.LoggerHolder;
import prefs.PrefsUtil;
import refs.BooleanHolder;
import refs.DialogRef;
import adapters.FunctionAdapter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import z.FloatRoundKt;
/**
 * Passed to code that expects a Function3, so one instance can serve as the click callback of
 * several fragments.
 */
public final class FragmentActionAdapter extends FunctionAdapter implements Function3 {
    /**
     * Selects both the target method described to the superclass and the branch taken in invoke. 0
     * means the developer dial dialog, 1 the editor item action, and 2 or 3 the reminder callback.
     */
    public final int kind;

    /**
     * Maps kind to a receiver type, method name and JVM signature for the superclass, with arity
     * 3. Kind 1 gives EditorFragment.clickItem, kinds 2 and 3 give
     * NotificationsFragment.reminderClicked, and any other value, including 0, gives
     * DeveloperFragment.clickDial.
     */
    public FragmentActionAdapter(Object receiver, int kind) {
        super(3, receiver,
                kind != 1 ? (kind == 2 || kind == 3) ? NotificationsFragment.class : DeveloperFragment.class : EditorFragment.class,
                kind != 1 ? (kind == 2 || kind == 3) ? "reminderClicked" : "clickDial" : "clickItem",
                kind != 1 ? (kind == 2 || kind == 3) ? "reminderClicked(Lcom/cyrevia/chronos/models/RemindersData;II)V" : "clickDial(ILcom/cyrevia/chronos/models/DevDial;Landroid/content/Context;)V" : "clickItem(Lcom/cyrevia/chronos/utils/FaceItem;II)V");
        this.kind = kind;
    }

    /**
     * The three arguments arrive untyped and are cast per branch: (int, dial, Context) for kind 0
     * and (frame, action, groupId) for kind 1. Each completed branch returns Unit.
     */
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        Object receiver = this.receiver;
        // Switches on the same kind field that the constructor used, so the method description and
        // the behaviour always agree.
        switch (kind) {
            // The first argument is only unboxed and its value is not used, so the dialog depends
            // only on the dial and the Context.
            case 0:
                ((Number) p1).intValue();
                DeveloperDialImage dial = (DeveloperDialImage) p2;
                final Context context = (Context) p3;
                Intrinsics.checkNotNullParameter(dial, "p1");
                Intrinsics.checkNotNullParameter(context, "p2");
                // The receiver stored by the superclass is the fragment whose inflater, context
                // and username the dialog uses.
                final DeveloperFragment developerFragment = (DeveloperFragment) receiver;
                AlertBuilder alertBuilder = new AlertBuilder(developerFragment.X());
                // Filled with the created dialog near the end of this branch; the remove and close
                // listeners read it only when clicked, which is after the dialog exists.
                final DialogRef dialRef = new DialogRef();
                // The same dialog is also held in the two other holder types that the upload and
                // delete listeners read; all three are filled together below.
                final be.o_2 dialogHolder = new be.o_2();
                // A third holder for the same dialog, read by the delete button's listener.
                final Ref.ObjectRef dialogObjectRef = new Ref.ObjectRef();
                // Inflated with no parent because the view is handed to the builder as the
                // dialog's content.
                View dialogView = developerFragment.s().inflate(R.layout.dev_dial_dialog, null);
                View foundImageView = dialogView.findViewById(R.id.imageView);
                Intrinsics.checkNotNullExpressionValue(foundImageView, "findViewById(...)");
                final ImageView imageView = (ImageView) foundImageView;
                View foundUploadLayout = dialogView.findViewById(R.id.uploadLayout);
                Intrinsics.checkNotNullExpressionValue(foundUploadLayout, "findViewById(...)");
                final LinearLayout uploadLayout = (LinearLayout) foundUploadLayout;
                View foundOnlineLayout = dialogView.findViewById(R.id.onlineLayout);
                Intrinsics.checkNotNullExpressionValue(foundOnlineLayout, "findViewById(...)");
                LinearLayout onlineLayout = (LinearLayout) foundOnlineLayout;
                View foundDialName = dialogView.findViewById(R.id.dialName);
                Intrinsics.checkNotNullExpressionValue(foundDialName, "findViewById(...)");
                final EditText dialName = (EditText) foundDialName;
                View foundDialDesc = dialogView.findViewById(R.id.dialDesc);
                Intrinsics.checkNotNullExpressionValue(foundDialDesc, "findViewById(...)");
                final EditText dialDesc = (EditText) foundDialDesc;
                View foundDialWatches = dialogView.findViewById(R.id.dialWatches);
                Intrinsics.checkNotNullExpressionValue(foundDialWatches, "findViewById(...)");
                EditText dialWatches = (EditText) foundDialWatches;
                View foundCloseButton = dialogView.findViewById(R.id.closeButton);
                Intrinsics.checkNotNullExpressionValue(foundCloseButton, "findViewById(...)");
                final LinearLayout closeButton = (LinearLayout) foundCloseButton;
                View foundStatsView = dialogView.findViewById(R.id.statsView);
                Intrinsics.checkNotNullExpressionValue(foundStatsView, "findViewById(...)");
                LinearLayout statsView = (LinearLayout) foundStatsView;
                View foundShareButton = dialogView.findViewById(R.id.shareButton);
                Intrinsics.checkNotNullExpressionValue(foundShareButton, "findViewById(...)");
                final LinearLayout shareButton = (LinearLayout) foundShareButton;
                View foundTextDownloads = dialogView.findViewById(R.id.textDownloads);
                Intrinsics.checkNotNullExpressionValue(foundTextDownloads, "findViewById(...)");
                final TextView textDownloads = (TextView) foundTextDownloads;
                View foundScreenConfig = dialogView.findViewById(R.id.screenConfig);
                Intrinsics.checkNotNullExpressionValue(foundScreenConfig, "findViewById(...)");
                final Spinner spinner = (Spinner) foundScreenConfig;
                View foundUploadButton = dialogView.findViewById(R.id.uploadButton);
                Intrinsics.checkNotNullExpressionValue(foundUploadButton, "findViewById(...)");
                final LinearLayout uploadButton = (LinearLayout) foundUploadButton;
                View foundTextSize = dialogView.findViewById(R.id.textSize);
                Intrinsics.checkNotNullExpressionValue(foundTextSize, "findViewById(...)");
                final TextView textSize = (TextView) foundTextSize;
                View foundDeleteButton = dialogView.findViewById(R.id.deleteButton);
                Intrinsics.checkNotNullExpressionValue(foundDeleteButton, "findViewById(...)");
                final LinearLayout deleteButton = (LinearLayout) foundDeleteButton;
                View foundRemoveButton = dialogView.findViewById(R.id.removeButton);
                Intrinsics.checkNotNullExpressionValue(foundRemoveButton, "findViewById(...)");
                final LinearLayout removeButton = (LinearLayout) foundRemoveButton;
                View foundImageButton = dialogView.findViewById(R.id.imageButton);
                Intrinsics.checkNotNullExpressionValue(foundImageButton, "findViewById(...)");
                final LinearLayout imageButton = (LinearLayout) foundImageButton;
                View foundExclusiveLayout = dialogView.findViewById(R.id.exclusiveLayout);
                Intrinsics.checkNotNullExpressionValue(foundExclusiveLayout, "findViewById(...)");
                ConstraintLayout exclusiveLayout = (ConstraintLayout) foundExclusiveLayout;
                View foundExclusiveState = dialogView.findViewById(R.id.exclusiveState);
                Intrinsics.checkNotNullExpressionValue(foundExclusiveState, "findViewById(...)");
                LabeledSwitch exclusiveState = (LabeledSwitch) foundExclusiveState;
                // The dial's md5 serves as the dialog title and as the key for the database
                // entries and for the storage image path below.
                final String str = dial.md5;
                alertBuilder.setTitle(str);
                // Shared by the online response handlers, the image and share buttons and the
                // upload listener, so a result from one can be seen by the others.
                final be.o_2 dialRef2 = new be.o_2();
                // areEqual with Boolean.TRUE treats a null flag the same as false, so such dials
                // get the local upload layout.
                if (Intrinsics.areEqual(dial.flagged, Boolean.TRUE)) {
                    statsView.setVisibility(View.VISIBLE);
                    uploadLayout.setVisibility(View.GONE);
                    onlineLayout.setVisibility(View.VISIBLE);
                    // Entries for metrics, the upload record and the exclusive upload record are
                    // all built from the database root with the md5 as the last segment.
                    d_2 onlineRoot = FirebaseHolder.getInstance().getReference();
                    d_2 metricsSession = onlineRoot.i("dials-v4").i("metrics").i(str);
                    d_2 uploadEntry = onlineRoot.i("dials-v4").i("uploads").i(str);
                    d_2 exclusiveEntry = onlineRoot.i("dials-exclusive").i("uploads").i(str);
                    d_2 viewsEntry = metricsSession.i("views");
                    d_2 downloadsEntry = metricsSession.i("downloads");
                    // Shows the locally stored count at once; the downloads task below may later
                    // replace this text through its callback.
                    textDownloads.setText(WatchUtilsKt.formatThousands(dial.index));
                    // Views and downloads are read asynchronously. Each success is routed through
                    // a numbered adapter, and failures go to a logger, so the dialog never waits
                    // on them.
                    Task viewsTask = viewsEntry.c();
                    viewsTask.addOnSuccessListener(new SuccessCallbackAdapter(11, ResultHandlers.viewsHandler)).addOnFailureListener(new FailureLogger(9));
                    Task downloadsTask = downloadsEntry.c();
                    downloadsTask.addOnSuccessListener(new SuccessCallbackAdapter(12, new CallbackAdapter(textDownloads, 7))).addOnFailureListener(new FailureLogger(10));
                    // Receives the page-service response and updates the share, image and remove
                    // buttons, the size text and the downloads text shared with this dialog.
                    final DeveloperResponseHandler developerResponseHandler = new DeveloperResponseHandler(dialRef2, developerFragment, shareButton, imageButton, removeButton, textSize, textDownloads);
                    PageService pageService = (PageService) ApiClient.getInstance().getService();
                    // The stored token is sent with the md5 so the service can look the dial up
                    // for this user.
                    String token = PrefsUtil.getString("token", false);
                    // The fetch runs in a coroutine on the IO dispatcher, off the main thread; the
                    // handler above gets its result.
                    FloatRoundKt.launch(FileUtils.scopeOf(Dispatchers.getIO()), null, new FetchByTwoStringsE(pageService, token, str, developerResponseHandler, null), 3);
                    Task uploadTask = uploadEntry.c();
                    // The upload record's result goes to a handler that also receives the
                    // exclusive entry, so it can check the dial against both locations.
                    uploadTask.addOnSuccessListener(new SuccessCallbackAdapter(13, new DeveloperResultHandler(dialRef2, shareButton, imageButton, removeButton, textSize, exclusiveEntry))).addOnFailureListener(new FailureLogger(11));
                } else {
                    // Dials that are not flagged have no online record, so only the upload form is
                    // shown.
                    statsView.setVisibility(View.GONE);
                    uploadLayout.setVisibility(View.VISIBLE);
                    onlineLayout.setVisibility(View.GONE);
                }
                // The exclusive toggle is shown only for one specific developer username; for
                // everyone else it keeps its layout default.
                if (Intrinsics.areEqual(developerFragment.username, "sampledev")) {
                    exclusiveLayout.setVisibility(View.VISIBLE);
                }

                // Primary holds the config ids and secondary holds their display names in the same
                // order, so a spinner position indexes both lists.
                be.o_2 dialogRef2 = new be.o_2();
                dialogRef2.a = new ListPair(new ArrayList(), new ArrayList());
                // The loop adds ids from 1 in steps of 2 and stops after adding lastOption. If
                // lastOption were 25, the ids would be 1, 3, …, 25, which is 13 entries.
                int lastOption = FloatRoundKt.progressionLast(1, 25, 2);
                if (1 <= lastOption) {
                    int option = 1;
                    while (true) {
                        ((ListPair) dialogRef2.a).primary.add(Integer.valueOf(option));
                        ((ListPair) dialogRef2.a).secondary.add(WatchUtilsKt.getDeviceProfile(option).getName());
                        if (option == lastOption) {
                            break;
                        }
                        option += 2;
                    }
                }
                ((ListPair) dialogRef2.a).primary.add(33);
                ((ListPair) dialogRef2.a).secondary.add(WatchUtilsKt.getDeviceProfile(33).getName());
                ((ListPair) dialogRef2.a).primary.add(255);
                ((ListPair) dialogRef2.a).secondary.add(WatchUtilsKt.getDeviceProfile(255).getName());
                // The spinner shows only the names; the matching id is looked up in primary by
                // position when needed.
                ArrayAdapter arrayAdapter = new ArrayAdapter(developerFragment.X(), android.R.layout.simple_spinner_item, ((ListPair) dialogRef2.a).secondary);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);
                Integer num = dial.value;
                // A dial without a stored config (value) falls back to the editor's current config.
                int screenConfig = num != null ? num.intValue() : UploadFragment.editorConfig;
                // If the config id is not in the list, the first entry is selected. Example: with
                // the 13 stepped ids first, config 33 maps to position 13 and 255 to position 14.
                int indexOf = ((ListPair) dialogRef2.a).primary.indexOf(Integer.valueOf(screenConfig)) != -1 ? ((ListPair) dialogRef2.a).primary.indexOf(Integer.valueOf(screenConfig)) : 0;
                LoggerHolder.logger.log();
                // Selects with animation; the item-selected listener is attached later, so this
                // initial selection is not reported to it.
                spinner.setSelection(indexOf, true);
                h_2 storage = c_2.a().c();
                d_2 databaseRoot = FirebaseHolder.getInstance().getReference();
                // Three entries are passed to the upload listener: the normal uploads, the
                // exclusive uploads and this developer's own dial list under their username.
                final d_2 uploadSession2 = databaseRoot.i("dials-v4").i("uploads");
                final d_2 uploadSession3 = databaseRoot.i("dials-exclusive").i("uploads");
                final d_2 developerDials = databaseRoot.i("developers").i(developerFragment.username).i("dials-v2");
                // Puts a loaded bitmap into the preview; the storage download and the failure
                // listener both call it.
                final BitmapLoadListener bitmapLoadListener = new BitmapLoadListener(developerFragment, dial, imageView);
                Bitmap bitmap = dial.bitmap;
                // A bitmap already held by the dial is shown directly. Enabled and disabled dials
                // are prepared differently on the drawable before it is set.
                if (bitmap != null) {
                    Resources resources = developerFragment.X().getResources();
                    i1.h_2 drawable = new i1.g_2(resources, bitmap);
                    if (dial.enabled) {
                        drawable.b();
                    } else {
                        drawable.c(20.0f);
                    }
                    imageView.setImageDrawable(drawable);
                } else {
                    dial.getDownloadUrl();
                    LoggerHolder.logger.log();
                    // With no cached bitmap, the image is fetched from storage by md5. On failure
                    // the dial and loader go to a failure listener, which can still fill the
                    // preview.
                    Task imageTask = storage.a("dials/images/" + str + ".png").b();
                    imageTask.addOnSuccessListener(new SuccessCallbackAdapter(14, new CallbackAdapter(bitmapLoadListener, 8))).addOnFailureListener(new DeveloperFailureListener(3, dial, bitmapLoadListener));
                }
                // Receives the original bitmap, which may be null, together with the config list,
                // so a new config choice can redraw the preview.
                spinner.setOnItemSelectedListener(new ImageFilterSelectListener(dialogRef2, dial, bitmap, developerFragment, imageView));
                imageButton.setOnClickListener(new FragmentClickListener(10, dialRef2, developerFragment));
                // The upload listener gets every form field, the config list and spinner, the
                // exclusive switch, the storage and database entries and the dialog holder, so it
                // can validate, upload and then close the dialog.
                uploadButton.setOnClickListener(new WatchfaceUploadListener(dialName, dialDesc, dialWatches, textSize, developerFragment, deleteButton, uploadButton, storage, dial, context, dialogRef2, spinner, exclusiveState, uploadSession3, uploadSession2, dialRef2, dialogHolder, developerDials));
                shareButton.setOnClickListener(new DialActionListener(dial, dialRef2, developerFragment, 6));
                // A fresh flag per dialog, owned by the remove listener to track its own state
                // between clicks.
                BooleanHolder booleanHolder = new BooleanHolder();
                removeButton.setOnClickListener(new ActionClickListener(booleanHolder, textSize, developerFragment, dial, context, dialRef, 2));
                deleteButton.setOnClickListener(new DialogClickListener(developerFragment, context, dial, dialogObjectRef, 2));
                // Closing goes through dialRef, which is filled only after the dialog is created
                // below.
                closeButton.setOnClickListener(new DismissClickListener(10, dialRef));
                alertBuilder.setView(dialogView);
                // The dialog must be created after the view is set. All three holders are filled
                // before show so that every listener sees the same instance.
                Dialog dialog = alertBuilder.create();
                dialRef.value = dialog;
                dialogHolder.a = dialog;
                dialogObjectRef.element = dialog;
                dialog.setOnDismissListener(new DialogDismissListener(4));
                // The created dialog is an ActionDialog, so the cast holds. A null window is
                // skipped and the dialog keeps the default background.
                Window window = ((ActionDialog) dialRef.value).getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(R.drawable.popup_dialog);
                }
                ((ActionDialog) dialRef.value).show();
                return unit;
            // The action codes used below are 0 for left, 1 for right, 2 for up, 3 for down and 4
            // for the confirmation dialog.
            case 1:
                ImageFrame frame = (ImageFrame) p1;
                int action = ((Number) p2).intValue();
                int groupId = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(frame, "p0");
                final EditorFragment editorFragment = (EditorFragment) receiver;
                int type = frame.kind;
                // Action 4 moves nothing; it only opens a confirmation dialog whose accept button
                // is handed the group id.
                if (action == 4) {
                    byte[] savedData = EditorFragment.savedData;
                    Context editorContext = editorFragment.X();
                    AlertBuilder alertBuilder2 = new AlertBuilder(editorContext);
                    DialogRef dialRef3 = new DialogRef();
                    View actionsView = editorFragment.s().inflate(R.layout.dialog_actions, null);
                    new androidx.appcompat.widget.b0_2(27, null);
                    alertBuilder2.setTitle((String) androidx.appcompat.widget.b0_2.E(type).c);
                    LinearLayout saveButton = (LinearLayout) actionsView.findViewById(R.id.saveButton);
                    LinearLayout cancelButton = (LinearLayout) actionsView.findViewById(R.id.cancelButton);
                    TextView acceptText = (TextView) saveButton.findViewById(R.id.acceptText);
                    // The label starts as yes, changes to okay when grouping is off, and is set
                    // again afterwards; the first setText is always overwritten.
                    int acceptLabel = R.string.yes;
                    acceptText.setText(editorFragment.w(R.string.yes));
                    // With grouping on, the dialog warns about deletion. With it off, it shows the
                    // group warning, and accepting just acknowledges it.
                    if (editorFragment.groupEnabled) {
                        alertBuilder2.setMessage(editorFragment.X().getString(R.string.delete_warn));
                    } else {
                        alertBuilder2.setMessage(editorFragment.X().getString(R.string.group_warn));
                        acceptLabel = R.string.okay;
                    }
                    acceptText.setText(editorFragment.w(acceptLabel));
                    // The editor listener receives the fragment, the dialog holder and the group
                    // id, so it can act on the group and close this dialog.
                    saveButton.setOnClickListener(new EditorClickListener(editorFragment, dialRef3, groupId, 1));
                    cancelButton.setOnClickListener(new DismissClickListener(12, dialRef3));
                    alertBuilder2.setView(actionsView);
                    // Stored in the holder before show so the cancel and save listeners can
                    // dismiss it.
                    Dialog actionsDialog = alertBuilder2.create();
                    dialRef3.value = actionsDialog;
                    Window window2 = actionsDialog.getWindow();
                    if (window2 != null) {
                        window2.setBackgroundDrawableResource(R.drawable.popup_dialog);
                    }
                    ((ActionDialog) dialRef3.value).show();
                } else if (editorFragment.groupEnabled) {
                    // In group mode every item whose group equals groupId moves by the same step,
                    // and only the display row for the frame's group is refreshed.
                    FaceAdapter groupAdapter = editorFragment.adapter;
                    Iterable iterable = EditorFragment.editorState.items;
                    // The group's members are collected first, then each is located again in the
                    // item list by its index field.
                    ArrayList grouped = new ArrayList();
                    for (Object item : iterable) {
                        if (((ImageFrame) item).group == groupId) {
                            grouped.add(item);
                        }
                    }
                    LoggerHolder.logger.log();
                    for (ImageFrame member : (ArrayList<ImageFrame>) grouped) {
                        // Linear search for the member's position in the items list, leaving -1
                        // when no item has that index.
                        Iterator it = EditorFragment.editorState.items.iterator();
                        int memberIndex = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                memberIndex = -1;
                                break;
                            }
                            if (((ImageFrame) it.next()).index == member.index) {
                                break;
                            }
                            memberIndex++;
                        }
                        LoggerHolder.logger.log();
                        // Each step is editorFragment.resolution. Example: x 100 with resolution 5
                        // and action 0 gives 95. Group moves clamp only at zero, not at the right
                        // or bottom edge.
                        if (action != 0) {
                            if (action != 1) {
                                if (action != 2) {
                                    if (action == 3) {
                                        ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.y = ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getY() + editorFragment.resolution;
                                    }
                                } else {
                                    ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.y = ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getY() - editorFragment.resolution;
                                }
                            } else {
                                ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.x = ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getX() + editorFragment.resolution;
                            }
                        } else {
                            ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.x = ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getX() - editorFragment.resolution;
                        }
                        // keep the member inside the editor area
                        if (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getX() < 0) {
                            ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.x = 0;
                        }
                        if (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getY() < 0) {
                            ((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.y = 0;
                        }
                        // Bytes are written only for members whose state is enabled (shown); others
                        // move on screen but keep their stored position.
                        if (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).state.isEnabled()) {
                            // Each slot owns 20 bytes. X is stored little-endian at +8 (low) and
                            // +9 (high), and Y at +10 and +11. Example: x 300 in slot 2 writes 44
                            // to byte 48 and 1 to byte 49.
                            byte[] groupData = EditorFragment.savedData;
                            int memberSlot = member.index;
                            groupData[(memberSlot * 20) + 9] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getX() / 256);
                            EditorFragment.savedData[(memberSlot * 20) + 8] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getX() % 256);
                            EditorFragment.savedData[(memberSlot * 20) + 11] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getY() / 256);
                            EditorFragment.savedData[(memberSlot * 20) + 10] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(memberIndex)).position.getY() % 256);
                        }
                    }
                    // Finds the first display item in the same group as the clicked frame; that
                    // row stands for the whole group.
                    Iterator displayIterator = EditorFragment.displayItems.iterator();
                    int displayIndex = 0;
                    while (true) {
                        if (!displayIterator.hasNext()) {
                            displayIndex = -1;
                            break;
                        }
                        if (((ImageFrame) displayIterator.next()).group == frame.group) {
                            break;
                        }
                        displayIndex++;
                    }
                    // If no display row matches the group, nothing is redrawn. The preview is
                    // rendered with -1 rather than a single item index.
                    if (displayIndex != -1) {
                        editorFragment.renderPreview(-1);
                        groupAdapter.notifyItemChanged(displayIndex);
                    }
                } else if (type == 13 || type == 22 || type == 23 || type == 250) {
                    // Frames of these kinds cannot be moved one by one; the user gets an alert
                    // instead and no position changes.
                    Object eventBus = EventBus.instance;
                    EventType event = EventType.EVENT_ALERT;
                    String string = editorFragment.X().getString(R.string.move_warn);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Posted through the event bus rather than shown here, so the fragment does
                    // not build the alert itself.
                    EventBus.post(new WatchEvent(event, false, 3, string, null));
                } else {
                    // A single frame is moved here and clamped on all four sides before it is
                    // redrawn and saved.
                    FaceAdapter itemAdapter = editorFragment.adapter;
                    // Locates the frame by its index field, not by list position; if it is not
                    // found, nothing changes.
                    Iterator frameIterator = EditorFragment.editorState.items.iterator();
                    int frameIndex = 0;
                    while (true) {
                        if (!frameIterator.hasNext()) {
                            frameIndex = -1;
                            break;
                        }
                        if (((ImageFrame) frameIterator.next()).index == frame.index) {
                            break;
                        }
                        frameIndex++;
                    }
                    if (frameIndex != -1) {
                        if (action != 0) {
                            if (action != 1) {
                                if (action != 2) {
                                    if (action == 3) {
                                        ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.y = ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getY() + editorFragment.resolution;
                                    }
                                } else {
                                    ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.y = ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getY() - editorFragment.resolution;
                                }
                            } else {
                                ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.x = ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getX() + editorFragment.resolution;
                            }
                        } else {
                            ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.x = ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getX() - editorFragment.resolution;
                        }
                        // keep the item inside the editor area
                        if (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getX() < 0) {
                            ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.x = 0;
                        }
                        if (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getY() < 0) {
                            ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.y = 0;
                        }
                        // Keeps the right edge inside the editor. Example: editorWidth 240, item
                        // width 50, x 195 moved right by 5 gives 200, which is clamped to 190.
                        if (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getX() > editorFragment.editorWidth - ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).size.getWidth()) {
                            ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.x = editorFragment.editorWidth - ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).size.getWidth();
                        }
                        // The same clamp for the bottom edge, using editorHeight and the item's
                        // height.
                        if (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getY() > editorFragment.editorHeight - ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).size.getHeight()) {
                            ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.y = editorFragment.editorHeight - ((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).size.getHeight();
                        }
                        // Only the moved item is re-rendered and only its row is notified, after
                        // the clamps, so the screen shows the final position.
                        editorFragment.renderPreview(frameIndex);
                        itemAdapter.notifyItemChanged(frameIndex);
                        // Uses the same 20-byte slot layout as the group path. Unlike it, the
                        // bytes are written whatever the item's state.
                        byte[] frameData = EditorFragment.savedData;
                        int frameSlot = frame.index;
                        frameData[(frameSlot * 20) + 9] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getX() / 256);
                        EditorFragment.savedData[(frameSlot * 20) + 8] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getX() % 256);
                        EditorFragment.savedData[(frameSlot * 20) + 11] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getY() / 256);
                        EditorFragment.savedData[(frameSlot * 20) + 10] = (byte) (((ImageFrame) EditorFragment.editorState.items.get(frameIndex)).position.getY() % 256);
                    }
                }
                // Both the action-4 dialog path and the move paths end here, and no result is
                // passed back.
                return unit;
            case 2:
                com.google.android.gms.internal.firebase_auth_api.a_2.v(p1);
                ((Number) p2).intValue();
                ((Number) p3).intValue();
                switch (kind) {
                    case 2:
                        Intrinsics.checkNotNullParameter(null, "p0");
                        throw null;
                    default:
                        Intrinsics.checkNotNullParameter(null, "p0");
                        throw null;
                }
            default:
                com.google.android.gms.internal.firebase_auth_api.a_2.v(p1);
                ((Number) p2).intValue();
                ((Number) p3).intValue();
                switch (kind) {
                    case 2:
                        Intrinsics.checkNotNullParameter(null, "p0");
                        throw null;
                    default:
                        Intrinsics.checkNotNullParameter(null, "p0");
                        throw null;
                }
        }
    }
}
