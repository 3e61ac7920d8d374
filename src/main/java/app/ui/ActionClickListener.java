/*
 * Handles clicks for several unrelated screens through one listener: actionType picks a branch,
 * and that branch casts the six Object slots to the types it needs. Branch 0 saves an app's
 * exclusion filters, and branch 1 parses hex lines typed into the commands screen. Each line is
 * either handled on the phone (preference flags, clearing stored files, checking entered keys) or
 * queued for sending to the watch. Branch 2 deletes a developer dial after a second tap. Branch 3
 * and the default branch act on the upload screen's menu choice held in an ActionState. Branches
 * share state through static fields of UploadFragment, ForegroundService, ExtractFragment and
 * EditorFragment, which the fragments those branches open also read.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.AppsFragment;
import com.cyrevia.chronos.fragments.CommandsFragment;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.cyrevia.chronos.fragments.ExtractFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch;

import app.devices.DeviceDataParser;
import app.devices.KeyHash;
import app.devices.WatchUtilsKt;

import app.state.ActionState;
import refs.BooleanHolder;
import refs.DialogRef;

import c0.FileUtils;

import c2.DocumentFile;
import app.files.SingleDocumentFile;
import storage.FaceFile;

import app.adapters.AppListAdapter;

import state.ServiceState;
import e.KeyScrambler;

import prefs.PrefsUtil;

import f5.ToggleSwitchView;

import kotlin.ranges.IntRange;
import dialogs.ActionDialog;

import androidx.fragment.app.FragmentActivity;

import ie.ByteArrayOps;
import text.StringUtils;

import kotlin.coroutines.CoroutineContext;
import nav.NavHelper;
import kotlinx.coroutines.BuildersKt;
import z.FloatRoundKt;

import app.logging.Logger2;

import app.adapters.WatchfaceAdapter;

import pd.ArrayConvertKt;

import androidx.navigation.NavController;

import app.content.ApiClient;
import app.content.DeleteDialTask;
import app.content.DialApi;

import q8.DateFormats;

import kotlinx.coroutines.CoroutineStart;

import app.ble.WearfitBleManager;

import kotlin.io.ByteStreamsKt;


import app.binding.DashboardBinding;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import app.watchface.AppEntry;
import app.watchface.AppInfo;
import app.watchface.BinaryFace;
import app.watchface.ComparisonState;
import app.watchface.DeveloperDialImage;
import app.watchface.EventType;
import app.watchface.WatchConfig;
import app.watchface.WatchEvent;

import proto.ProtocolMapper;

import events.EventBus;

import kotlinx.coroutines.Dispatchers;

import d0.Checksum;
import z4.Options;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds six untyped slots whose meaning depends on actionType. The creator must pass objects of
 * the types the chosen branch casts to, or the cast throws ClassCastException on the first click
 * rather than at construction.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 3 select their own branches. Any other value falls to the default branch, which
     * drives the local-watchface menu.
     */
    public final int actionType;
    /**
     * Field names match only some branches. For example, this slot holds an EditText in branch 0
     * but a CommandsFragment in branch 1, so read each branch's casts, not the names.
     */
    public final Object action;
    public final Object context;
    public final Object fragment;
    public final Object face;
    public final Object switchView;
    public final Object infoText;

    /**
     * Arguments map in order obj to action, obj2 to context, obj3 to fragment, obj4 to face, obj5
     * to switchView, obj6 to infoText, and the branch selector i comes last.
     */
    public ActionClickListener(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.actionType = i;
        this.action = obj;
        this.context = obj2;
        this.fragment = obj3;
        this.face = obj4;
        this.switchView = obj5;
        this.infoText = obj6;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                EditText editText = (EditText) this.action;
                ArrayList<String> exclude = (ArrayList<String>) this.context;
                ToggleSwitchView toggleSwitchView = (ToggleSwitchView) this.fragment;
                AppsFragment appsFragment = (AppsFragment) this.face;
                AppInfo appsData = (AppInfo) this.switchView;
                DialogRef dialogRef = (DialogRef) this.infoText;
                String text = editText.getText().toString();
                // The duplicate check uses the raw text while the emptiness check uses the trimmed
                // text. So a blank entry is never stored, but the text that is stored keeps any
                // surrounding spaces.
                if (!exclude.contains(text) && StringUtils.trim(text).toString().length() > 0) {
                    exclude.add(editText.getText().toString());
                }
                // The "##" marker is added whenever the toggle is on, with no duplicate check,
                // unlike the typed text above.
                if (toggleSwitchView.isOn()) {
                    exclude.add("##");
                }
                String packageName = appsData.packageName;
                // The package must be listed in allowedPackages and present in appItems. Otherwise
                // index -1 reaches one of the get calls below, and get throws
                // IndexOutOfBoundsException.
                int filterIndex = appsFragment.allowedPackages.indexOf(packageName);
                ArrayList appItems = appsFragment.appItems;
                // A linear scan for the first item whose packageName equals the target.
                // Objects.equals lets a null name match a null target without throwing.
                Iterator it = appItems.iterator();
                int i = 0;
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (Objects.equals(((AppInfo) it.next()).packageName, packageName)) {
                        break;
                    } else {
                        i++;
                    }
                }
                // Both the AppEntry and the AppInfo receive the same list reference, so any later
                // change to the list is seen through both.
                AppEntry appFilter = (AppEntry) appsFragment.appInfos.get(filterIndex);
                appFilter.values = exclude;
                AppInfo appInfo = (AppInfo) appItems.get(i);
                appInfo.filters = exclude;
                AppListAdapter appsAdapter = appsFragment.appsAdapter;
                // Only the changed row is rebound, not the whole list.
                appsAdapter.notifyItemChanged(i);
                ((ActionDialog) dialogRef.value).close();
                break;
            }
            case 1: {
                CommandsFragment this$0 = (CommandsFragment) this.action;
                SharedPreferences prefs = (SharedPreferences) this.context;
                File imgFiles = (File) this.fragment;
                File binFiles = (File) this.face;
                File jsonEnc = (File) this.switchView;
                File json = (File) this.infoText;
                Object input = null;
                // With no binding or no EditText, input stays null. String.valueOf then yields the
                // text "null", which is parsed like any other line.
                if (this$0.binding != null) {
                    EditText editText2 = (EditText) this$0.binding.g;
                    if (editText2 != null) {
                        input = editText2.getText();
                    }
                }
                // Character.digit accepts both letter cases, so upper-casing does not change the
                // parsed bytes; it only normalises the text. Locale.ROOT keeps the conversion
                // independent of the device language.
                String command = String.valueOf(input).toUpperCase(Locale.ROOT);
                boolean sendCommand = false;
                // One holder is shared by every delayed send and the final toast. Each send
                // overwrites it, so the toast reports the result of the last line sent.
                BooleanHolder comRes = new BooleanHolder();
                // Runnables posted to this handler run later on the main thread, in order of their
                // delays.
                Handler handler = new Handler(Looper.getMainLooper());
                int sentLines = 0;
                // Each newline-separated line is parsed and dispatched on its own. A blank line
                // gives a zero-length byte array.
                for (String line : (List<String>) StringUtils.splitByChars(command, new char[]{'\n'})) {
                    boolean sendLine = false;
                    int length = line.length();
                    // The byte count is half the character count, rounded down. For example,
                    // "5C8ED01E" has 8 characters and gives 4 bytes, while a 9-character line also
                    // gives 4.
                    int i3 = length / 2;
                    byte[] comms = new byte[i3];
                    // Parse pairs of hex digits; a trailing single digit is ignored
                    for (int i4 = 0; i4 + 1 < length; i4 += 2) {
                        // Example: for "5C", digit('5') is 5, shifted to 80, and digit('C') is 12,
                        // so the byte is 92. A non-hex character yields -1, so "G0" gives -16 plus
                        // 0, the byte 0xF0, rather than an error.
                        int high = Character.digit(line.charAt(i4), 16) << 4;
                        comms[i4 / 2] = (byte) (Character.digit(line.charAt(i4 + 1), 16) + high);
                    }
                    WatchUtilsKt.formatBytes(comms);
                    Logger2.debug();
                    // The whole line is matched as one formatted string, so a known sequence with
                    // extra bytes after it does not match its case and falls to the default.
                    switch (WatchUtilsKt.formatBytes(comms)) {
                        case "[05-11-5E-B7]": {
                            // Reads the comma-separated model list and adds the current watch's
                            // text. It removes duplicates through a set, joins the result, and
                            // strips every space. For example, a stored "A,B" with current text
                            // "C" becomes "A,B,C".
                            String optModels = prefs.getString("binary_support", "");
                            Iterable models = (Iterable) StringUtils.splitByStrings(optModels, new String[]{","});
                            ArrayList arraySet = new ArrayList<>();
                            ArrayConvertKt.copyInto(models, arraySet);
                            arraySet.add(((WatchConfig) ForegroundService.watchState.value).text);
                            Iterable uniqueModels = (Iterable) ArrayConvertKt.toList(ArrayConvertKt.toSet(arraySet));
                            ArrayList arrayList3 = new ArrayList<>();
                            ArrayConvertKt.copyInto(uniqueModels, arrayList3);
                            String joined = StringUtils.replace(ArrayConvertKt.joinToString(arrayList3, null, null, null, null, 63), " ", "");
                            SharedPreferences.Editor editor = prefs.edit();
                            // This sequence turns on app_secure as well as widening the
                            // supported-model list.
                            editor.putBoolean("app_secure", true);
                            editor.putString("binary_support", joined);
                            editor.apply();
                            break;
                        }
                        // Deletes the entries directly inside the bin and image folders, then both
                        // JSON files. listFiles returns null for a missing or non-directory path,
                        // and that path is skipped.
                        case "[C1-EA-70-FF]":
                            if (binFiles.exists()) {
                                File[] listFiles = binFiles.listFiles();
                                if (listFiles != null) {
                                    for (File file : listFiles) {
                                        file.delete();
                                    }
                                }
                            }
                            if (imgFiles.exists()) {
                                File[] listFiles2 = imgFiles.listFiles();
                                if (listFiles2 != null) {
                                    for (File file2 : listFiles2) {
                                        file2.delete();
                                    }
                                }
                            }
                            if (jsonEnc.exists()) {
                                jsonEnc.delete();
                            }
                            if (json.exists()) {
                                json.delete();
                                break;
                            }
                            break;
                        // Clears only the image folder's entries.
                        case "[C1-EA-70-01]":
                            if (imgFiles.exists()) {
                                File[] listFiles3 = imgFiles.listFiles();
                                if (listFiles3 != null) {
                                    for (File file3 : listFiles3) {
                                        file3.delete();
                                    }
                                }
                            }
                            break;
                        // Clears only the bin folder's entries.
                        case "[C1-EA-70-02]":
                            if (binFiles.exists()) {
                                File[] listFiles4 = binFiles.listFiles();
                                if (listFiles4 != null) {
                                    for (File file4 : listFiles4) {
                                        file4.delete();
                                    }
                                }
                            }
                            break;
                        // Turns on the developer flag and shows a confirmation alert through the
                        // event bus.
                        case "[DE-4E-10-9E-75]": {
                            Logger2.debug();
                            prefs.edit().putBoolean("dev_show", true).apply();
                            String string = this$0.getString(R.string.developer_enabled);
                            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, false, 2, string, null));
                            break;
                        }
                        // The two sequences differing only in their last byte set big_text_notify
                        // to false or true, each with its own alert.
                        case "[50-71-F1-CA-71-00]": {
                            prefs.edit().putBoolean("big_text_notify", false).apply();
                            String string2 = this$0.getString(R.string.extra_notif_disabled);
                            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, false, 2, string2, null));
                            break;
                        }
                        case "[50-71-F1-CA-71-01]": {
                            prefs.edit().putBoolean("big_text_notify", true).apply();
                            String string3 = this$0.getString(R.string.extra_notif_enabled);
                            EventBus.post(new WatchEvent(EventType.EVENT_ALERT, false, 2, string3, null));
                            break;
                        }
                        // Empties the supported-model list that the first case extends.
                        case "[12-34-56-78-90]":
                            Logger2.debug();
                            prefs.edit().putString("binary_support", "").apply();
                            break;
                        // Only sets the dial_bin_installed flag. No file is checked or written
                        // here.
                        case "[5C-8E-D0-1E]":
                            Logger2.debug();
                            prefs.edit().putBoolean("dial_bin_installed", true).apply();
                            break;
                        default: {
                            // Colon-joined form of the bytes, compared below against
                            // colon-separated prefixes such as the current watch's text.
                            String strJoinBytes = WatchUtilsKt.joinBytes(comms, ":", "", "");
                            ServiceState serviceState = ForegroundService.watchState;
                            // This branch applies only when the line starts with the current
                            // watch's text and that watch config is enabled. Otherwise the other
                            // prefixes are tried.
                            if (StringUtils.startsWith(strJoinBytes, ((WatchConfig) serviceState.value).text, false) && ((WatchConfig) serviceState.value).enabled) {
                                // Needs at least 8 bytes, because the hash check below reads bytes
                                // 6 and 7. Shorter lines are ignored without any alert.
                                if (i3 >= 8) {
                                    // Hashes the slice range(0, 6) of the line, then compares the
                                    // first two digest bytes with line bytes 6 and 7.
                                    byte[] bytes3 = ArrayConvertKt.toByteArray((Collection) ByteArrayOps.sliceList(comms, FileUtils.range(0, 6)));
                                    KeyHash md5 = new KeyHash();
                                    md5.update(bytes3);
                                    byte[] digest = md5.digest();
                                    WatchUtilsKt.formatBytes(digest);
                                    Logger2.debug();
                                    // Only when both digest bytes match is app_secure set. A
                                    // mismatch changes nothing and shows nothing.
                                    if (digest[0] == comms[6] && digest[1] == comms[7]) {
                                        Logger2.debug();
                                        prefs.edit().putBoolean("app_secure", true).apply();
                                    }
                                }
                            } else if (StringUtils.startsWith(strJoinBytes, "C0:47:AC:75", false)) {
                                if (i3 >= 5) {
                                    SharedPreferences.Editor editor2 = prefs.edit();
                                    editor2.putInt("max_contacts", comms[4] & 255);
                                    editor2.apply();
                                }
                            } else if (StringUtils.startsWith(strJoinBytes, "C0:FB:1E:40", false)) {
                                // Length decides the outcome. Up to 5 bytes prompts for the full
                                // key, exactly 30 bytes is decoded, and any other length shows the
                                // invalid-length alert.
                                if (i3 <= 5) {
                                    EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 0, "Enter the full key", null));
                                } else if (i3 == 30) {
                                    // The scrambler is built from the entered bytes and supplies
                                    // the head and tail lengths and the XOR key.
                                    KeyScrambler scrambler = new KeyScrambler(comms);
                                    byte[] unscrambled = new byte[comms.length];
                                    // Head and tail bytes are copied into the output unchanged.
                                    // Only the middle, between them, is decoded.
                                    System.arraycopy(comms, 0, unscrambled, 0, scrambler.headLength);
                                    System.arraycopy(comms, comms.length - scrambler.tailLength, unscrambled, unscrambled.length - scrambler.tailLength, scrambler.tailLength);
                                    byte[] bytes = ArrayConvertKt.toByteArray((Collection) ByteArrayOps.sliceList(comms, FileUtils.range(scrambler.headLength, comms.length - scrambler.tailLength)));
                                    byte[] key = (byte[]) scrambler.key;
                                    int length2 = key.length;
                                    byte[] bytes2 = WatchUtilsKt.toByteArray();
                                    // Each middle byte is XORed with the key, which repeats. With
                                    // a key of 4 bytes, middle byte 5 uses key[1] because 5 % 4 is
                                    // 1.
                                    for (int i6 = 0; i6 < bytes.length; i6++) {
                                        bytes2 = ByteArrayOps.appendByte((byte) (bytes[i6] ^ key[i6 % length2]), bytes2);
                                    }
                                    // The decoded middle is written starting at index 5 of the
                                    // output, between the head and tail copied earlier.
                                    System.arraycopy(bytes2, 0, unscrambled, 5, bytes2.length);
                                    Checksum checksum = new Checksum();
                                    // A checksum over the slice range(0, 28) of the decoded key is
                                    // compared with bytes 28 and 29.
                                    checksum.update(ByteArrayOps.sliceArray(unscrambled, FileUtils.range(0, 28)));
                                    long value = (int) checksum.value;
                                    // Only the low 16 bits are used, low byte first. For example,
                                    // a checksum of 0x1234 gives {0x34, 0x12}, which must equal
                                    // bytes 28 and 29.
                                    byte[] crc = {(byte) (value & 255), (byte) ((value & 65280) >>> 8)};
                                    "Unscrambled: ".concat(WatchUtilsKt.formatBytes(unscrambled));
                                    Logger2.debug();
                                    WatchUtilsKt.formatBytes(crc);
                                    Logger2.debug();
                                    // A mismatch in either byte rejects the key with an alert, and
                                    // no license is applied.
                                    if (crc[0] != unscrambled[28] || crc[1] != unscrambled[29]) {
                                        String string5 = this$0.getString(R.string.key_invalid);
                                        EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 0, string5, null));
                                    } else {
                                        Options options = new Options();
                                        // Decoded layout as read here: bytes 5 to 12 hold
                                        // issuedAt, 13 to 20 the period, 21 the enabled flag and
                                        // 22 to 27 the address. Kotlin's IntRange includes both
                                        // ends, so each long slice is exactly 8 bytes.
                                        options.enabled = (unscrambled[21] & 255) != 0;
                                        // ByteBuffer reads big-endian by default, so byte 13 is
                                        // the most significant byte of the period.
                                        options.period = ByteBuffer.wrap(ByteArrayOps.sliceArray(unscrambled, new IntRange(13, 20))).getLong();
                                        options.issuedAt = ByteBuffer.wrap(ByteArrayOps.sliceArray(unscrambled, new IntRange(5, 12))).getLong();
                                        // The six address bytes are joined with colons, in the
                                        // same format as the prefix matching above.
                                        options.address = WatchUtilsKt.joinBytes(ByteArrayOps.sliceArray(unscrambled, new IntRange(22, 27)), ":", "", "");
                                        options.toString();
                                        Logger2.debug();
                                        // issuedAt is treated as epoch milliseconds and shown in
                                        // the device's time zone with an English-locale format.
                                        String strFormat = LocalDateTime.ofInstant(Instant.ofEpochMilli(options.issuedAt), ZoneId.systemDefault()).format(DateFormats.forLocale(Locale.ENGLISH));
                                        // Remaining hours are the period minus the time elapsed
                                        // since issue, divided by 3,600,000 and truncated. For
                                        // example, a 30-day period (2,592,000,000 ms) with 10 days
                                        // elapsed leaves 480 hours.
                                        String validity = options.isValid()
                                                ? WatchUtilsKt.formatDaysHours((int) ((options.period - (System.currentTimeMillis() - options.issuedAt)) / 3600000)) + " left"
                                                : "Expired";
                                        // The total period is shown in whole hours through the
                                        // same days-and-hours formatter.
                                        String message = "Period: " + WatchUtilsKt.formatDaysHours((int) (options.period / 3600000)) + "\nDate: " + strFormat + " \nValidity: " + validity + "\n";
                                        EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 0, message, null));
                                        // The decoded options are passed on only after the
                                        // checksum has matched.
                                        PrefsUtil.applyLicense(this$0.requireContext(), 1, options, false);
                                    }
                                } else {
                                    String string6 = this$0.getString(R.string.key_invalid_length);
                                    EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 0, string6, null));
                                }
                            } else {
                                // Unknown commands are sent to the watch as raw bytes
                                sendLine = true;
                                sendCommand = true;
                            }
                            break;
                        }
                    }
                    // Only lines that reached the final else of the default case are sent. Every
                    // recognised sequence is handled on the phone alone.
                    if (sendLine) {
                        new ForegroundService();
                        // Each line goes out one second after the one before, posted so that the
                        // screen is not held up while the lines are sent.
                        handler.postDelayed(() -> comRes.value = ForegroundService.sendData(comms, ForegroundService.withResponse), 1000L * sentLines++);
                    }
                }
                // Shown only if at least one line was queued. Its delay equals the count of lines
                // sent, so it runs one second after the last send and reads that send's result.
                if (sendCommand) {
                    Context toastContext = this$0.requireContext();
                    handler.postDelayed(() -> Toast.makeText(toastContext, comRes.value ? R.string.command_send_ok : R.string.not_connect, 0).show(), 1000L * sentLines);
                }
                break;
            }
            case 2: {
                BooleanHolder confirm = (BooleanHolder) this.action;
                TextView textView = (TextView) this.context;
                DeveloperFragment this$02 = (DeveloperFragment) this.fragment;
                DeveloperDialImage face2 = (DeveloperDialImage) this.face;
                Context context2 = (Context) this.switchView;
                DialogRef dialogRef3 = (DialogRef) this.infoText;
                // Two-tap confirmation: the first click only changes the prompt and arms the flag,
                // and the next click performs the removal.
                if (confirm.value) {
                    Logger2.debug();
                    String username = this$02.username;
                    String watch = this$02.watchAddress;
                    // The server delete runs on the IO dispatcher and reports through this
                    // callback. The local file removal and list update below do not wait for it.
                    FragmentCallback callback = new FragmentCallback(this$02, 0);
                    String md5 = face2.md5;
                    DialApi api = (DialApi) ApiClient.getInstance().getService();
                    // The stored token is read and passed to the delete request together with the
                    // username, watch address and dial md5.
                    String token = PrefsUtil.readString("token", false);
                    FloatRoundKt.launch(FileUtils.scopeOf(Dispatchers.getIO()), null, new DeleteDialTask(api, token, username, watch, "", md5, callback, null), 3);
                    // Local copies are deleted by md5 straight away, whatever the server answers.
                    DeveloperFragment.deleteDialFiles(context2, md5);
                    ArrayList dials = this$02.dials;
                    // Only remove the dial when exactly one entry has this md5
                    DeveloperDialImage candidate = null;
                    boolean found = false;
                    boolean duplicate = false;
                    for (Object item : dials) {
                        if (!Objects.equals(((DeveloperDialImage) item).md5, md5)) {
                            continue;
                        }
                        if (found) {
                            duplicate = true;
                            break;
                        }
                        candidate = (DeveloperDialImage) item;
                        found = true;
                    }
                    DeveloperDialImage developerDialImage = duplicate ? null : candidate;
                    if (developerDialImage != null) {
                        dials.remove(developerDialImage);
                    }
                    // The empty message is refreshed with whether the first tab is selected, and
                    // the adapter is then given visibleDials.
                    this$02.updateEmptyMessage(this$02.checkedPosition == 0);
                    this$02.dialAdapter.setItems(this$02.visibleDials);
                    ((ActionDialog) dialogRef3.value).close();
                } else {
                    textView.setText(this$02.getString(R.string.confirm_remove));
                    confirm.value = true;
                }
                break;
            }
            case 3: {
                ActionState action2 = (ActionState) this.action;
                UploadFragment this$03 = (UploadFragment) this.context;
                LinearLayout alertLayout = (LinearLayout) this.fragment;
                BinaryFace face3 = (BinaryFace) this.face;
                Context context3 = (Context) this.switchView;
                TextView infoText = (TextView) this.infoText;
                // The menu choice stored in the ActionState picks the step: 0 resizes and uploads,
                // 5 opens extraction, and any other value does nothing.
                switch (action2.value) {
                    case 0: {
                        Logger2.debug();
                        alertLayout.setVisibility(View.GONE);
                        // Set before the work is launched, so a second upload request from the
                        // menu is refused while this one runs.
                        UploadFragment.uploadOngoing = true;
                        // The binding may be null. Each view is then skipped, while the flag and
                        // the launch still go ahead.
                        DashboardBinding dashboardBinding = this$03.binding;
                        TextView selectText = dashboardBinding != null ? dashboardBinding.captionText : null;
                        if (selectText != null) {
                            selectText.setText(this$03.getString(R.string.resizing_watchface));
                        }
                        DashboardBinding dashboardBinding2 = this$03.binding;
                        ProgressBar loadingBar = dashboardBinding2 != null ? dashboardBinding2.loadingBarThree : null;
                        if (loadingBar != null) {
                            loadingBar.setIndeterminate(false);
                        }
                        DashboardBinding dashboardBinding3 = this$03.binding;
                        View previewCard = dashboardBinding3 != null ? dashboardBinding3.tailRowTwo : null;
                        if (previewCard != null) {
                            previewCard.setVisibility(View.INVISIBLE);
                        }
                        DashboardBinding dashboardBinding4 = this$03.binding;
                        View uploadButton = dashboardBinding4 != null ? dashboardBinding4.footerRow : null;
                        if (uploadButton != null) {
                            uploadButton.setVisibility(View.INVISIBLE);
                        }
                        DashboardBinding dashboardBinding5 = this$03.binding;
                        LinearLayout resultLayout = dashboardBinding5 != null ? dashboardBinding5.buttonRow : null;
                        if (resultLayout != null) {
                            resultLayout.setVisibility(View.INVISIBLE);
                        }
                        // The dialog is closed before the background work starts, so the menu
                        // cannot be used again meanwhile.
                        ActionDialog actionDialog2 = this$03.dialog;
                        actionDialog2.close();
                        // Launch the resize and upload work on the IO dispatcher
                        ResizeUploadCoroutine block = new ResizeUploadCoroutine(context3, this$03, face3, infoText, null);
                        // The job has no parent: it runs on its own, like a launch in the global
                        // scope, and the IO dispatcher already carries an interceptor, so the
                        // default dispatcher is not added.
                        CoroutineContext launchContext = Dispatchers.getIO();
                        // CoroutineStart.DEFAULT schedules the block at once.
                        BuildersKt.launch(GlobalScope.INSTANCE, launchContext, CoroutineStart.DEFAULT, block);
                        // The returned job is not kept.
                        break;
                    }
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    default:
                        break;
                    case 5: {
                        ActionDialog actionDialog3 = this$03.dialog;
                        actionDialog3.close();
                        // The extract screen receives only this face's name, with no pending face
                        // object. The default branch's option 5 does the opposite.
                        ExtractFragment.pendingExtract = null;
                        ExtractFragment.extractName = face3.getName();
                        FragmentActivity hostActivity = this$03.getHostActivity();
                        // Navigation is skipped when there is no host activity or no controller,
                        // and the dialog stays closed.
                        NavController navigator = hostActivity != null ? NavHelper.controller(hostActivity) : null;
                        if (navigator != null) {
                            navigator.navigate(R.id.navigation_extract, null);
                        }
                        break;
                    }
                }
                break;
            }
            default: {
                ActionState action3 = (ActionState) this.action;
                Context context4 = (Context) this.context;
                UploadFragment this$04 = (UploadFragment) this.fragment;
                BinaryFace face4 = (BinaryFace) this.face;
                MultipleToggleSwitch toggleSwitch = (MultipleToggleSwitch) this.switchView;
                TextView infoText2 = (TextView) this.infoText;
                // A static list shared with UploadFragment, so removals here are seen by that
                // screen.
                ArrayList localFaces = UploadFragment.localFaces;
                FaceFile documentFile = face4.document;
                switch (action3.value) {
                    case 0: {
                        // Refuses to start while an upload or resize is running. The return ends
                        // the click handling with the dialog still open.
                        if (UploadFragment.uploadOngoing) {
                            Toast.makeText(context4, context4.getString(R.string.upload_ongoing), 0).show();
                            return;
                        }
                        // Reads the whole document into memory and parses its header to decide
                        // whether it needs resizing.
                        byte[] data = UploadFragment.readUriBytes(context4, documentFile);
                        ComparisonState watchfaceInfo = DeviceDataParser.parseHeader(data);
                        watchfaceInfo.toString();
                        Logger2.debug();
                        // The resize path needs all three conditions: the header asks for a
                        // resize, a crop width is set, and a size index was found. Otherwise the
                        // file is uploaded as it is.
                        if (watchfaceInfo.needsResize && UploadFragment.cropWidth != 0 && watchfaceInfo.sizeIndex != -1) {
                            UploadFragment.uploadOngoing = true;
                            DashboardBinding dashboardBinding13 = this$04.binding;
                            TextView selectText5 = dashboardBinding13 != null ? dashboardBinding13.captionText : null;
                            if (selectText5 != null) {
                                selectText5.setText(this$04.getString(R.string.resizing_watchface));
                            }
                            DashboardBinding dashboardBinding14 = this$04.binding;
                            ProgressBar loadingBar3 = dashboardBinding14 != null ? dashboardBinding14.loadingBarThree : null;
                            if (loadingBar3 != null) {
                                loadingBar3.setIndeterminate(false);
                            }
                            DashboardBinding dashboardBinding15 = this$04.binding;
                            View previewCard3 = dashboardBinding15 != null ? dashboardBinding15.tailRowTwo : null;
                            if (previewCard3 != null) {
                                previewCard3.setVisibility(View.INVISIBLE);
                            }
                            DashboardBinding dashboardBinding16 = this$04.binding;
                            View uploadButton3 = dashboardBinding16 != null ? dashboardBinding16.footerRow : null;
                            if (uploadButton3 != null) {
                                uploadButton3.setVisibility(View.INVISIBLE);
                            }
                            DashboardBinding dashboardBinding17 = this$04.binding;
                            LinearLayout resultLayout3 = dashboardBinding17 != null ? dashboardBinding17.buttonRow : null;
                            if (resultLayout3 != null) {
                                resultLayout3.setVisibility(View.INVISIBLE);
                            }
                            ActionDialog actionDialog7 = this$04.dialog;
                            actionDialog7.close();
                            // Launch the resize work on the IO dispatcher
                            PythonResizeCoroutine block = new PythonResizeCoroutine(context4, this$04, face4, watchfaceInfo, infoText2, null);
                            // The job has no parent: it runs on its own, like a launch in the global
                            // scope, and the IO dispatcher already carries an interceptor, so the
                            // default dispatcher is not added.
                            CoroutineContext launchContext = Dispatchers.getIO();
                            // CoroutineStart.DEFAULT schedules the block at once.
                            BuildersKt.launch(GlobalScope.INSTANCE, launchContext, CoroutineStart.DEFAULT, block);
                            // The returned job is not kept.
                        } else {
                            new ForegroundService();
                            int[] protocolCases = ProtocolMapper.$SwitchMap$x4$BarcodeProtocol;
                            byte[] data2;
                            // The watch mode chooses the opening packet. The first mapped mode
                            // gets a fixed seven-byte packet, and every other mode gets an empty
                            // array.
                            switch (protocolCases[WearfitBleManager.mode.ordinal()]) {
                                case 1:
                                    data2 = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                                    break;
                                default:
                                    data2 = WatchUtilsKt.toByteArray();
                                    break;
                            }
                            // The result of this first send decides everything. A false result
                            // shows the not-connected alert and leaves all upload state untouched.
                            if (ForegroundService.sendData(data2, false)) {
                                ActionDialog actionDialog4 = this$04.dialog;
                                actionDialog4.close();
                                DashboardBinding dashboardBinding6 = this$04.binding;
                                TextView selectText2 = dashboardBinding6 != null ? dashboardBinding6.captionText : null;
                                if (selectText2 != null) {
                                    selectText2.setText(context4.getString(R.string.create_upload));
                                }
                                DashboardBinding dashboardBinding7 = this$04.binding;
                                ProgressBar loadingBar2 = dashboardBinding7 != null ? dashboardBinding7.loadingBarThree : null;
                                if (loadingBar2 != null) {
                                    loadingBar2.setIndeterminate(false);
                                }
                                DashboardBinding dashboardBinding8 = this$04.binding;
                                View previewCard2 = dashboardBinding8 != null ? dashboardBinding8.tailRowTwo : null;
                                if (previewCard2 != null) {
                                    previewCard2.setVisibility(View.INVISIBLE);
                                }
                                DashboardBinding dashboardBinding9 = this$04.binding;
                                View uploadButton2 = dashboardBinding9 != null ? dashboardBinding9.footerRow : null;
                                if (uploadButton2 != null) {
                                    uploadButton2.setVisibility(View.INVISIBLE);
                                }
                                DashboardBinding dashboardBinding10 = this$04.binding;
                                LinearLayout resultLayout2 = dashboardBinding10 != null ? dashboardBinding10.buttonRow : null;
                                if (resultLayout2 != null) {
                                    resultLayout2.setVisibility(View.INVISIBLE);
                                }
                                // Upload counters and the start time are reset before the file is
                                // read.
                                ForegroundService.packetIndex = 0;
                                UploadFragment.uploadStartTime = System.currentTimeMillis();
                                try {
                                    InputStream uploadInStream = context4.getContentResolver().openInputStream(documentFile.getUri());
                                    // A null stream from the resolver gives an empty payload
                                    // rather than an error.
                                    byte[] data3 = uploadInStream != null ? ByteStreamsKt.readBytes(uploadInStream) : new byte[0];
                                    if (uploadInStream != null) {
                                        uploadInStream.close();
                                    }
                                    // Sets 512-byte chunks and resets the packet index again
                                    // before decoding the payload that startUpload will send.
                                    ForegroundService.chunkSize = 512;
                                    ForegroundService.packetIndex = 0;
                                    ForegroundService.uploadPayload = WatchUtilsKt.decodePayload(data3);
                                    new ForegroundService();
                                    byte[] data22;
                                    // The same opening packet is sent a second time. Its result is
                                    // not checked.
                                    switch (protocolCases[WearfitBleManager.mode.ordinal()]) {
                                        case 1:
                                            data22 = WatchUtilsKt.toByteArray(171, 0, 4, 255, 135, 128, 1);
                                            break;
                                        default:
                                            data22 = WatchUtilsKt.toByteArray();
                                            break;
                                    }
                                    ForegroundService.sendData(data22, false);
                                    Logger2.debug();
                                    // Error count and last acknowledgement are reset just before
                                    // startUpload, which begins at packet 0.
                                    ForegroundService.uploadErrors = 0;
                                    ForegroundService.lastAck = -1;
                                    new ForegroundService().startUpload(context4, 0);
                                    // Marks the upload as started and restarts the clock, so
                                    // timing counts from startUpload rather than from the first
                                    // packet.
                                    UploadFragment.uploadState = 1;
                                    UploadFragment.uploadOngoing = true;
                                    UploadFragment.uploadStartTime = System.currentTimeMillis();
                                    DashboardBinding dashboardBinding11 = this$04.binding;
                                    TextView selectText3 = dashboardBinding11 != null ? dashboardBinding11.captionText : null;
                                    if (selectText3 != null) {
                                        selectText3.setText(context4.getString(R.string.create_upload));
                                    }
                                } catch (IOException e) {
                                    // A read failure shows upload_failed. uploadOngoing is not set
                                    // on this path, so a new upload can be tried.
                                    e.printStackTrace();
                                    DashboardBinding dashboardBinding12 = this$04.binding;
                                    TextView selectText4 = dashboardBinding12 != null ? dashboardBinding12.captionText : null;
                                    if (selectText4 != null) {
                                        selectText4.setText(context4.getString(R.string.upload_failed));
                                    }
                                }
                            } else {
                                String string7 = this$04.getString(R.string.not_connect);
                                EventBus.post(new WatchEvent(EventType.EVENT_ALERT, true, 3, string7, null));
                            }
                        }
                        break;
                    }
                    case 1: {
                        ActionDialog actionDialog8 = this$04.dialog;
                        actionDialog8.close();
                        // Removes the face from the shared list and refreshes the adapter before
                        // deleting the underlying document.
                        localFaces.remove(face4);
                        this$04.localAdapter.updateFaces(localFaces, UploadFragment.facePreviewType, this$04.dialBinInstalled);
                        if (documentFile != null && documentFile.exists()) {
                            documentFile.delete();
                        }
                        try {
                            // Also deletes the cached preview at cache/dials/<name>.png. Any
                            // exception here is ignored, because the face has already been
                            // removed.
                            File cacheDir = context4.getCacheDir();
                            File file5 = new File(cacheDir, "dials");
                            if (!file5.exists()) {
                                file5.mkdir();
                            }
                            String binPreview = face4.getName().concat(".png");
                            File binPreview2 = new File(file5, binPreview);
                            if (binPreview2.exists()) {
                                binPreview2.delete();
                            }
                        } catch (Exception unused) {
                        }
                        break;
                    }
                    case 2: {
                        // Each checked toggle position p writes to slot p + 1. For example,
                        // position 0 writes daily_dials/1.bin and 1.png.
                        for (Number number : toggleSwitch.getCheckedPositions()) {
                            int dialNumber = number.intValue() + 1;
                            Logger2.debug();
                            try {
                                File filesDir = context4.getFilesDir();
                                File file6 = new File(filesDir, "daily_dials");
                                if (!file6.exists()) {
                                    file6.mkdir();
                                }
                                File bin = new File(file6, dialNumber + ".bin");
                                byte[] bytesEdit = face4.readBytes(context4);
                                // The face's bytes are written as the slot's bin file, replacing
                                // any earlier content of that slot.
                                FileUtils.writeBytes(bin, bytesEdit);
                                File pngImage = new File(file6, dialNumber + ".png");
                                try (FileOutputStream fos = new FileOutputStream(pngImage)) {
                                    // The preview is rendered at the editor's size. If no bitmap
                                    // comes back, an empty png file is still left in place.
                                    Bitmap bit = face4.renderPreview(context4, UploadFragment.editorWidth, UploadFragment.editorHeight);
                                    if (bit != null) {
                                        // PNG is lossless, so Android ignores the quality value of
                                        // 100.
                                        bit.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    }
                                    fos.flush();
                                }
                                Logger2.debug();
                            } catch (Exception unused2) {
                                Logger2.error();
                            }
                        }
                        ActionDialog actionDialog9 = this$04.dialog;
                        actionDialog9.close();
                        break;
                    }
                    case 3: {
                        ActionDialog actionDialog10 = this$04.dialog;
                        actionDialog10.close();
                        action3.value = 3;
                        // If the face cannot be read, handling stops here with the dialog already
                        // closed and no navigation.
                        byte[] data4 = face4.readBytes(context4);
                        if (data4 == null) {
                            return;
                        }
                        // The editor reads its input from this static field, so it must be set
                        // before navigating.
                        EditorFragment.savedData = data4;
                        FragmentActivity hostActivity = this$04.getHostActivity();
                        NavController navigator = hostActivity != null ? NavHelper.controller(hostActivity) : null;
                        if (navigator != null) {
                            navigator.navigate(R.id.navigation_editor, null);
                        }
                        break;
                    }
                    case 4: {
                        ActionDialog actionDialog11 = this$04.dialog;
                        actionDialog11.close();
                        // Deletes the cached preview so it is rendered again. The in-list preview
                        // and the adapter's image cache entry are cleared below.
                        File cacheDir2 = context4.getCacheDir();
                        File file7 = new File(cacheDir2, "dials");
                        String binPreview3 = face4.getName().concat(".png");
                        File binPreview4 = new File(file7, binPreview3);
                        if (binPreview4.exists()) {
                            binPreview4.delete();
                        }
                        int index = localFaces.indexOf(face4);
                        Logger2.debug();
                        // If the face is no longer in the list, only the cached file is deleted.
                        if (index != -1) {
                            ((BinaryFace) localFaces.get(index)).preview = null;
                            WatchfaceAdapter.imageCache.remove(face4.getName());
                            this$04.localAdapter.notifyItemChanged(index);
                        }
                        break;
                    }
                    case 5: {
                        ActionDialog actionDialog12 = this$04.dialog;
                        actionDialog12.close();
                        // The extract screen receives the face object itself and no name, the
                        // reverse of option 5 in branch 3.
                        ExtractFragment.pendingExtract = face4;
                        ExtractFragment.extractName = null;
                        FragmentActivity hostActivity = this$04.getHostActivity();
                        NavController navigator = hostActivity != null ? NavHelper.controller(hostActivity) : null;
                        if (navigator != null) {
                            navigator.navigate(R.id.navigation_extract, null);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
        }
    }
}
