/*
 * Runs one of sixteen click handlers, chosen by the action code fixed at construction, and casts
 * the three untyped slots to whatever that handler expects. The handlers copy a watch ID, save
 * preferences, remove backup or dial files, share a watch face through a chooser, write extracted
 * data into a picked folder, start a chunked upload through ForegroundService, and store weather
 * settings. The casts are unchecked, so each caller must pair an action code with arguments of
 * exactly the types its branch casts to, or the click throws ClassCastException. Several branches
 * read or reset static state held by ForegroundService and UploadFragment.
 */
package app.chronos.callbacks

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.cyrevia.chronos.MainActivity
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.AdvancedFragment
import com.cyrevia.chronos.fragments.BackupFragment
import com.cyrevia.chronos.fragments.DeveloperFragment
import com.cyrevia.chronos.fragments.DialsFragment
import com.cyrevia.chronos.fragments.ExtractFragment
import com.cyrevia.chronos.fragments.UploadFragment
import com.cyrevia.chronos.fragments.WatchFragment
import com.cyrevia.chronos.fragments.WeatherFragment
import com.cyrevia.chronos.services.ForegroundService
import com.cyrevia.chronos.utils.MainApplication
import com.cyrevia.chronos.utils.WheelView
import com.llollox.androidtoggleswitch.widgets.MultipleToggleSwitch

import app.adapters.FaceViewHolder
import app.adapters.ReminderViewHolder
import app.ui.DialogDismissListener
import app.ui.WheelPickerClickListener
import app.watchface.DialsInfo as DailyDial
import app.watchface.DeveloperDialImage
import app.watchface.EventType
import app.watchface.ReminderData
import app.watchface.UploadItem
import app.watchface.WatchEvent
import app.devices.ByteUtils
import events.EventBus
import app.protocol.BarcodeProtocol
import app.ble.WearfitBleManager
import app.watchface.WatchConfig
import sharing.getShareUri
import sharing.prepareShare

import h.k_2
import h.l_2
import app.state.ActionState
import refs.DialogRef
import i2.z_2

import java.io.File
import java.util.Locale

/**
 * Click listener shared by several screens; [action] selects which handler runs.
 */
