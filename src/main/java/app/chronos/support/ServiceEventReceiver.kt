package app.chronos.support

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ble.WearfitBleManager
import app.devices.TextLayoutHelper
import com.cyrevia.chronos.services.ForegroundService
import events.EventBus
import logging.LoggerHolder
import prefs.PrefsUtil
import app.watchface.EventType
import app.watchface.WatchConfig
import app.watchface.WatchEvent
import ble.ConnectionCleaner

/**
 * Handles two kinds of broadcasts for the given ForegroundService, chosen by mode: mode 0 reacts
 * to Bluetooth adapter state changes, and any other mode turns notification intents into text sent
 * to the watch. Both paths read and write ForegroundService's shared companion state (bleManager,
 * watchState, lastBody, lastAppName, selfTestPending).
 */
class ServiceEventReceiver(private val service: ForegroundService, private val mode: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        when (mode) {
            0 -> {
                // A null intent or any action other than ACTION_STATE_CHANGED is ignored in mode
                // 0.
                if (intent != null && intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                    LoggerHolder.logger.log()
                    val state: Int = intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )


                    LoggerHolder.logger.log()
                    // EXTRA_STATE is read with BluetoothAdapter.ERROR as the fallback, so a
                    // missing extra matches neither branch and nothing happens. Intermediate
                    // states such as turning on or turning off are also ignored.
                    when (intent.getIntExtra(
                        BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR
                    )) {
                        BluetoothAdapter.STATE_ON -> {
                            // The watch address comes from the stored preference
                            // pref_remote_mac_address, with a fixed default when none is saved.
                            // getRemoteDevice rejects a malformed address with
                            // IllegalArgumentException.
                            val remoteAddr = PrefsUtil.getPreferences(context).getString("pref_remote_mac_address", "00:00:00:00:00:01")
                            val bluetoothAdapter = (service.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
                            val watchDevice: BluetoothDevice = bluetoothAdapter.getRemoteDevice(remoteAddr)
                            // Each STATE_ON creates a new WearfitBleManager and stores it in
                            // ForegroundService.bleManager before connecting, so the notification
                            // branch below uses this instance. The service's bleObserver is
                            // attached as listener before the connect request is enqueued, so it
                            // receives that connection's callbacks.
                            val manager = WearfitBleManager(context)
                            ForegroundService.bleManager = manager
                            manager.listener = service.bleObserver
                            manager.connect(watchDevice).enqueue()

                            LoggerHolder.logger.log()
                        }
                        BluetoothAdapter.STATE_OFF -> {
                            // watchState.value must hold a WatchConfig here, or the cast throws.
                            service.showNotification(ForegroundService.statusMode != 0, (ForegroundService.watchState.value as WatchConfig).type, -10, 263241729)
                            // Subscribers learn of the disconnect through an EVENT_CONNECTION
                            // event that carries false and the text "Bluetooth OFF".
                            EventBus.post(WatchEvent(EventType.EVENT_CONNECTION, false, 0, "Bluetooth OFF", null))
                            // The cleaner runs on the current manager before it is closed. Both
                            // steps use safe calls, so they do nothing when no manager exists. The
                            // field is not cleared, so it keeps the closed manager until the next
                            // STATE_ON replaces it.
                            ForegroundService.bleManager?.also { ConnectionCleaner().clean(it) }
                            ForegroundService.bleManager?.close()
                            LoggerHolder.logger.log()
                        }
                    }
                }
            }

            else -> {
                // Notification intents are handled only while the shared manager reports isReady.
                // The cast requires bleManager to be a non-null WearfitBleManager, otherwise it
                // throws before the intent is read.
                if ((ForegroundService.bleManager as WearfitBleManager).isReady && intent != null) {
                    LoggerHolder.logger.log()
                    // An EXTRA_ICON of -1 selects the layout that starts with the app name. On the
                    // repeat path it is also the only case that still sends the title.
                    val appIcon = intent.getIntExtra("EXTRA_ICON", 0)
                    val notificationId = intent.getIntExtra("EXTRA_NOTIFICATION_ID_INT", 0)
                    val appPackage = intent.getStringExtra("EXTRA_PACKAGE")
                    // App name, title and body are required, and the !! makes a missing extra
                    // throw NullPointerException. The package may be absent.
                    val appName = intent.getStringExtra("EXTRA_APP_NAME")!!
                    val title = intent.getStringExtra("EXTRA_TITLE")!!
                    val content = intent.getStringExtra("EXTRA_BODY")!!
                    val timestamp = intent.getLongExtra("EXTRA_TIMESTAMP_LONG", 0L)
                    // A missing EXTRA_NOTIFICATION_DISMISSED counts as dismissed, so the sender
                    // must put false for the notification to be forwarded. EXTRA_SHOW defaults to
                    // true and EXTRA_IGNORE_DND to false.
                    val dismissed = intent.getBooleanExtra("EXTRA_NOTIFICATION_DISMISSED", true)
                    val showNotification = intent.getBooleanExtra("EXTRA_SHOW", true)
                    val ignoreDND = intent.getBooleanExtra("EXTRA_IGNORE_DND", false)


                    LoggerHolder.logger.log()


                    // Repeats of the last forwarded notification and notifications without a package are not built again
                    if (ForegroundService.lastBody == content && ForegroundService.lastAppName == appName || appPackage == null) {
                        LoggerHolder.logger.log()

                        if (appIcon == -1 && title.isNotEmpty() && ForegroundService.bleManager != null) {
                            // Here the title is sent alone, with width_charger_batt passed in the
                            // icon position, showNotification true and ignoreDND false.
                            service.sendNotification(title, ForegroundService.width_charger_batt, true, false)
                        }

                    }
                    else if (dismissed) {
                        // Dismissed notifications are not forwarded
                    } else {
                        // The initial capacity of 512 matches the truncation applied before
                        // sending. Capacity does not cap the length; only the later substring
                        // does.
                        val message = StringBuffer(512)

                        // Example: appIcon -1, appName "Mail", title "Alice", body "Hi" builds
                        // "Mail: Alice: Hi". With appIcon 5 the same fields build "Alice: Hi".
                        // With appIcon -1 and title "Mail" the title is dropped, giving "Mail:
                        // Hi".
                        val addAppName = appIcon == -1
                        val addTitle: Boolean
                        val addBody: Boolean

                        // Add the title if it is not the same as the app name and not the string "null"
                        addTitle = (title != appName && title != "null")
                        // Text equal to the literal string "null" is treated as absent. If title
                        // and body are both dropped and there is no app name, the message stays
                        // empty and the later isNotEmpty check stops the send.
                        addBody = (content != "null")

                        if (addAppName) {
                            message.append(appName)
                        }
                        if (addTitle) {
                            // Separate the app name from the title
                            if (addAppName) {
                                // Calculate total length
                                val totalLength =
                                    if (addBody) title.length + content.length + 2 else title.length

                                // The layout helper is only created for short texts
                                if (message.length < 25 && totalLength < 100) {
                                    TextLayoutHelper(ForegroundService.textWidth)
                                }
                                // The ": " between app name and title is added whatever the length
                                // check above decides.
                                message.append(": ")
                            }
                            message.append(title)
                        }

                        if (addBody) {
                            // Add colon if title is also present but appName is not
                            if (!addAppName && addTitle) {
                                // Calculate total length
                                val totalLength = content.length
                                // The layout helper is only created for short texts
                                if (message.length < 25 && totalLength < 100) {
                                    TextLayoutHelper(ForegroundService.textWidth)
                                }
                                message.append(": ")
                            } else if (addAppName || addTitle) {
                                message.append(": ")
                            }
                            message.append(content)
                        }

                        // Only for this package is the title parsed. If the degree sign sits at
                        // index 1 to 5, the text before it is read as a number, and the text after
                        // it is cut to what follows " in ". That text is padded with spaces to 25
                        // characters when both it and the body are shorter. Example: "21° in
                        // Berlin" has the sign at index 2, giving degree 21 and "Berlin" padded
                        // with 19 spaces.
                        if (appPackage == "com.google.android.googlequicksearchbox") {
                            val number = title.indexOf("°")
                            if (1 <= number && number < 6) {
                                val degree: Int? = title.substring(0, title.indexOf("°")).toIntOrNull()
                                var location: String = title.substring(title.indexOf("°") + 1, title.length)
                                if (location.contains(" in ")) {
                                    location = location.substring(
                                        location.indexOf(" in ") + 4,
                                        location.length
                                    )
                                }
                                if (location.length < 25 && content.length <= 25) {
                                    while (location.length < 25) {
                                        location = "$location "
                                    }
                                } else {
                                    location.plus(": ")
                                }
                                if (degree != null) {
                                    TextLayoutHelper(ForegroundService.textWidth)
                                }
                                TextLayoutHelper(ForegroundService.textWidth)

                                // All three send paths cut the message to at most 512 characters,
                                // so a 600-character message sends its first 512. They skip the
                                // send when the result is empty or bleManager is null.
                                val finalMessage =
                                    message.substring(0, if (message.length > 512) 512 else message.length) // as a last step truncate the message to 512 chars

                                if (finalMessage.isNotEmpty() && ForegroundService.bleManager != null) {
                                    service.sendNotification(finalMessage, appIcon, showNotification, ignoreDND)
                                }
                            } else {
                                // A title from this package without a degree sign near its start
                                // is sent like any other notification.
                                TextLayoutHelper(ForegroundService.textWidth)
                                val finalMessage =
                                    message.substring(0, if (message.length > 512) 512 else message.length) // as a last step truncate the message to 512 chars

                                if (finalMessage.isNotEmpty() && ForegroundService.bleManager != null) {
                                    service.sendNotification(finalMessage, appIcon, showNotification, ignoreDND)
                                }
                            }
                        } else {
                            TextLayoutHelper(ForegroundService.textWidth)
                            val finalMessage =
                                message.substring(0, if (message.length > 512) 512 else message.length) // as a last step truncate the message to 512 chars

                            if (finalMessage.isNotEmpty() && ForegroundService.bleManager != null) {
                                service.sendNotification(finalMessage, appIcon, showNotification, ignoreDND)
                            }
                        }

                        // These are updated only after a forwarded notification, so the repeat
                        // check above catches the next identical one. The repeat and dismissed
                        // paths leave them unchanged.
                        ForegroundService.lastBody = content
                        ForegroundService.lastAppName = appName

                    }
                    // This check runs on the repeat, dismissed and forwarded paths alike, as long
                    // as the manager was ready. A matching id clears selfTestPending, calls
                    // transmit_mail with the same id and posts a passed EVENT_SELF_TEST.
                    if ( notificationId == 263244293 ){
                        ForegroundService.selfTestPending = false
                        service.transmit_mail(263244293)
                        EventBus.post(WatchEvent(EventType.EVENT_SELF_TEST, true, 0, "Test Passed", null))

                    }

                }
            }
        }
    }



}
