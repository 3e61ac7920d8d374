/*
 * Turns a click into one of several settings-dialog actions, chosen by an integer action id fixed
 * at construction, with the values each action needs passed in as seven untyped constructor
 * arguments. Ids 0 to 5 map to a diagnostics share, editor preview settings, touch sizing,
 * notification toggles, an unlock-code check and a watch timeout or language setting; every other
 * id saves weather settings. Each branch first casts the arguments to the types it expects, so the
 * caller must pass them in that exact order. Most branches write SharedPreferences, update
 * fragment or service state, and then dismiss a dialog that is reached through a shared holder.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import app.ble.WearfitBleManager
import app.devices.WatchUtilsKt.getDeviceProfile
import dialogs.ActionDialog
import events.EventBus
import app.logging.Logger2
import prefs.PrefsUtil
import app.state.ActionState
import refs.DialogRef
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.DiagnosticsFragment
import com.cyrevia.chronos.fragments.EditorFragment
import com.cyrevia.chronos.fragments.IotFragment
import com.cyrevia.chronos.fragments.NotificationsFragment
import com.cyrevia.chronos.fragments.UploadFragment
import com.cyrevia.chronos.fragments.WatchFragment
import com.cyrevia.chronos.fragments.WeatherFragment
import app.watchface.EventType
import app.watchface.WatchFaceInfo as IconsData
import app.watchface.ListPair
import app.watchface.WatchConfig
import app.watchface.WatchEvent
import com.cyrevia.chronos.services.ForegroundService
import com.github.angads25.toggle.widget.LabeledSwitch
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLEncoder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The value a shared holder carries: the callers pass a [DialogRef], a be.o_2 or Kotlin's
 * Ref.ObjectRef, each filled once the dialog (or list) exists.
 */
private val Any?.dialog: Any?
    get() = when (this) {
        is DialogRef -> value
        is be.o_2 -> a
        is kotlin.jvm.internal.Ref.ObjectRef<*> -> element
        else -> this
    }

/**
 * [View.OnClickListener] whose behaviour is selected by [actionId]; the values the
 * handler works on are passed in as [arg0] to [arg6].
 */