class ActionClickListener(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val action: Int) : View.OnClickListener {
    /**
     * Lets a caller pass the be.o_2 value before the z_2 value. The arguments are put back into
     * primary order, so second still ends up holding the be.o_2.
     */
    constructor(second: be.o_2, first: z_2, third: Any?, action: Int): this(first, second, third, action)
    /**
     * Also maps onto the primary constructor, for callers that pass the be.o_2 last. Only the type
     * of the third parameter differs from the primary, and that is what lets overload resolution
     * choose this one.
     */
    constructor(first: Any?, third: Any?, second: be.o_2, action: Int): this(first, second, third, action)
    /**
     * As the first secondary constructor, for a Kotlin caller whose holder is Kotlin's own
     * Ref.ObjectRef (the rebuild dialog, action 9).
     */
    constructor(second: kotlin.jvm.internal.Ref.ObjectRef<*>, first: z_2, third: Any?, action: Int): this(first, second, third, action)
    /**
     * The clicked view is ignored and every input comes from the constructor slots, so one
     * listener instance always performs the same action on the same objects.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val activity = first as MainActivity
                // ActionClickListener2 hands Kotlin's own holders here, as it does to DialogClickListener.
                val idStr = second as kotlin.jvm.internal.Ref.ObjectRef<*>
                val dialog = third as kotlin.jvm.internal.Ref.ObjectRef<*>
                // "clipboard" is the value of Context.CLIPBOARD_SERVICE.
                val cb = activity.getSystemService("clipboard") as ClipboardManager
                val clip = ClipData.newPlainText("Watch ID", idStr.element as CharSequence?)
                cb.setPrimaryClip(clip)
                // 0 is Toast.LENGTH_SHORT. The dialog is dismissed only after the clip and toast
                // succeed, so a failed cast leaves it open.
                Toast.makeText(activity, R.string.copied, 0).show()
                (dialog.element as AlertDialog).dismiss()
            }
            1 -> {
                val context = first as MainActivity
                val dialogs = second as be.o_2
                val resumeBox = third as CheckBox
                // The checkbox state is stored before disableService runs. apply writes the
                // preference in the background rather than blocking the click.
                context.pref.edit().putBoolean("resume_service", resumeBox.isChecked).apply()
                context.disableService()
                (dialogs.a as AlertDialog?)?.dismiss()
            }
            2 -> {
                val listener = first as (Int, DeveloperDialImage, Context) -> Unit
                val face = second as DeveloperDialImage
                val holder = third as FaceViewHolder
                // The listener always receives 0 as its first argument from this branch, together
                // with the holder's context.
                listener(0, face, holder.context)
            }
            3 -> {
                val holder = first as ReminderViewHolder
                val listener = second as (ReminderData) -> Unit
                val reminder = third as ReminderData
                // The progress bar is shown and the switch hidden before the callback runs.
                // Nothing in this branch restores them.
                holder.loadingBar.visibility = View.VISIBLE
                holder.reminderSwitch.visibility = View.GONE
                listener(reminder)
            }
            4 -> {
                val fragment = first as AdvancedFragment
                val ctx = second as Context
                val activityState = third as ActionState
                val dialog = DialogRef()

                val pickerBuilder = k_2(fragment.X())
                val pickerView = fragment.s().inflate(R.layout.spinner_dialog, null)

                val headerText = pickerView.findViewById<TextView>(R.id.titleText)!!
                val wheelView = pickerView.findViewById<WheelView>(R.id.wheel_view)!!
                val okButton = pickerView.findViewById<LinearLayout>(R.id.saveButton)!!

                headerText.text = ctx.getString(R.string.activity_status)

                val options: ArrayList<String> = ArrayList()
                val values: ArrayList<Any?> = ArrayList()
                // Fills two parallel lists, labels and the values 0 to 2, so wheel position i maps
                // to values[i]. The else arm cannot be reached for i in 0..2.
                for (i in 0..2) {
                    when (i) {
                        0 -> options.add(ctx.getString(R.string.off))
                        1 -> options.add(ctx.getString(R.string.visible))
                        2 -> options.add(ctx.getString(R.string.collapsed))
                        else -> options.add("")
                    }
                    values.add(i)
                }
                // indexOf compares with equals, so only a boxed Int 0, 1 or 2 matches. For
                // example, value 1 selects "visible" at position 1, while null, 5 or a Long 1 give
                // -1 and fall back to position 0.
                var currentPosition = values.indexOf(activityState.value)
                if (currentPosition == -1)
                    currentPosition = 0 // Default to first item if not found

                wheelView.setItems(options)
                wheelView.setSelection(currentPosition)

                // The listener gets the dialog holder before the holder is filled. It reads
                // `dialog.value` only when clicked, after the assignment below.
                okButton.setOnClickListener(
                    WheelPickerClickListener(fragment, options, wheelView, activityState, values, dialog, 2)
                )

                pickerBuilder.k(pickerView)
                pickerBuilder.i(DialogDismissListener(2))

                // The built dialog goes into the DialogRef before it is shown, because the OK
                // button's listener reads that same holder when clicked.
                val created = pickerBuilder.e()
                dialog.value = created
                created.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)

                (dialog.value as l_2?)?.show()
            }
            5 -> {
                val fragment = first as BackupFragment
                val dialog = second as be.o_2
                (dialog.a as l_2).h()
                val file = third as c2.a_2
                // The entry is removed from the fragment's list, and the same list is pushed back
                // to the adapter. The row therefore disappears whether or not the branch below
                // runs.
                val currentList = fragment.restoreItems
                currentList.remove(file)
                fragment.restoreAdapter?.setItems(currentList)
                // The count text changes and file.c() runs only when file.d() returns true.
                if (file.d()) {
                    fragment.binding?.countText?.text = fragment.w(R.string.delete) + " " + file.g()
                    file.c()
                }
            }
            6 -> {
                val face = first as DeveloperDialImage
                val shareFace = second as be.o_2
                val fragment = third as DeveloperFragment

                // The share link appends the face's md5 as the share parameter. For example, md5
                // "ab12" yields the /dials URL followed by "?share=ab12".
                val shareUrl = "${api.DialsServer.url("/dials")}?share=${face.md5}"

                (shareFace.a as UploadItem?)?.prepareShare(fragment.X())
                val shareUri = getShareUri(fragment.X(), shareFace.a as UploadItem?)
                shareUri?.path
                n6.o_2.r(arrayOf<Any>())
                val shared = shareFace.a as UploadItem?
                val intent =
                    if (shareUri != null) {
                        val imageIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            // The text has four lines: title, author, link and a hashtag line. The
                            // safe calls in the template print "null" for any missing field, for
                            // example a null title gives "null" on the first line.
                            putExtra(Intent.EXTRA_TEXT, "${shared?.title}\n${shared?.author}\n$shareUrl\n@watchfaces_app #watchfaces #${shared?.tags}")
                            putExtra(Intent.EXTRA_STREAM, shareUri)
                        }
                        val chooserIntent = Intent.createChooser(imageIntent, fragment.w(R.string.share_via))
                        // Every package that the package manager returns for the chooser intent
                        // gets read and write grants on the content URI before the chooser starts.
                        val resInfoList: MutableList<ResolveInfo> =
                            fragment.X().packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resolveInfo in resInfoList) {
                            val packageName: String = resolveInfo.activityInfo.packageName
                            fragment.X().grantUriPermission(packageName, shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }
                        chooserIntent
                    } else {
                        val textIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, "${shared?.title}\n${shared?.author}\n$shareUrl\n@watchfaces_app #watchfaces #${shared?.tags}")
                        }
                        Intent.createChooser(textIntent, fragment.w(R.string.share_via))
                    }
                fragment.b0(intent)
            }
            7 -> {
                val prefs = first as SharedPreferences
                val fragment = third as DeveloperFragment
                val dialog = second as be.o_2
                // The preference is written first. The overlay is then shown and the binding root
                // hidden, and both are skipped if binding is null.
                prefs.edit().putBoolean("dev_enabled", true).apply()
                fragment.binding?.overlayView?.visibility = View.VISIBLE
                fragment.binding?.root?.visibility = View.GONE
                (dialog.a as l_2).h()
            }
            8 -> {
                val dialog = second as be.o_2
                val fragment = first as DialsFragment
                val dial = third as DailyDial
                (dialog.a as l_2).h()
                // A dial's files live under filesDir/daily_dials and are named by its number. For
                // example, dial 3 uses 3.bin and 3.png, and each is deleted only if it exists.
                val folder = File(fragment.X().filesDir, "daily_dials")
                val number = dial.number
                val binFile = File(folder, "$number.bin")
                val pngFile = File(folder, "$number.png")
                if (binFile.exists()) {
                    binFile.delete()
                }
                if (pngFile.exists()) {
                    pngFile.delete()
                }
                val list = fragment.dials
                // The list index is number minus one, so dial numbers must start at 1 and follow
                // list order. Number 0 would give index -1 and throw IndexOutOfBoundsException.
                val index = number - 1
                // The entry's flags and data are cleared in place. The adapter is then told about
                // that single index rather than the whole list.
                list[index].installed = false
                list[index].saved = false
                list[index].preview = null
                list[index].data = null
                fragment.dialsAdapter.d(index)
            }
            9 -> {
                val dialog = second as kotlin.jvm.internal.Ref.ObjectRef<*>
                val fragment = first as ExtractFragment
                val name = third as String
                (dialog.element as androidx.appcompat.app.AlertDialog).dismiss()
                // The timestamp is seconds since the epoch in lowercase hex. For example,
                // 1700000000 s becomes "6553f100", so a name "face" is saved as
                // "face-6553f100.bin".
                val time = (System.currentTimeMillis() / 1000).toString(16)
                n6.o_2.r(arrayOf<Any>())
                // With "" as the default, getString returns null only if null was stored, and the
                // !! would then throw.
                val folderUri = MainApplication.appPrefs.getString("folder_uri", "")!!
                val context = fragment.X()
                // Without folder access nothing is written and no alert is posted, so the click
                // ends silently after the dialog closes.
                if (fragment.storageHelper.hasFolderAccess(context)) {
                    val root = c2.a_2.f(fragment.X(), Uri.parse(folderUri))
                    // When root.e("dials") returns null, root.a("dials") is called instead. A null
                    // from both leaves file null, and the branch stops.
                    var dialsFolder = root.e("dials")
                    if (dialsFolder == null) {
                        dialsFolder = root.a("dials")
                    }
                    val file = dialsFolder?.b("", "$name-$time.bin")
                    if (file != null) {
                        // The output stream can be null. use closes it even if the write throws,
                        // and the alert is posted only after the write returns.
                        val stream = fragment.X().contentResolver.openOutputStream(file.c)
                        if (stream != null) {
                            stream.use { it.write(fragment.watchfaceData) }
                            EventBus.post(WatchEvent(EventType.EVENT_ALERT, true, 2,
                                fragment.w(R.string.save_watchface) + "\n" + name + "-" + time + ".bin", null))
                        }
                    }
                }
            }
            10 -> {
                val onlineLayout = first as LinearLayout
                val infoLayout = second as LinearLayout
                val toggle = third as MultipleToggleSwitch

                // Swaps the online layout for the info layout and hides the toggle. This branch
                // keeps no state, and nothing here reverses the swap.
                onlineLayout.visibility = View.GONE
                infoLayout.visibility = View.VISIBLE
                toggle.visibility = View.GONE
            }
            11 -> {
                val face = first as UploadItem
                val context = second as Context
                val fragment = third as UploadFragment

                // Works like action 6, but the link uses shareId, and the text fields are read
                // straight from the face in the first slot rather than through a holder.
                val shareUrl = "${api.DialsServer.url("/dials")}?share=${face.shareId}"

                val shareUri = getShareUri(context, face)
                shareUri?.path
                n6.o_2.r(arrayOf<Any>())
                val tags = face.tags
                val author = face.author
                val title = face.title
                val intent =
                    if (shareUri != null) {
                        val imageIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "image/*"
                            putExtra(Intent.EXTRA_TEXT, "$title\n$author\n$shareUrl\n@watchfaces_app #watchfaces #$tags")
                            putExtra(Intent.EXTRA_STREAM, shareUri)
                        }
                        val chooserIntent = Intent.createChooser(imageIntent, fragment.w(R.string.share_via))
                        val resInfoList: MutableList<ResolveInfo> =
                            context.packageManager.queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY)
                        for (resolveInfo in resInfoList) {
                            // Grants read and write access on the URI to each resolved package,
                            // using the passed context rather than the fragment's.
                            context.grantUriPermission(resolveInfo.activityInfo.packageName, shareUri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        }
                        chooserIntent
                    } else {
                        val textIntent = Intent(Intent.ACTION_SEND).apply {
                            type = "text/plain"
                            putExtra(Intent.EXTRA_TEXT, "$title\n$author\n$shareUrl\n@watchfaces_app #watchfaces #$tags")
                        }
                        Intent.createChooser(textIntent, fragment.w(R.string.share_via))
                    }
                fragment.b0(intent)
            }
            12 -> {
                val dialog = second as be.o_2
                val fragment = first as UploadFragment
                val context = third as Context

                (dialog.a as l_2).h()

                ForegroundService()
                val proto = WearfitBleManager.mode
                // Only this protocol has a command here; others send an empty packet
                val command = when (proto) {
                    BarcodeProtocol.WEARFIT -> ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 1)
                    else -> ByteUtils.bytesOf()
                }

                // Only when this first send returns true is the upload prepared. A false result
                // posts the not_connect alert and leaves the UI and service fields untouched.
                if (ForegroundService.sendData(command, false)) {
                    fragment.binding?.captionText?.text = context.getString(R.string.create_upload)
                    fragment.binding?.loadingBarThree?.isIndeterminate = false

                    fragment.binding?.tailRowTwo?.visibility = View.INVISIBLE
                    fragment.binding?.buttonRow?.visibility = View.INVISIBLE
                    fragment.binding?.footerRow?.visibility = View.INVISIBLE

                    // The upload content is read from watchface.bin in the cache directory.
                    val b = c0.q_2.S(File(context.cacheDir, "watchface.bin"))

                    // The shared static upload fields, chunk size 512 and offset 0, are reset
                    // before payload is replaced with the decoded file bytes.
                    ForegroundService.chunkSize = 512
                    ForegroundService.offset = 0
                    ForegroundService.payload = ByteUtils.decodePayload(b)

                    ForegroundService()
                    val startProto = WearfitBleManager.mode
                    val p = when (startProto) {
                        BarcodeProtocol.WEARFIT -> ByteUtils.bytesOf(171, 0, 4, 255, 135, 128, 1)
                        else -> ByteUtils.bytesOf()
                    }

                    // The same command is built and sent a second time, and its result is ignored.
                    ForegroundService.sendData(p, false)

                    n6.o_2.r(arrayOf<Any>())

                    // progress and uploadIndex are reset to 0 and -1 before startUpload is called
                    // with 0.
                    ForegroundService.progress = 0

                    ForegroundService.uploadIndex = -1

                    ForegroundService().startUpload(context, 0)
                    // These static flags and the millisecond start time are set only after
                    // startUpload returns, so they describe an upload that has already been
                    // started.
                    UploadFragment.uploadState = 1
                    UploadFragment.uploadOngoing = true
                    fragment.binding?.captionText?.text = context.getString(R.string.create_upload)

                    UploadFragment.uploadStartTime = System.currentTimeMillis()
                } else {
                    EventBus.post(WatchEvent(EventType.EVENT_ALERT, true, 3,
                        fragment.w(R.string.not_connect), null))
                }
            }
            13 -> {
                val fragment = first as WatchFragment
                val idStr = second as be.o_2
                val dialog = third as be.o_2
                val cb = fragment.X().getSystemService("clipboard") as ClipboardManager
                cb.setPrimaryClip(ClipData.newPlainText("Watch ID", idStr.a as CharSequence?))
                Toast.makeText(fragment.X(), R.string.copied, 0).show()
                (dialog.a as AlertDialog).dismiss()
            }
            14 -> {
                val text = first as EditText
                val fragment = third as WatchFragment
                val dialog = second as be.o_2
                // The input is upper-cased with the default locale before storing. For example,
                // "aa:bb:cc:dd:ee:ff" is stored as "AA:BB:CC:DD:EE:FF".
                val mac = text.text.toString().uppercase(Locale.getDefault())
                MainApplication.appPrefs.edit().putString("pref_remote_mac_address", mac).apply()
                val remote = ForegroundService.watchState
                // watchState.value is cast to a non-null WatchConfig, so a null value throws here
                // before anything else in this branch changes.
                val device = remote.value as WatchConfig
                device.text = mac
                // The label reads the text back through the state, so it shows the address just
                // set. For example, the device name becomes "Name (AA:BB:CC:DD:EE:FF)".
                fragment.binding?.watchVersion?.text = ForegroundService.deviceName + " (" + (remote.value as WatchConfig).text + ")"
                val activity = fragment.W()
                // The service is started only after the preference and state are updated, so it
                // starts with the new address in both.
                activity.startService(Intent(fragment.X(), ForegroundService::class.java))
                (dialog.a as l_2).h()
            }
            else -> {
                // Every action code outside 0 to 14 lands here, so an unknown code is treated as a
                // weather save and casts its slots to WeatherFragment and two EditTexts.
                val fragment = first as WeatherFragment
                val keyText = second as EditText
                val queryText = third as EditText
                val editor = e7.a_2.J(fragment.X()).edit()
                // Each field is stored only when non-empty, so clearing a field keeps the
                // previously stored key or query.
                if (keyText.text.isNotEmpty()) {
                    editor.putString("weather_api_key", keyText.text.toString())
                    editor.apply()
                }
                if (queryText.text.isNotEmpty()) {
                    // The query text is passed to fetchWeather directly, so the fetch does not
                    // depend on the preference write that follows.
                    fragment.fetchWeather(fragment.X(), queryText.text.toString(), true)
                    editor.putString("weather_query", queryText.text.toString())
                    editor.apply()
                }
            }
        }
    }
}
