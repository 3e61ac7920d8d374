/*
 * Runs one of several actions when a view is clicked, picked by the integer action code given at
 * construction. Most branches read the fragment's view binding or its context. Code 0 and any code
 * not listed send data through a newly built ForegroundService, using the id of the item selected
 * in spinnerOne. Code 1 builds a dialog whose switches are loaded from preferences, code 2 flips
 * the fragment's call-test flag, and code 3 opens the system notification-listener settings.
 */
package app.ui

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.NotificationsFragment
import app.watchface.WatchFaceInfo as IconsData
import com.cyrevia.chronos.services.ForegroundService
import com.github.angads25.toggle.widget.LabeledSwitch
import app.chronos.callbacks.DialogDismissListener
import prefs.PrefsUtil
import kotlin.jvm.internal.Ref

class NotificationsClickListener(
    val fragment: NotificationsFragment,
    val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                ForegroundService().sendIcon(fragment.requireContext(), (fragment.binding?.spinnerOne?.selectedItem as IconsData).id)
            }
            1 -> {
                val dialog = AlertDialog.Builder(fragment.requireContext())
                val aDialog = Ref.ObjectRef<AlertDialog>()
                val view = fragment.layoutInflater.inflate(R.layout.dnd_settings, null)
                val saveButton = view.requireViewById<LinearLayout>(R.id.saveButton)
                val cancel = view.requireViewById<LinearLayout>(R.id.cancelButton)

                val screenState = view.requireViewById<LabeledSwitch>(R.id.screenState)
                val chargeState = view.requireViewById<LabeledSwitch>(R.id.chargeState)
                val callState = view.requireViewById<LabeledSwitch>(R.id.callDNDState)
                val smsState = view.requireViewById<LabeledSwitch>(R.id.smsDNDState)

                val prefs = PrefsUtil.getPrefs(fragment.requireContext())
                // Each switch starts from its saved preference and is off when the key has never
                // been written.
                screenState.isOn = prefs.getBoolean("screen_on",false)
                chargeState.isOn = prefs.getBoolean("dnd_charge", false)
                callState.isOn = prefs.getBoolean("show_call", false)
                smsState.isOn = prefs.getBoolean("show_sms", false)

                dialog.setTitle(fragment.getString(R.string.dnd_settings))
                saveButton.setOnClickListener(DndSwitchClickListener(
                    prefs, chargeState, screenState, smsState, callState, fragment, aDialog, 3))
                cancel.setOnClickListener(DialogDismissListener(17, aDialog))
                dialog.setView(view)

                aDialog.element = dialog.create()
                // The popup background is set on the created dialog's window before it is shown.
                aDialog.element?.window?.setBackgroundDrawableResource(R.drawable.popup_dialog)
                aDialog.element?.show()
            }
            2 -> {
                // The flag is flipped before the call, so the value passed in is always the new
                // state, and repeated clicks alternate between true and false.
                fragment.callTestRunning = !fragment.callTestRunning
                fragment.toggleCallTest(fragment.callTestRunning)
            }
            3 -> {
                // From API 22 the framework constant is used, and older releases get the same
                // action as a literal string.
                val i = if (Build.VERSION.SDK_INT >= 22) {
                    Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                } else {
                    Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
                }
                fragment.requireContext().startActivity(i)

            }
            else -> {
                val service = ForegroundService()
                // If the binding or the field's text is null, calling toString on that null gives
                // the text "null", which is then sent.
                val text = fragment.binding?.inputField?.text.toString()
                val id = (fragment.binding?.spinnerOne?.selectedItem as IconsData).id
                // The not-connected toast appears only when sendNotification returns false.
                if (!service.sendNotification(
                        fragment.requireContext(),
                        text,
                        id
                )) {
                    Toast.makeText(fragment.requireContext(), R.string.not_connect, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
