/*
 * Wraps a raw status block reported by a bracelet and decodes fixed byte offsets into a version
 * number, feature flags and a screen profile. The constructor validates the block for every type
 * except 1, and an invalid block is replaced by 20 zero bytes. That keeps later reads of offsets
 * up to 18 in range, and describe() then yields an empty report. describe() and toString() build
 * the same report from the same getters, with HTML breaks or newlines between entries, while
 * writeJson() logs the raw bytes.
 */
package bracelet.info;

import android.util.Base64;
import android.util.JsonWriter;

import app.devices.WatchUtilsKt;

import app.watchface.ComparisonState;

import requestlog.Digests;
import requestlog.JsonWritable;


import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class BraceletStatus implements JsonWritable {

    /**
     * Not final because the constructor may swap in a zeroed 20-byte block.
     */
    public byte[] data;
    /**
     * Any value but 1 turns on validation in the constructor, and only 0 makes toString() print
     * the decoded report.
     */
    public final int type;

    public BraceletStatus(byte[] data, int type) {
        this.type = type;
        // Type 1 keeps the bytes as given; other types need a valid status block
        if (type != 1) {
            // A null array throws here for validated types, while type 1 stores whatever it is
            // given.
            Intrinsics.checkNotNullParameter(data, "data");
            this.data = data;
            // After this, a validated instance holds at least 20 bytes: either the given valid
            // block or a zero block, which fails isValid() because byte 0 is not 171.
            if (!isValid())
                this.data = new byte[20];
            return;
        }
        this.data = data;
    }

    /**
     * Reads byte 16 as an unsigned model code. Codes 10 to 13 and 48 mean no blood oxygen, and
     * every other code means support. Code 12, for example, gives false here, false in
     * hasBloodPressure() and true for the ECG line.
     */
    public final boolean hasBloodOxygen() {
        switch (data[16] & 0xFF) {
            case 10:
            case 11:
            case 12:
            case 13:
            case 48:
                return false;
            default:
                return true;
        }
    }

    /**
     * Uses the same byte-16 code with its own exclusion set; codes 11, 12 and 48 are excluded by
     * both methods.
     */
    public final boolean hasBloodPressure() {
        switch (data[16] & 0xFF) {
            case 11:
            case 12:
            case 15:
            case 16:
            case 48:
                return false;
            default:
                return true;
        }
    }

    @Override
    public final void writeJson(JsonWriter jsonWriter) throws IOException {
        jsonWriter.name("params").beginObject();
        byte[] body = this.data;
        int length = body.length;
        String encoded = Base64.encodeToString(body, Base64.DEFAULT);
        // The limit is tested on raw bytes: a 9999-byte block is written in full, and a 10000-byte
        // block is digested, or only bodylength is written if the digest is null.
        if (length < 10000) {
            jsonWriter.name("body").value(encoded);
        } else {
            // Large bodies are written as a digest instead of the full content
            encoded = Digests.digest(encoded, "");
            if (encoded != null) {
                jsonWriter.name("bodydigest").value(encoded);
            }
        }
        jsonWriter.name("bodylength").value(length);
        jsonWriter.endObject();
    }

    /**
     * When byte 9 or 10 is non-zero, the version is the low nibble of byte 9 times 256 plus byte
     * 10, so 0x12 and 0x34 give 2*256+52 = 564. When both are zero, it falls back to byte 8
     * unsigned.
     */
    public final int getBraceletVersion() {
        return this.data[9] != 0 || this.data[10] != 0 ? (this.data[9] & 15) * 256 + (this.data[10] & 255)
                : this.data[8] & 255;
    }

    public final boolean isContinuousHeartRateSupported() {
        // Bit 3 of byte 17, which describe() reports under both continuous heart rate entries.
        if (((this.data[17] >> 3) & 1) == 1) {
            return true;
        }
        return false;
    }

    /**
     * The length test runs first, so the reads of bytes 0, 3 and 4 stay in range.
     */
    public final boolean isValid() {
        boolean z = false;
        if (this.data.length < 20) {
            return false;
        }
        if ((this.data[0] & 255) == 171 && (this.data[3] & 255) == 255 && (this.data[4] & 255) == 146) {
            z = true;
        }
        return z;
    }

    public final ComparisonState getScreenInfo() {
        // Byte 18, masked to 0–255, is the only input to the profile lookup, which describe() and
        // toString() repeat for each screen line.
        return WatchUtilsKt.getDeviceProfile(this.data[18] & 255);
    }

    /**
     * Returns an empty string for an invalid block, including any block replaced in the
     * constructor.
     */
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        if (isValid()) {
            // Byte 6 plus byte 7 divided by 100, so 1 and 5 print as 1.05. Neither byte is masked,
            // so each keeps its signed value.
            sb.append("OTA version:" + (this.data[6] + ((float) this.data[7] / 100)));
            sb.append("<br>Bracelet version number: " + getBraceletVersion());
            // Protocol 2 covers versions 30 through 99 and anything above 199: 45 gives 2, 150
            // gives 1, 200 gives 2.
            sb.append("<br>Protocol version: " + (30 <= getBraceletVersion() && getBraceletVersion() < 100
                    || getBraceletVersion() > 199 ? 2 : 1));
            // In byte 15, bits 0, 1, 2, 3 and 5 report a capability when clear, while bits 4, 6
            // and 7 report it when set.
            sb.append("<br>The step length can be set: " + ((this.data[15] >> 0 & 1) == 0));
            sb.append("<br>The sleep time can be set: " + ((this.data[15] >> 1 & 1) == 0));
            sb.append("<br>The 12-hour clock can be set: " + ((this.data[15] >> 2 & 1) == 0));
            sb.append("<br>Block WeChat Sports and Apple Health: " + ((this.data[15] >> 3 & 1) == 0));
            sb.append("<br>Heart rate warning is supported: " + ((this.data[15] >> 4 & 1) == 1));
            sb.append("<br>Nordic service support: " + ((this.data[15] >> 5 & 1) == 0));
            sb.append("<br>Mobile phone serial number: " + ((this.data[15] >> 6 & 1) == 1));
            sb.append("<br>Female health tracker:" + ((this.data[15] >> 7 & 1) == 1));
            sb.append("<br>ECG supported: " + ((this.data[16] & 255) == 12));
            sb.append("<br>Continuous heart rate power saving mode supported: " + isContinuousHeartRateSupported());
            sb.append("<br>Blood pressure function supported: " + hasBloodPressure());
            sb.append("<br>Blood oxygen function supported: " + hasBloodOxygen());
            // Byte 17 bits 0 to 7 map to the following capability lines, each true when set.
            sb.append("<br>Facebook PagesManager supported: " + ((this.data[17] >> 0 & 1) == 1));
            sb.append("<br>Instagram supported: " + ((this.data[17] >> 1 & 1) == 1));
            sb.append("<br>Sedentary reminder supported:" + ((this.data[17] >> 2 & 1) == 1));
            sb.append("<br>Continuous heart rate supported: " + isContinuousHeartRateSupported());
            sb.append("<br>Continuous heart rate infrared parameter setting supported:" + ((this.data[17] >> 4 & 1) == 1));
            sb.append("<br>Longer message content supported: " + ((this.data[17] >> 5 & 1) == 1));
            sb.append("<br>Weather supported: " + ((this.data[17] >> 6 & 1) == 1));
            sb.append("<br>Call supported: " + ((this.data[17] >> 7 & 1) == 1));
            sb.append("<br>Screen size: ".concat(getScreenInfo().getSizeName()));
            sb.append("<br>Screen type:".concat(getScreenInfo().getTypeName()));
            sb.append("<br>Resolution: " + getScreenInfo().resolution);
            sb.append("<br>Screen saver supported: " + getScreenInfo().screenSaverSupported);
            sb.append("<br>Screen saver switch on/off supported: " + getScreenInfo().screenSaverSwitchSupported);
        }

        String obj = sb.toString();
        Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
        return obj;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Every type other than 0 gets Object's class-and-hash form, so a type 1 instance never
        // has its bytes read here.
        switch (type) {
            case 0:
                StringBuilder sb = new StringBuilder();
                if (isValid()) {
                    sb.append("\nOTA version:" + (this.data[6] + ((float) this.data[7] / 100)));
                    sb.append("\nBracelet version number: " + getBraceletVersion());
                    sb.append("\nProtocol version: " + (30 <= getBraceletVersion() && getBraceletVersion() < 100
                            || getBraceletVersion() > 199 ? 2 : 1));
                    sb.append("\nThe step length can be set: " + ((this.data[15] >> 0 & 1) == 0));
                    sb.append("\nThe sleep time can be set: " + ((this.data[15] >> 1 & 1) == 0));
                    sb.append("\nThe 12-hour clock can be set: " + ((this.data[15] >> 2 & 1) == 0));
                    sb.append("\nBlock WeChat Sports and Apple Health: " + ((this.data[15] >> 3 & 1) == 0));
                    sb.append("\nHeart rate warning is supported: " + ((this.data[15] >> 4 & 1) == 1));
                    sb.append("\nNordic service support: " + ((this.data[15] >> 5 & 1) == 0));
                    sb.append("\nMobile phone serial number: " + ((this.data[15] >> 6 & 1) == 1));
                    sb.append("\nFemale health tracker:" + ((this.data[15] >> 7 & 1) == 1));
                    sb.append("\nECG supported: " + ((this.data[16] & 255) == 12));
                    sb.append("\nContinuous heart rate power saving mode supported: " + isContinuousHeartRateSupported());
                    sb.append("\nBlood pressure function supported: " + hasBloodPressure());
                    sb.append("\nBlood oxygen function supported: " + hasBloodOxygen());
                    sb.append("\nFacebook PagesManager supported: " + ((this.data[17] >> 0 & 1) == 1));
                    sb.append("\nInstagram supported: " + ((this.data[17] >> 1 & 1) == 1));
                    sb.append("\nSedentary reminder supported:" + ((this.data[17] >> 2 & 1) == 1));
                    sb.append("\nContinuous heart rate supported: " + isContinuousHeartRateSupported());
                    sb.append("\nContinuous heart rate infrared parameter setting supported:" + ((this.data[17] >> 4 & 1) == 1));
                    sb.append("\nLonger message content supported: " + ((this.data[17] >> 5 & 1) == 1));
                    sb.append("\nWeather supported: " + ((this.data[17] >> 6 & 1) == 1));
                    sb.append("\nCall supported: " + ((this.data[17] >> 7 & 1) == 1));
                    sb.append("\nScreen size: ".concat(getScreenInfo().getSizeName()));
                    sb.append("\nScreen type:".concat(getScreenInfo().getTypeName()));
                    sb.append("\nResolution: " + getScreenInfo().resolution);
                    sb.append("\nScreen saver supported: " + getScreenInfo().screenSaverSupported);
                    sb.append("\nScreen saver switch on/off supported: " + getScreenInfo().screenSaverSwitchSupported);
                }
                String obj = sb.toString();
                Intrinsics.checkNotNullExpressionValue(obj, "toString(...)");
                return obj;
            default:
                return super.toString();
        }
    }
}
