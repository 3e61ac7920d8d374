package packets;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.protocol.BarcodeProtocol;

import emoji.FontMetadataLoader;
import emoji.ProviderResult;

/**
 * Builds frames of the watch protocol. A frame is 0xAB, then the number of bytes that follow the
 * length field as two bytes (high, low), then 0xFF, the command, 0x80 and the arguments. Only
 * WEARFIT has these commands; every other protocol gets an empty frame, which is not written.
 */
public final class PacketFactory {
    private PacketFactory() {
    }

    /** A frame for command with the given argument bytes. */
    public static byte[] frame(int command, int... args) {
        byte[] frame = new byte[6 + args.length];
        int length = frame.length - 3;
        frame[0] = (byte) 0xAB;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        frame[3] = (byte) 0xFF;
        frame[4] = (byte) command;
        frame[5] = (byte) 0x80;
        for (int i = 0; i < args.length; i++) {
            frame[6 + i] = (byte) args[i];
        }
        return frame;
    }

    /**
     * Sets the watch clock to the phone's local time (command 0x93). With requestData the frame
     * also asks the watch to send the data it stored since then (flag byte 1).
     */
    public static byte[] syncPacket(BarcodeProtocol mode, boolean requestData) {
        if (mode != BarcodeProtocol.WEARFIT) {
            return new byte[0];
        }
        Calendar now = Calendar.getInstance(Locale.getDefault());
        int year = now.get(Calendar.YEAR);
        return frame(0x93, requestData ? 1 : 0, year >> 8, year & 0xff, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                now.get(Calendar.SECOND));
    }

    /** The same time frame as syncPacket, sent before the weather. */
    public static byte[] build(BarcodeProtocol mode, boolean requestData) {
        return syncPacket(mode, requestData);
    }

    /** Asks for the battery level (command 0x91); the watch answers with a 0x91 frame. */
    public static byte[] infoPacket(BarcodeProtocol mode) {
        if (mode != BarcodeProtocol.WEARFIT) {
            return new byte[0];
        }
        return frame(0x91, 1);
    }

    /** Asks the watch for the health data it stored since midnight (command 0x51). */
    public static byte[] createPacket(BarcodeProtocol mode) {
        if (mode != BarcodeProtocol.WEARFIT) {
            return new byte[0];
        }
        Calendar today = Calendar.getInstance(Locale.getDefault());
        return frame(0x51, 0, today.get(Calendar.YEAR) % 100, today.get(Calendar.MONTH) + 1,
                today.get(Calendar.DAY_OF_MONTH), 0, 0);
    }

    /**
     * A message for the watch (command 0x72): icon, then the UTF-8 text "prefix title: message",
     * cut so that the frame stays within 250 bytes.
     */
    /** The most text bytes one message frame (command 0x72) holds. */
    public static final int MESSAGE_TEXT_BYTES = 250 - 8;

    public static byte[] notificationPacket(BarcodeProtocol mode, String prefix, String title, String message, int icon) {
        if (mode != BarcodeProtocol.WEARFIT) {
            return new byte[0];
        }
        StringBuilder text = new StringBuilder();
        text.append(prefix == null ? "" : prefix);
        if (title != null && !title.isEmpty()) {
            text.append(title);
            if (message != null && !message.isEmpty()) {
                text.append(": ");
            }
        }
        if (message != null) {
            text.append(message);
        }
        byte[] body = text.toString().getBytes(StandardCharsets.UTF_8);
        int max = MESSAGE_TEXT_BYTES;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = frame(0x72, icon, 2);
        out.write(head, 0, head.length);
        out.write(body, 0, Math.min(body.length, max));
        byte[] frame = out.toByteArray();
        int length = frame.length - 3;
        frame[1] = (byte) (length >> 8);
        frame[2] = (byte) length;
        return frame;
    }

    /** The contacts header with no contacts (command 0xA5): it clears the list on the watch. */
    public static byte[] contactsCommand(BarcodeProtocol mode, boolean clear) {
        if (mode != BarcodeProtocol.WEARFIT || !clear) {
            return new byte[0];
        }
        return frame(0xA5, 0, 0);
    }

    /**
     * The system app that provides the downloadable emoji font (an "androidx.content.action.
     * LOAD_EMOJI_FONT" content provider), with a loader that fetches the font from it; null when
     * the device has none.
     */
    public static ProviderResult findProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> providers = packageManager.queryIntentContentProviders(
                new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        for (ResolveInfo resolveInfo : providers) {
            ProviderInfo provider = resolveInfo.providerInfo;
            if (provider == null || provider.applicationInfo == null
                    || (provider.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                continue;
            }
            List<List<byte[]>> certificates = new ArrayList<>();
            try {
                Signature[] signatures = packageManager.getPackageInfo(provider.packageName,
                        PackageManager.GET_SIGNATURES).signatures;
                List<byte[]> set = new ArrayList<>();
                if (signatures != null) {
                    for (Signature signature : signatures) {
                        set.add(signature.toByteArray());
                    }
                }
                certificates.add(set);
            } catch (PackageManager.NameNotFoundException e) {
                continue;
            }
            FontRequest request = new FontRequest(provider.authority, provider.packageName,
                    "emojicompat-emoji-font", certificates);
            return new ProviderResult(new FontMetadataLoader(() -> FontsContractCompat.fetchFonts(context, null, request)));
        }
        return null;
    }
}
