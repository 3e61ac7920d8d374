/*
 * Works out a device type number from a binary blob and returns the device profile for it, with a
 * flagged bit copied onto that profile. The static block registers three integer lists with
 * FileUtils once, when the class loads. parseHeader first scans fixed-size records after a count
 * header. If they yield no type, it falls back to searching for a marker byte sequence.
 */
package app.devices;

import com.cyrevia.chronos.utils.MainApplication;

import app.watchface.ComparisonState;

import c0.FileUtils;
import ie.ByteArrayOps;
import kotlin.text.Regex;
import app.logging.Logger2;
import pd.ArrayConvertKt;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceDataParser {

    public static final int DEFAULT_TYPE;

    static {
        DEFAULT_TYPE = 0;
        FileUtils.register(new Integer[]{0, 1, 2, 3, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 19, 20, 22, 23, 25, 27, 253});
        FileUtils.register(new Integer[]{27, 250, 251});
        FileUtils.register(new Integer[]{26, 30});
    }

    public static ComparisonState parseHeader(byte[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        boolean flagged = false;
        int type;
        parsed: {
            failed: {
                int count;
                int index;
                try {
                    // Data of four bytes or fewer cannot hold a header plus any record, so only
                    // the marker fallback is tried.
                    if (data.length <= 4) {
                        type = 0;
                        flagged = false;
                        break parsed;
                    }
                    byte highByte = data[3];
                    Regex macPattern = WatchUtilsKt.macPattern;
                    // record count, little-endian in the first four bytes
                    int upper = (data[2] & 0xff) * 256 * 256 + (highByte & 0xff) * 256 * 256 * 256;
                    // For example, the header bytes 02 00 00 00 give a count of 2. Record 0 then
                    // starts at offset 4 and record 1 at offset 24.
                    count = (data[1] & 0xff) * 256 + upper + (data[0] & 0xff);
                    index = 0;
                    type = 0;
                    flagged = false;
                } catch (Exception e) {
                    type = 0;
                    break failed;
                }
                // 20-byte records follow the header; a record marked 25 carries the type
                while (true) {
                    if (index >= count) {
                        break parsed;
                    }
                    int end = index * 20;
                    int start = end + 4;
                    try {
                        // An index past the end of the data throws here. The catch below ends the
                        // scan, and the fallback still runs.
                        if ((data[start] & 0xff) == 25) {
                            end += 24;
                            byte[] record = ArrayConvertKt.toByteArray((Collection) ByteArrayOps.slice(data, FileUtils.range(start, end)));
                            if (record.length >= 4) {
                                // Keeps the low six bits of the record's last byte. For example,
                                // 0xC5 becomes 5.
                                byte lastByte = (byte) (record[record.length - 1] & 0x3f);
                                Regex macPattern = WatchUtilsKt.macPattern;
                                type = lastByte & 0xff;
                            } else {
                                type = 0;
                            }
                            // The flag comes from the top bit of byte 16 of the record. It is set
                            // even when the type is zero, so a later marked record can overwrite
                            // it.
                            flagged = (record[16] & 0xff) >> 7 == 1;
                            // The first marked record with a nonzero type wins and ends the scan.
                            if (type != 0) {
                                Logger2.log(new Object[0]);
                                break parsed;
                            }
                        }
                        index++;
                    } catch (Exception e) {
                        break;
                    }
                }
            }
            Logger2.log(new Object[0]);
        }
        if (type == 0) {
            // fall back to the byte after the marker sequence
            byte[] marker = MainApplication.encodedLabel;
            int markerIndex = WatchUtilsKt.indexOfBytes(data, marker);
            // The marker must be present and must be followed by at least one more byte. For
            // example, a 3-byte marker found at index 10 takes its type from data[13].
            if (markerIndex != -1 && markerIndex + marker.length < data.length) {
                type = data[marker.length + markerIndex] & 0xff;
                Logger2.log(new Object[0]);
            } else {
                Logger2.log(new Object[0]);
            }
        }
        // A type of 0 reaches here when neither the records nor the marker produced a type.
        ComparisonState state = WatchUtilsKt.getDeviceProfile(type);
        state.flagged = flagged;
        return state;
    }
}
