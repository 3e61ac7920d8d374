/*
 * Handles the replies that update a developer screen's dial list, with the mode given at
 * construction choosing the branch. Modes 0 and 1 take an HTTP result: mode 0 reports a watch face
 * removal as an alert on the event bus, and mode 1 merges a JSON list of dials into the fragment's
 * dials, then queues a DialsLoadRunnable on the UI thread. Any other mode reads a Firebase
 * DataSnapshot, merges its "dials-v2" children into the same list and refreshes the empty message
 * and adapter directly. Merging flags an existing dial or appends a new one.
 */
package app.ui

import android.widget.TextView
import app.converters.HttpResult
import events.EventBus
import app.logging.Logger2
import logging.LoggerHolder
import app.watchface.DeveloperDialImage
import app.watchface.EventType
import app.watchface.WatchEvent
import com.cyrevia.chronos.R
import com.cyrevia.chronos.fragments.DeveloperFragment
import com.google.firebase.database.DataSnapshot
import com.google.gson.JsonParser
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements the one-argument function type, so an instance can be
 * passed wherever an (Any?) -> Unit callback is expected.
 */
class DialsCallback(
    private val fragment: DeveloperFragment,
    private val mode: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * The argument is cast by mode, so passing the wrong kind of object for the mode throws
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> handleResponse(p1 as HttpResult?)
            1 -> handleResponse(p1 as HttpResult?)
            else -> {
                // Unlike modes 0 and 1, this cast is to a non-null type, so a null argument throws
                // here.
                val snapshot = p1 as DataSnapshot
                val status = snapshot.child("status").value as Boolean?
                snapshot.child("dials-v2").children.forEach { child ->
                    val md5 = child.key.toString()
                    // A child whose value is not a boolean throws mid-loop, leaving the children
                    // before it already merged.
                    val type = child.value as Boolean
                    // A dial only counts as found when exactly one entry has this md5
                    val ls = fragment.dials.filter { dial ->
                        dial.md5 == md5
                    }.let { if (it.count() == 1) it.find { _ -> true } else null }

                    // For example, if two entries already share this md5, ls is null and a third
                    // entry is appended.
                    if (ls != null) {
                        LoggerHolder.logger.log()
                        ls.flagged = true
                    } else {
                        fragment.dials.add(DeveloperDialImage(
                            md5, type, false, true, null
                        ))
                    }
                }
                // When the view binding is gone, only the UI refresh is skipped; the merged dials
                // stay in the list.
                if (fragment.binding != null) {
                    if (fragment.dials.isEmpty()) {
                        (fragment.binding?.emptyView as TextView?)?.let {
                            it.setText(fragment.getString(R.string.no_dials_online))
                        }
                    } else {
                        (fragment.binding?.emptyView as TextView?)?.let {
                            it.setText(fragment.getString(R.string.loaded_online_dials))
                        }
                    }
                    // The flag is true only while the first position is checked.
                    fragment.updateEmptyMessage(fragment.checkedPosition == 0)
                    // The adapter gets visibleDials, not the full dials list.
                    fragment.dialAdapter.setItems(fragment.visibleDials)
                }
            }
        }
    }

    private fun handleResponse(httpResult: HttpResult?) {
        when (mode) {
            0 -> {
                LoggerHolder.logger.log()
                httpResult?.body?.string()
                Logger2.logln()

                // Only code 200 counts as success; a null result puts -1 in the failure message.
                if (httpResult != null && httpResult.response.code == 200) {
                    EventBus.bus.post(WatchEvent(EventType.EVENT_ALERT, true, 1,
                        fragment.getString(R.string.watchface_removed), null))
                } else {
                    EventBus.bus.post(WatchEvent(EventType.EVENT_ALERT, true, 1,
                        "${fragment.getString(R.string.watchface_remove_failed)}: ${httpResult?.response?.code ?: -1}", null))
                }
            }
            else -> {
                LoggerHolder.logger.log()

                if (httpResult != null) {
                    val body = httpResult.body?.string()
                    Logger2.logln()

                    // A failed or unreadable reply, like a null result, reaches the mode 2
                    // refresh.
                    if (httpResult.response.code == 200) {
                        try {
                            // A non-object body or a missing or mistyped field throws here or
                            // below and lands in the catch, which queues mode 2.
                            val json = JsonParser().parse(body).asJsonObject
                            val success = json.get("success").asBoolean
                            if (success) {
                                val data = json.get("data").asJsonArray
                                for (element in data) {
                                    val unique = element.asJsonObject.get("md5").asString
                                    // A type of 1 maps to true; any other integer maps to false.
                                    val type = element.asJsonObject.get("type").asInt == 1

                                    // A dial only counts as found when exactly one entry has this md5
                                    val ls = fragment.dials.filter { dial ->
                                        dial.md5 == unique
                                    }.let { if (it.count() == 1) it.find { _ -> true } else null }

                                    // Download counts are stored only on a matched dial; newly
                                    // appended dials are not given one.
                                    ls?.value = element.asJsonObject.get("downloads").asInt
                                    if (ls != null) {
                                        ls.flagged = true
                                    } else {
                                        fragment.dials.add(DeveloperDialImage(
                                            unique,
                                            type,
                                            false,
                                            true,
                                            null
                                        ))
                                    }
                                }
                                // Posted once after all elements, so an empty data array still
                                // triggers a refresh.
                                fragment.activity?.runOnUiThread(DialsLoadRunnable(fragment, 1))
                            } else {
                                // A reply with success set to false is handled like a failed
                                // request.
                                fragment.activity?.runOnUiThread(DialsLoadRunnable(fragment, 2))
                            }
                        } catch (ignored: Exception) {
                            fragment.activity?.runOnUiThread(DialsLoadRunnable(fragment, 2))
                        }
                    } else {
                        fragment.activity?.runOnUiThread(DialsLoadRunnable(fragment, 2))
                    }
                } else {
                    fragment.activity?.runOnUiThread(DialsLoadRunnable(fragment, 2))
                }
            }
        }
    }
}
