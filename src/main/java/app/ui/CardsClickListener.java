/*
 * Handles clicks on the cards screen, and the mode given at construction picks the action: 0
 * starts the fragment's QR scan launcher, and any other mode pushes the fragment's card list to
 * the watch. For the push, each card with non-empty text becomes one packet whose layout depends
 * on the ordinal of the static WearfitBleManager.mode, and each packet goes out through a new
 * ForegroundService. A closing packet carrying the list size follows the loop.
 */
package app.ui;

import android.view.View;

import app.ble.WearfitBleManager;
import d0.Checksum;
import app.devices.WatchUtilsKt;
import app.protocol.BarcodeProtocol;
import app.sorting.ComparatorFactory;

import com.cyrevia.chronos.fragments.CardsFragment;
import com.cyrevia.chronos.services.ForegroundService;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class CardsClickListener implements View.OnClickListener {
    /**
     * Set by the creator; 0 selects the scan action, and every other value selects the send action
     * in onClick.
     */
    public final int mode;
    public final CardsFragment fragment;

    public CardsClickListener(CardsFragment cardsFragment, int mode) {
        this.mode = mode;
        this.fragment = cardsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int currentMode = this.mode;
        CardsFragment cardsFragment = this.fragment;
        switch (currentMode) {
            case 0: {
                int defaultType = CardsFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(cardsFragment, "this$0");
                gd.t_2 scanOptions = new gd.t_2();
                results.ResultLauncher resultLauncher = cardsFragment.qrScanLauncher;
                // When the fragment's qrScanLauncher is still null, the Kotlin helper below throws
                // an uninitialized-property exception naming barcodeLauncher, so the throw null
                // after it is never reached.
                if (resultLauncher != null) {
                    resultLauncher.a(scanOptions);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("barcodeLauncher");
                    throw null;
                }
            }
            default: {
                int defaultType = CardsFragment.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(cardsFragment, "this$0");
                ArrayList arrayList = cardsFragment.cardsList;
                // pd.j_2.u0 is called with a ComparatorFactory(6) only when the list holds two or
                // more entries; an empty or single-entry list goes straight to the loop.
                if (arrayList.size() > 1) {
                    pd.j_2.u0(arrayList, new ComparatorFactory(6));
                }
                int size = arrayList.size();
                for (int index = 0; index < size; index++) {
                    // Entries with empty text get no packet, yet they still count in the size sent
                    // in the closing packet.
                    if (((IdTextPair) arrayList.get(index)).text.length() > 0) {
                        // The protocol is read from the static field on every pass. Ordinal 4
                        // builds a header and a payload separately, ordinal 1 passes the card id
                        // as a byte to ie.i_2.X, and any other ordinal takes toByteArray with no
                        // arguments.
                        BarcodeProtocol barcodeProtocol = WearfitBleManager.mode;
                        String link = ((IdTextPair) arrayList.get(index)).text;
                        int cardId = ((IdTextPair) arrayList.get(index)).id;
                        Intrinsics.checkNotNullParameter(barcodeProtocol, "proto");
                        Intrinsics.checkNotNullParameter(link, "link");
                        int ordinal = barcodeProtocol.ordinal();
                        byte[] packet;
                        if (ordinal != 1) {
                            if (ordinal != 4) {
                                packet = WatchUtilsKt.toByteArray();
                            } else {
                                byte[] header = WatchUtilsKt.toByteArray(237, 64, 0, 255, 0, 9);
                                byte[] payload = ie.i_2.Z(WatchUtilsKt.toByteArray(3, 67, cardId, 0, 0), "".concat(link).getBytes(ie.a_2.a));
                                // Byte 3 depends on the finished payload, so it is set only after
                                // the payload is built; for example, a 300-byte payload then gives
                                // 1 and 44 in bytes 4 and 5.
                                header[3] = Checksum.computeChecksum(payload);
                                // payload length, high byte then low byte
                                header[4] = (byte) (payload.length / 256);
                                header[5] = (byte) (payload.length % 256);
                                packet = ie.i_2.Z(header, payload);
                            }
                        } else {
                            packet = ie.i_2.Z(ie.i_2.X((byte) cardId, WatchUtilsKt.toByteArray(171, 0, 0, 255, 168)), link.getBytes(ie.a_2.a));
                            // Bytes 1 and 2 hold the finished buffer's length minus 3, high byte
                            // first; a 20-byte packet gives 17, so 0 and 17. They are written
                            // after the buffer is built, so the count covers the whole result.
                            packet[1] = (byte) ((packet.length - 3) / 256);
                            packet[2] = (byte) ((packet.length - 3) % 256);
                        }
                        // Each card is sent through a fresh ForegroundService instance, with false
                        // as the second argument.
                        new ForegroundService().sendData(packet, false);
                        n6.o_2 logger = gf.a_2.a;
                        WatchUtilsKt.formatBytes(packet);
                        Object[] args = new Object[0];
                        logger.getClass();
                        n6.o_2.r(args);
                    }
                }
                // The closing packet is sent whatever happened in the loop, even for an empty
                // list, and arrayList.size() counts the skipped entries too.
                new ForegroundService().sendData(WatchUtilsKt.toByteArray(171, 0, 4, 254, 168, arrayList.size(), 1), false);
                return;
            }
        }
    }
}
