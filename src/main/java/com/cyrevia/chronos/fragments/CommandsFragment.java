/*
 * Provides a raw command console: the user types hex text, and received packets are shown as hex.
 * onCreateView checks each required child view, builds the binding, restricts the input field,
 * hides the two action controls, wires the text watcher and click listeners and adds the fragment
 * to CommandListeners.listeners. onDataReceived gets incoming packets, skips one packet kind and
 * posts the formatted bytes to the UI thread through ReceivedHex. onDestroy removes the listener
 * and clears binding, after which received data is no longer posted.
 */
package com.cyrevia.chronos.fragments;

import android.content.SharedPreferences;
import android.text.InputFilter;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.v3_2;

import connection.CommandListeners;
import app.commands.CommandListener;
import fragment.Fragment;
import app.ui.ActionClickListener;
import app.ui.ClickDispatcher;
import app.ui.SearchWatcher;
import logging.Logger;
import packets.EventData;
import prefs.PrefsUtil;
import runnables.ReceivedHex;
import d0.Checksum;
import app.devices.WatchUtilsKt;

import com.cyrevia.chronos.R;

import java.io.File;
import java.util.Objects;

public final class CommandsFragment extends Fragment implements CommandListener {

    /**
     * Set in onCreateView and cleared in onDestroy; onDataReceived checks it before posting to the
     * UI.
     */
    public v3_2 binding;
    public static final int defaultFlag;