class FragmentActionListener(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?,
    val arg5: Any?,
    val arg6: Any?,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Every cast below throws ClassCastException if the caller supplied arguments in a different
     * order or of other types than the branch for its action id expects.
     */
    override fun onClick(v: View) {
        // Branches are matched in order 0 to 5; the else branch catches any other id, including
        // negative ones, and treats the click as a weather-settings save.
        when (actionId) {
            0 -> run {
                // The Calendar supplies the header of the settings dump; the four files after the
                // fragment are parts of the archive, and the last is the archive itself.
                val current = arg0 as java.util.Calendar
                val fragment = arg1 as DiagnosticsFragment
                val settings = arg2 as java.io.File
                val error = arg3 as java.io.File
                val log = arg4 as java.io.File
                val service = arg5 as java.io.File
                val filePath = arg6 as java.io.File
                run {
                    val emailIntent = Intent(Intent.ACTION_SEND)
                    emailIntent.type = "message/rfc822"
                    emailIntent.putExtra(
                        Intent.EXTRA_EMAIL,
                        arrayOf("diagnostics@mail.example")
                    )
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Chronos Diagnostics")
                    try {
                        // The settings text starts with the calendar's date string and its epoch
                        // milliseconds on separate lines, followed by the battery, preferences and
                        // allowed-packages sections in that order.
                        var settingsText = "${current.time}\n${current.timeInMillis}\n"
                        settingsText += "## Settings \n" + DiagnosticsFragment.batteryDump(fragment.requireContext())
                        settingsText += "## Preferences \n" + DiagnosticsFragment.preferencesDump(fragment.requireContext())
                        settingsText += "## Notification List \n" + DiagnosticsFragment.allowedPackagesDump()
                        // Deleting and recreating the file means the archive never contains
                        // content left over from an earlier run.
                        if (settings.exists()) {
                            settings.delete()
                        }
                        settings.createNewFile()
                        settings.writeText(settingsText)
                        if (error.exists()) {
                            error.delete()
                        }
                        error.createNewFile()
                        var errorText = "Error List\n"
                        // One line per entry of the fragment's date list, after a fixed "Error
                        // List" header, so an empty list yields just the header.
                        for (ts in fragment.dateEntries) {
                            errorText += ts.toString() + "\n"
                        }
                        error.writeText(errorText)
                    } catch (e: Exception) {
                    }
                    // Only files that exist at this point are archived, in the order log, service,
                    // error, settings; a missing log simply produces a smaller archive.
                    val files = java.util.ArrayList<java.io.File>()
                    if (log.exists()) {
                        files.add(log)
                    }
                    if (service.exists()) {
                        files.add(service)
                    }
                    if (error.exists()) {
                        files.add(error)
                    }
                    if (settings.exists()) {
                        files.add(settings)
                    }
                    // The old archive is removed first so that the exists() check further down
                    // reflects only whether this run produced one.
                    if (filePath.exists()) {
                        filePath.delete()
                    }
                    val path = filePath.path
                    try {
                        val fos = FileOutputStream(path)
                        val bos = BufferedOutputStream(fos)
                        val zos = ZipOutputStream(bos)
                        var buffer: ByteArray
                        // Each archived file becomes one zip entry named after its bare file name,
                        // without directories.
                        for (file in files) {
                            // 512 KiB read buffer per archived file
                            buffer = ByteArray(524288)
                            val fileName = file.name
                            zos.putNextEntry(ZipEntry(fileName))
                            val fis = FileInputStream(file)
                            val fileInput = BufferedInputStream(fis)
                            // Copies in chunks until read returns -1; each write uses only the
                            // byte count actually read, so the final partial chunk is not padded.
                            while (true) {
                                val buffer_size = fileInput.read(buffer)
                                if (buffer_size == -1) break
                                zos.write(buffer, 0, buffer_size)
                            }
                            fileInput.close()
                        }
                        // Closing the ZipOutputStream writes the central directory and closes the
                        // buffered and file streams beneath it.
                        zos.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }

                    // data stays null when no archive exists; in that case the mail carries the
                    // no-file text and no attachment, and no URI permissions are granted.
                    var data: Uri? = null
                    if (filePath.exists()) {
                        // The authority is the package name plus ".fileprovider", so it must match
                        // the FileProvider declared for this app, or getUriForFile throws.
                        data = FileProvider.getUriForFile(
                            fragment.requireContext(),
                            fragment.requireContext().packageName + ".fileprovider",
                            filePath
                        )
                        emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            fragment.getString(R.string.share_instruction)
                        )
                        emailIntent.putExtra(Intent.EXTRA_STREAM, data)
                    } else {
                        emailIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            fragment.getString(R.string.share_no_file)
                        )
                    }
                    // The chooser wraps the mail intent, so the user picks the target app; the
                    // share_via string is its title.
                    val chooser = Intent.createChooser(emailIntent, fragment.getString(R.string.share_via))
                    val resInfoList = fragment.requireContext().packageManager
                        .queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)
                    // Every activity resolving the chooser is granted read and write access to the
                    // archive URI, so the receiving app can open the attachment.
                    for (resolveInfo in resInfoList) {
                        val packageName = resolveInfo.activityInfo.packageName
                        if (data != null) {
                            Logger2.log()
                            fragment.requireContext().grantUriPermission(
                                packageName,
                                data,
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                    }
                    // If no activity can handle the chooser, the failure becomes an alert event on
                    // the EventBus with a long toast duration instead of a crash.
                    try {
                        fragment.startActivity(chooser)
                    } catch (e: Exception) {
                        EventBus.post(
                            WatchEvent(
                                EventType.EVENT_ALERT,
                                true,
                                Toast.LENGTH_LONG,
                                fragment.getString(R.string.no_apps_action),
                                null
                            )
                        )
                    }
                }
            }
            1 -> run {
                val fragment = arg0 as EditorFragment
                val view2 = arg1 as LabeledSwitch
                val fragment2 = arg2
                val view3 = arg3 as Spinner
                val view5 = arg4 as SeekBar
                val prefs = arg5 as SharedPreferences
                val fragment3 = arg6
                run {
                    // Display items are rebuilt only when the group switch differs from the stored
                    // flag; otherwise the adapter keeps its current list.
                    val required = view2.isOn
                    if (fragment.groupEnabled != required) {
                        // With grouping on, distinctBy keeps the first enabled item of each group;
                        // for example, enabled items in groups A, A, B become two items, the first
                        // A and the B.
                        EditorFragment.displayItems = if (required) java.util.ArrayList(EditorFragment.editorState.items.filter { t -> t.state.isEnabled() }.distinctBy { t -> t.group }) else java.util.ArrayList(EditorFragment.editorState.items.filter { t -> t.state.isEnabled() })
                        fragment.adapter.replaceItems(EditorFragment.displayItems)
                        Logger2.log()
                    }
                    // The holder carries a ListPair of parallel lists, so the spinner position
                    // selects both the label and the config id; for example, position 2 picks
                    // secondary[2] and primary[2].
                    val spinnerText =
                        (fragment2.dialog as ListPair).secondary[view3.selectedItemPosition]
                    val id =
                        (fragment2.dialog as ListPair).primary[view3.selectedItemPosition] as Int
                    // Width, height and preview type all come from the device profile for the
                    // chosen config id.
                    fragment.editorWidth = getDeviceProfile(id).screen.width
                    fragment.editorHeight = getDeviceProfile(id).screen.height
                    val isCircular = getDeviceProfile(id).previewType()
                    getDeviceProfile(id).isColor()
                    Logger2.log()
                    fragment.groupEnabled = view2.isOn
                    // The seek bar starts at 0 while the stored resolution starts at 1, so
                    // progress 0 saves resolution 1 and progress 3 saves 4.
                    fragment.resolution = view5.progress + 1
                    UploadFragment.editorConfig = id
                    fragment.selectedPosition = id
                    // The editor size, grouping, config id, circular-preview flag and resolution
                    // are written in one apply, so they are saved together.
                    prefs.edit().putInt("editor_width", fragment.editorWidth)
                        .putInt("editor_height", fragment.editorHeight)
                        .putBoolean("editor_group", fragment.groupEnabled)
                        .putInt("editor_config", id)
                        .putBoolean("face_preview_type", isCircular)
                        .putInt("editor_resolution", fragment.resolution).apply()
                    Logger2.log()
                    (fragment3.dialog as Dialog).dismiss()
                    // The preview is redrawn with -1 only after the dialog closes and all fields
                    // are updated, so it uses the new size and resolution.
                    fragment.renderPreview(-1)
                }
            }
            2 -> run {
                val fragment = arg0 as IotFragment
                val view2 = arg1 as Spinner
                val view3 = arg2 as Spinner
                val view5 = arg3 as LabeledSwitch
                val prefs = arg4 as SharedPreferences
                val context = arg5 as Context
                val fragment2 = arg6
                run {
                    // Both spinners index the same touchSizes array, so width and height are
                    // chosen from one list of sizes.
                    fragment.touchWidth =
                        fragment.touchSizes[view2.selectedItemPosition]
                    fragment.touchHeight =
                        fragment.touchSizes[view3.selectedItemPosition]
                    fragment.touchRound = view5.isOn
                    prefs.edit()
                        .putBoolean("touch_round", fragment.touchRound)
                        .putInt("touch_height", fragment.touchHeight)
                        .putInt("touch_width", fragment.touchWidth).apply()
                    // The background is refreshed after the new sizes and the round flag are set
                    // on the fragment, so it is drawn with them.
                    fragment.applyFrostBackground(context)
                    (fragment2.dialog as Dialog).dismiss()
                }
            }
            3 -> run {
                val prefs = arg0 as SharedPreferences
                val view2 = arg1 as LabeledSwitch
                val view3 = arg2 as LabeledSwitch
                val view5 = arg3 as LabeledSwitch
                val view7 = arg4 as LabeledSwitch
                val fragment = arg5 as NotificationsFragment
                val fragment2 = arg6
                run {
                    // The four switch states are saved here and also copied into
                    // ForegroundService's static fields, so the running service sees the change
                    // without reloading preferences.
                    prefs.edit()
                        .putBoolean("dnd_charge", view2.isOn)
                        .putBoolean("screen_on", view3.isOn)
                        .putBoolean("show_sms", view5.isOn)
                        .putBoolean("show_call", view7.isOn).apply()
                    ForegroundService.dndCharge = view2.isOn
                    ForegroundService.screenOn = view3.isOn
                    // The switches mean "show", while the service fields mean "hide", so each
                    // value is inverted: SMS on gives hideSms false.
                    ForegroundService.hideSms = !view5.isOn
                    ForegroundService.hideCall = !view7.isOn
                    // The call and SMS icons are shown only while their matching switches are on.
                    fragment.binding?.iconOne?.visibility =
                        if (view7.isOn) View.VISIBLE else View.GONE
                    fragment.binding?.iconThree?.visibility =
                        if (view5.isOn) View.VISIBLE else View.GONE
                    (fragment2.dialog as Dialog).dismiss()
                }
            }
            4 -> run {
                val view2 = arg0 as EditText
                val str = arg1 as String
                val prefs = arg2 as SharedPreferences
                val fragment = arg3 as UploadFragment
                val context = arg4 as Context
                val fragment2 = arg5
                val view3 = arg6 as TextView
                run {
                    // Input shorter than four characters yields the enter_code prompt; four or
                    // more characters that differ from the expected code yield wrong_code. Either
                    // string is written to the TextView.
                    view3.text = if (view2.text.toString().length >= 4) {
                        if (view2.text.toString() == str) {
                            // The current watch config's text is added to the support list;
                            // distinct() then drops repeats, so entering the code again for the
                            // same watch does not duplicate it.
                            UploadFragment.binarySupport.add(((ForegroundService.watchState.value as WatchConfig)).text)
                            UploadFragment.binarySupport = UploadFragment.binarySupport.distinct().toCollection(java.util.ArrayList())
                            val list =
                                UploadFragment.binarySupport.joinToString().replace(" ", "")
                            Logger2.log()
                            prefs.edit().putString("binary_support", list).apply()
                            fragment.binding?.scrollBody?.visibility =
                                View.GONE
                            fragment.binding?.listOne?.visibility =
                                View.VISIBLE
                            fragment.binding?.titleText?.visibility =
                                View.VISIBLE
                            // Task 9 runs on a new thread, so filteredFaces may still be unchanged
                            // when it is checked just below.
                            Thread(UploadFragmentTask(9, context, fragment)).start()
                            if (fragment.filteredFaces.isEmpty()) {
                                fragment.binding?.titleText?.visibility =
                                    View.VISIBLE
                            } else {
                                fragment.binding?.titleText?.visibility =
                                    View.GONE
                            }
                            fragment.loadExclusiveUploads(context)
                            fragment.loadUserUploads(context)
                            (fragment2.dialog as Dialog).dismiss()
                            // Because run is inline, this return leaves onClick itself, so on a
                            // correct code the TextView is never updated.
                            return
                        } else {
                            context.getString(R.string.wrong_code)
                        }
                    } else {
                        context.getString(R.string.enter_code)
                    }
                }
            }
            5 -> run {
                val state = arg0 as ActionState
                val list = arg1 as java.util.ArrayList<*>
                val view2 = arg2 as com.cyrevia.chronos.utils.WheelView
                val prefs = arg3 as SharedPreferences
                val fragment = arg4 as WatchFragment
                val list2 = arg5 as java.util.ArrayList<*>
                val fragment2 = arg6
                run {
                    // In connection mode 5 the chosen value is a timeout put into the ActionState
                    // and saved as esp_dsp_timeout; in any other mode it is saved as the watch
                    // language.
                    if (ForegroundService.connectionMode == 5) {
                        state.value = list[view2.selectedIndex] as Int
                        prefs.edit().putInt(
                            "esp_dsp_timeout",
                            list[view2.selectedIndex] as Int
                        ).apply()
                    } else {
                        prefs.edit().putInt(
                            "watch_language",
                            list[view2.selectedIndex] as Int
                        ).apply()
                        // list and list2 are parallel: the same wheel index gives the stored value
                        // from list and its display label from list2.
                        fragment.binding?.watchLanguageText?.text =
                            list2[view2.selectedIndex] as CharSequence
                    }
                    ForegroundService()
                    // Only the Wearfit protocol gets a packet that carries the selected value.
                    // Every other protocol sends an empty frame, whichever mode chose the value.
                    val writeStatus0 = when (WearfitBleManager.mode) {
                        app.protocol.BarcodeProtocol.WEARFIT -> {
                            app.devices.WatchUtilsKt.toByteArray(
                                0xAB,
                                0,
                                4,
                                0xFF,
                                0x7B,
                                0x80,
                                list[view2.selectedIndex] as Int
                            )
                        }
                        else -> {
                            app.devices.WatchUtilsKt.toByteArray()
                        }
                    }
                    // The second packet is sent only if sendData reports success for the first;
                    // otherwise a not-connected toast is shown and nothing more is sent.
                    if (ForegroundService.sendData(writeStatus0, false)) {
                        ForegroundService()
                        val writeStatus1 = when (WearfitBleManager.mode) {
                            app.protocol.BarcodeProtocol.WEARFIT -> {
                                app.devices.WatchUtilsKt.toByteArray(
                                    0xEA,
                                    0,
                                    4,
                                    0xFF,
                                    0x7B,
                                    0x80,
                                    list[view2.selectedIndex] as Int
                                )
                            }
                            else -> {
                                app.devices.WatchUtilsKt.toByteArray()
                            }
                        }
                        // The send result is not checked; the dialog is dismissed whether this
                        // write succeeds or not.
                        ForegroundService.sendData(writeStatus1, false)
                    } else {
                        Toast.makeText(fragment.requireContext(), R.string.not_connect, Toast.LENGTH_SHORT)
                            .show()
                    }
                    (fragment2.dialog as Dialog).dismiss()
                }
            }
            else -> run {
                // Weather settings: the two text fields hold the API key and the query, then come
                // the enable switch, the icon spinner and the notification switch.
                val fragment = arg0 as WeatherFragment
                val view2 = arg1 as EditText
                val view3 = arg2 as EditText
                val view5 = arg3 as LabeledSwitch
                val view7 = arg4 as Spinner
                val view8 = arg5 as LabeledSwitch
                val fragment2 = arg6
                run {
                    // All weather edits go into one editor and are applied together only after the
                    // schedule call.
                    val get = PrefsUtil.prefs(fragment.requireContext()).edit()
                    // Empty fields are skipped, so leaving the key or the query blank keeps the
                    // previously saved value instead of clearing it.
                    if (view2.text.length > 0) get.putString("weather_api_key", view2.text.toString())
                    if (view3.text.length > 0) {
                        URLEncoder.encode(view3.text.toString(), "UTF-8")
                        get.putString("weather_query", view3.text.toString())
                    }
                    // The daily schedule follows the enable switch, the same value that is saved
                    // as weather_enable.
                    WeatherFragment.scheduleDailyMeasure(
                        fragment.requireContext(),
                        view5.isOn
                    )
                    // The spinner items must be WatchFaceInfo objects; only the id of the selected
                    // one is saved as weather_icon.
                    val data = view7.selectedItem as IconsData
                    get.putInt("weather_icon", data.id)
                    get.putBoolean("weather_notification", view8.isOn)
                    get.putBoolean("weather_enable", view5.isOn)
                    get.apply()
                    (fragment2.dialog as Dialog).dismiss()
                }
            }
        }
    }
}
