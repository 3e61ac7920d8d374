/*
 * Re-applies user-edited PNGs to the loaded binary and then reports the outcome. The fragment's
 * entries and PNG name list are refreshed first. Then each entry whose "<height>.png" appears in
 * that list is patched through extractPatch on the IO dispatcher, one entry after another. One
 * BooleanRef is shared by all those calls and becomes true if any patch lands. If one did, a
 * dialog with save, open-editor and cancel actions is shown. Otherwise a no-patch alert is posted
 * on EventBus. The function touches views directly, so it has to be called on the main thread.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.ExtractFragment
import app.watchface.EventType
import app.watchface.WatchEvent
import events.EventBus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.chronos.callbacks.ActionClickListener
import listeners.ActionListener
import app.chronos.callbacks.DialogDismissListener

/**
 * Patches each entry that has a modified `<h>.png`, then shows the
 * rebuild result.
 */
internal suspend fun showRebuildDialog(
    fragment: ExtractFragment,
    context: Context,
    fileName: String
) {
    fragment.binding?.progressBar?.visibility = View.VISIBLE
    // Entries are loaded before the PNG names are refreshed. The loop below reads both fragment
    // fields, so this order must hold.
    fragment.loadEntries(context, fileName)
    fragment.refreshPngNames(context, fileName)
    val anyPatched = Ref.BooleanRef()
    // Each withContext call suspends until its patch finishes, so entries are patched in order and
    // never in parallel.
    for (entry in fragment.entries) {
        if (fragment.pngNames
                .contains(StringBuilder().append(entry.height).append(".png").toString())) {
            n6.o_2.r()
            fragment.appendStatus(
                StringBuilder().append("Patching with ").append(entry.height)
                    .append(".png").toString()
            )
            withContext(Dispatchers.IO) {
                // The fragment is passed twice, the second time as the ExtractWorker scope that
                // extractPatch hands to its main-thread tasks.
                extractPatch(fragment, context, fileName, entry, anyPatched, fragment)
            }
        } else {
            n6.o_2.r()
        }
    }
    fragment.binding?.frameRoot?.visibility = View.VISIBLE
    fragment.binding?.progressBar?.visibility = View.INVISIBLE

    if (anyPatched.element) {
        // binName must be set. Every ".bin" is removed, so "face.bin" becomes the title "face".
        val devName = ExtractFragment.binName!!.replace(".bin", "")
        val builder = AlertDialog.Builder(fragment.requireContext())
        // The listeners capture this holder before the dialog exists. It is filled once create()
        // runs, so their clicks can reach the dialog.
        val ref = Ref.ObjectRef<AlertDialog>()
        val dialogView = fragment.getLayoutInflater()
            .inflate(R.layout.multi_actions, null)
        builder.setTitle(devName)
        builder.setMessage(fragment.getString(R.string.rebuild_complete))
        val actionLayout = dialogView.findViewById<LinearLayout>(R.id.actionButton)
        val saveLayout = dialogView.findViewById<LinearLayout>(R.id.saveButton)
        val cancelLayout = dialogView.findViewById<LinearLayout>(R.id.cancelButton)
        val saveText = saveLayout.findViewById<TextView>(R.id.acceptText)
        val actionText = actionLayout.findViewById<TextView>(R.id.actionText)
        actionText.text = fragment.getString(R.string.open_editor_text)
        saveText.text = fragment.getString(R.string.save)
        actionLayout.visibility = View.VISIBLE
        saveLayout.setOnClickListener(
            ActionClickListener(ref, fragment, devName, 9)
        )
        actionLayout.setOnClickListener(ActionListener(13, ref, fragment))
        cancelLayout.setOnClickListener(DialogDismissListener(15, ref))
        builder.setView(dialogView)
        ref.element = builder.create()
        ref.element.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
        ref.element.show()
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // The developer alert is posted only while dev_show is false. After the first successful
        // rebuild it stays silent.
        if (!prefs.getBoolean("dev_show", false)) {
            prefs.edit().putBoolean("dev_show", true).apply()
            EventBus.post(
                WatchEvent(
                    EventType.EVENT_ALERT, false, 2,
                    fragment.getString(R.string.developer_enabled),
                    null
                )
            )
        }
    } else {
        // Reached when no entry had a matching PNG, or when every match was missing, unreadable or
        // the wrong size.
        EventBus.post(
            WatchEvent(
                EventType.EVENT_ALERT, false, 2,
                fragment.getString(R.string.no_patch),
                null
            )
        )
    }
}