    static {
        defaultFlag = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_commands, container, false);
        // id tracks the view being looked up, so the exception at the end names the first missing
        // one, such as receivedText when only that view is absent.
        int id = R.id.cardReceive;
        LinearLayout cardReceive = (LinearLayout) Checksum.findChildViewById(view, R.id.cardReceive);
        if (cardReceive != null) {
            id = R.id.cardSend;
            LinearLayout cardSend = (LinearLayout) Checksum.findChildViewById(view, R.id.cardSend);
            if (cardSend != null) {
                id = R.id.clearButton;
                LinearLayout clearButton = (LinearLayout) Checksum.findChildViewById(view, R.id.clearButton);
                if (clearButton != null) {
                    id = R.id.commandText;
                    EditText commandText = (EditText) Checksum.findChildViewById(view, R.id.commandText);
                    if (commandText != null) {
                        id = R.id.receivedText;
                        TextView receivedText = (TextView) Checksum.findChildViewById(view, R.id.receivedText);
                        if (receivedText != null) {
                            id = R.id.sendButton;
                            LinearLayout sendButton = (LinearLayout) Checksum.findChildViewById(view, R.id.sendButton);
                            if (sendButton != null) {
                                FrameLayout root = (binding = new v3_2((FrameLayout) view, cardReceive, cardSend,
                                        clearButton, commandText, receivedText, sendButton, 1)).j();
                                SharedPreferences sharedPreferences = PrefsUtil.getPreferences(requireContext());
                                v3_2 current = binding;
                                View buttonView = null;
                                TextView input;
                                if (current != null) {
                                    input = (EditText) current.g;
                                } else {
                                    input = null;
                                }
                                if (input != null) {
                                    // At most 250 characters can be entered.
                                    input.setFilters((InputFilter[]) new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(250)});
                                }
                                v3_2 current1 = binding;
                                TextView input1;
                                if (current1 != null) {
                                    input1 = (EditText) current1.g;
                                } else {
                                    input1 = null;
                                }
                                if (input1 != null) {
                                    // Only hexadecimal input is accepted
                                    input1.setKeyListener(DigitsKeyListener.getInstance("ABCDEFabcdef0123456789\n"));
                                }
                                v3_2 current2 = binding;
                                if (current2 != null) {
                                    TextView input2 = (EditText) current2.g;
                                    if (input2 != null) {
                                        // 1 is InputType.TYPE_CLASS_TEXT; setting it as the raw
                                        // input type keeps a text keyboard while the key listener
                                        // above still limits which characters are accepted.
                                        input2.setRawInputType(1);
                                    }
                                }
                                v3_2 current3 = binding;
                                TextView input3;
                                if (current3 != null) {
                                    input3 = (EditText) current3.g;
                                } else {
                                    input3 = null;
                                }
                                if (input3 != null) {
                                    // The field grows to at most five lines.
                                    input3.setMaxLines(5);
                                }
                                v3_2 current4 = binding;
                                TextView input4;
                                if (current4 != null) {
                                    input4 = (EditText) current4.g;
                                } else {
                                    input4 = null;
                                }
                                if (input4 != null) {
                                    // Sample hex text shown while the field is empty.
                                    input4.setHint("AB0003FF8001");
                                }
                                v3_2 current5 = binding;
                                View sendView;
                                if (current5 != null) {
                                    sendView = (LinearLayout) current5.h;
                                } else {
                                    sendView = null;
                                }
                                if (sendView != null) {
                                    // Both action controls start INVISIBLE, which keeps their
                                    // layout space; SearchWatcher(1, this) is attached to the
                                    // input field below.
                                    sendView.setVisibility(View.INVISIBLE);
                                }
                                v3_2 current6 = binding;
                                if (current6 != null) {
                                    buttonView = (LinearLayout) current6.f;
                                }
                                if (buttonView != null) {
                                    buttonView.setVisibility(View.INVISIBLE);
                                }
                                v3_2 current7 = binding;
                                if (current7 != null) {
                                    TextView input5 = (EditText) current7.g;
                                    if (input5 != null) {
                                        input5.addTextChangedListener(new SearchWatcher(1, this));
                                    }
                                }
                                // These are only File objects under the app's files directory;
                                // they are passed to the send listener, and nothing here creates
                                // or checks them.
                                File filesDir = requireContext().getFilesDir();
                                File images = new File(filesDir, "images");
                                File binary = new File(filesDir, "binary");
                                File dialsCje = new File(filesDir, "dials.cje");
                                File dialsJson = new File(filesDir, "dials.json");
                                v3_2 current8 = binding;
                                if (current8 != null) {
                                    View sendClick = (LinearLayout) current8.h;
                                    if (sendClick != null) {
                                        sendClick.setOnClickListener(new ActionClickListener(this, sharedPreferences,
                                                images, binary, dialsCje, dialsJson, 1));
                                    }
                                }
                                v3_2 current9 = binding;
                                if (current9 != null) {
                                    View buttonClick = (LinearLayout) current9.f;
                                    if (buttonClick != null) {
                                        // The other control uses ClickDispatcher(this, 1).
                                        buttonClick.setOnClickListener(new ClickDispatcher(this, 1));
                                    }
                                }
                                // Registered at view creation and removed in onDestroy, not
                                // onDestroyView.
                                CommandListeners.listeners.add(this);
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String resPattern = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resPattern));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removing the listener stops further onDataReceived calls for this registration.
        CommandListeners.listeners.remove(this);
        binding = null;
    }

    @Override
    public final void onDataReceived(EventData data) {
        try {
            // Unboxing a null Byte throws NullPointerException, which the catch below logs instead
            // of letting it propagate.
            Byte byte0 = data.getByte(0);
            byte byteValue = byte0;
            // Packets starting with 0xAB and carrying 0x51 at index 4 are not shown
            if ((byteValue & 0xff) == 171) {
                Byte byte4 = data.getByte(4);
                if ((byte4.byteValue() & 0xff) == 81) {
                    return;
                }
            }

            byte[] payload = data.payload;
            // A null payload throws here and ends in the catch block.
            Objects.requireNonNull(payload);
            String hex = WatchUtilsKt.formatBytes(payload).concat("\n");
            // The hex line is posted only while a binding exists; runOnUiThread moves the view
            // update onto the main thread.
            if (binding != null) {
                requireActivity().runOnUiThread(new ReceivedHex(10, this, hex));
            }
        } catch (Exception e) {
            // Any failure in reading or posting is logged and that packet is dropped.
            Logger.error();
        }
    }

    @Override
    public final void onDataWritten(EventData data) {
    }

}
