/*
 * Stand-in for the smartwatch: a BLE peripheral that speaks the Wearfit protocol. It is built on
 * Robolectric's Bluetooth shadows (ShadowBluetoothDevice, ShadowBluetoothGatt), so it lives on the
 * test class path. It offers the Wearfit service (6E40AB01-...: the phone writes commands to
 * 6E40AB03, the watch notifies on 6E40AB02), Generic Access with the Device Name, and the Battery
 * Service; it lets the project's BLE code connect, discover, enable notifications, write and read,
 * records every frame written to it, and answers a few commands the way a watch does:
 * the battery request (0x91) with its battery level, the version request (0x92) with its status
 * block, a measurement start (0x31) with its result (heart rate, blood oxygen or blood pressure),
 * a timed measurement start (0x32) with all of them, and the request for the day's data (0x51, or
 * the time frame 0x93 that asks for it) with its steps frame and a frame per sleep segment.
 * The Wearfit protocol handling itself is the project's code.
 */
package watchstub;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class StandInWatch implements ShadowBluetoothDevice.BluetoothGattConnectionInterceptor {
    public static final String DEFAULT_ADDRESS = "C4:7C:8D:6A:10:01";
    public static final UUID WEARFIT_SERVICE = UUID.fromString("6E40AB01-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID WEARFIT_NOTIFY = UUID.fromString("6E40AB02-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID WEARFIT_WRITE = UUID.fromString("6E40AB03-B5A3-F393-E0A9-E50E24DCCA9E");
    public static final UUID GENERIC_ACCESS = UUID.fromString("00001800-0000-1000-8000-00805f9b34fb");
    public static final UUID DEVICE_NAME = UUID.fromString("00002a00-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final BluetoothDevice device;
    public final String name;
    /** Every frame the phone wrote to the command characteristic, in order. */
    public final List<byte[]> written = Collections.synchronizedList(new ArrayList<>());
    /** Every frame the watch notified to the phone, in order. */
    public final List<byte[]> notified = Collections.synchronizedList(new ArrayList<>());
    public int batteryLevel = 87;
    public int heartRate = 72;
    public int bloodOxygen = 98;
    public int systolic = 118;
    public int diastolic = 76;
    public int steps = 4321;
    public int calories = 150;
    /** Sleep segments sent with the day's data: {year - 2000, month, day, hour, minute, type, minutes}. */
    public final List<int[]> sleep = new ArrayList<>();
    /** How many of the sleep segments the time frame's request has sent. */
    private int sleepSynced;
    /** While false the watch does not answer commands (it still records them). */
    public boolean answering = true;
    /** While false the watch is out of range: a connection attempt reaches nothing. */
    public boolean inRange = true;

    private final Handler main = new Handler(Looper.getMainLooper());
    private BluetoothGatt gatt;
    private BluetoothGattCallback phone;
    private BluetoothGattCharacteristic notifyCharacteristic;

    private StandInWatch(BluetoothDevice device, String name) {
        this.device = device;
        this.name = name;
    }

    /**
     * Makes a watch with the given address and name reachable: connecting to that address
     * through BluetoothDevice.connectGatt reaches this watch.
     */
    public static StandInWatch install(String address, String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        adapter.enable();
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadow = Shadow.extract(device);
        shadow.setName(name);
        shadow.setBondState(BluetoothDevice.BOND_NONE);
        StandInWatch watch = new StandInWatch(device, name);
        shadow.setGattConnectionInterceptor(watch);
        return watch;
    }

    public static StandInWatch install() {
        return install(DEFAULT_ADDRESS, "StandIn W1");
    }

    public BluetoothGatt gatt() {
        return this.gatt;
    }

    @Override
    public void onNewGattConnection(BluetoothGatt gatt) {
        this.gatt = gatt;
        ShadowBluetoothGatt shadow = Shadow.extract(gatt);

        BluetoothGattService wearfit = new BluetoothGattService(WEARFIT_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WEARFIT_WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(WEARFIT_NOTIFY,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        wearfit.addCharacteristic(write);
        wearfit.addCharacteristic(notify);
        this.notifyCharacteristic = notify;

        BluetoothGattService access = new BluetoothGattService(GENERIC_ACCESS, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic deviceName = new BluetoothGattCharacteristic(DEVICE_NAME,
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        deviceName.setValue(this.name.getBytes(StandardCharsets.UTF_8));
        access.addCharacteristic(deviceName);

        BluetoothGattService battery = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(BATTERY_LEVEL,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ);
        level.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        level.setValue(new byte[]{(byte) this.batteryLevel});
        battery.addCharacteristic(level);

        shadow.addDiscoverableService(wearfit);
        shadow.addDiscoverableService(access);
        shadow.addDiscoverableService(battery);
        shadow.allowCharacteristicNotification(notify);
        shadow.allowCharacteristicNotification(level);

        // The shadow calls the callback at once, inside the phone's GATT call; the relay hands
        // each callback to the main looper instead, as the Bluetooth stack does.
        this.phone = shadow.getGattCallback();
        shadow.setGattCallback(new Relay());
        String address = this.device.getAddress();
        if (this.inRange) {
            this.main.post(() -> shadow.notifyConnection(address));
        }
    }

    /** Drops the link from the watch side, as when it goes out of range. */
    public void goOutOfRange() {
        this.inRange = false;
        ShadowBluetoothGatt shadow = Shadow.extract(this.gatt);
        shadow.notifyDisconnection(this.device.getAddress());
    }

    /** Sends a frame to the phone as a notification of the Wearfit service. */
    public void notifyPhone(byte[] frame) {
        this.notified.add(frame.clone());
        this.main.post(() -> {
            this.notifyCharacteristic.setValue(frame);
            this.phone.onCharacteristicChanged(this.gatt, this.notifyCharacteristic);
        });
    }

    /** The frames written so far whose command byte (index 4 of a 0xAB frame) is command. */
    public List<byte[]> writtenCommands(int command) {
        List<byte[]> found = new ArrayList<>();
        synchronized (this.written) {
            for (byte[] frame : this.written) {
                if (frame.length > 4 && (frame[0] & 0xff) == 0xAB && (frame[4] & 0xff) == command) {
                    found.add(frame);
                }
            }
        }
        return found;
    }

    // Answers a command frame the way the watch does.
    private void answer(byte[] frame) {
        if (!this.answering || frame.length < 6 || (frame[0] & 0xff) != 0xAB) {
            return;
        }
        int command = frame[4] & 0xff;
        switch (command) {
            case 0x91:
                // battery request: AB 00 05 FF 91 80 <charging> <level>
                notifyPhone(frame(0x91, 0, this.batteryLevel));
                return;
            case 0x92:
                // version request: a 20-byte status block AB 00 11 FF 92 80 <OTA 1.05> <version 30>
                // ... with the watch type (screen profile) at byte 18: 1, a 240 x 240 square screen
                notifyPhone(frame(0x92, 1, 5, 30, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0));
                return;
            case 0x31:
                // single measurement: AB 00 04 FF 31 <type> <1 start, 0 stop>; the result comes back
                // as AB 00 len FF 31 <type> <value> [<value2>] (0x0A heart rate, 0x12 blood oxygen,
                // 0x22 blood pressure)
                if (frame.length > 6 && frame[6] == 1) {
                    notifyPhone(result(frame[5] & 0xff));
                }
                return;
            case 0x32:
                // timed measurement: AB 00 04 FF 32 80 <1 start, 0 stop>; the result comes back as
                // AB 00 07 FF 32 80 <heart rate> <blood oxygen> <systolic> <diastolic>
                if (frame.length > 6 && frame[6] == 1) {
                    notifyPhone(frame(0x32, this.heartRate, this.bloodOxygen, this.systolic, this.diastolic));
                }
                return;
            case 0x93:
                // the time frame: AB 00 0D FF 93 80 <1 asks for the data stored since the last such
                // request> <year, 2 bytes> ...; answered as below, with only the sleep segments
                // stored since then
            case 0x51:
                // request for the day's data: AB 00 09 FF 51 80 00 <year - 2000> <month> <day> 00 00;
                // the steps come back as AB 00 09 FF 51 80 <steps, 3 bytes> <calories, 3 bytes> and
                // each sleep segment as AB 00 0B FF 52 80 <year - 2000> <month> <day> <hour> <minute>
                // <type> <minutes, 2 bytes>
                if (frame.length > 6 && frame[6] == (command == 0x93 ? 1 : 0)) {
                    notifyPhone(frame(0x51, this.steps >> 16, this.steps >> 8, this.steps, this.calories >> 16, this.calories >> 8, this.calories));
                    for (int[] segment : this.sleep.subList(command == 0x93 ? this.sleepSynced : 0, this.sleep.size())) {
                        notifyPhone(frame(0x52, segment[0], segment[1], segment[2], segment[3], segment[4], segment[5], segment[6] >> 8, segment[6]));
                    }
                    this.sleepSynced = command == 0x93 ? this.sleep.size() : this.sleepSynced;
                }
                return;
            default:
                return;
        }
    }

    // A measurement result: AB 00 len FF 31 type value [value2].
    private byte[] result(int type) {
        byte[] values;
        switch (type) {
            case 0x12:
                values = new byte[]{(byte) this.bloodOxygen};
                break;
            case 0x22:
                values = new byte[]{(byte) this.systolic, (byte) this.diastolic};
                break;
            default:
                values = new byte[]{(byte) this.heartRate};
                break;
        }
        byte[] result = new byte[6 + values.length];
        int length = result.length - 3;
        result[0] = (byte) 0xAB;
        result[1] = (byte) (length >> 8);
        result[2] = (byte) length;
        result[3] = (byte) 0xFF;
        result[4] = 0x31;
        result[5] = (byte) type;
        System.arraycopy(values, 0, result, 6, values.length);
        return result;
    }

    private static byte[] frame(int command, int... args) {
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

    /** Passes the shadow's callbacks on to the phone's callback through the main looper. */
    private final class Relay extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            main.post(() -> phone.onConnectionStateChange(g, status, newState));
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            main.post(() -> phone.onServicesDiscovered(g, status));
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue() == null ? new byte[0] : characteristic.getValue().clone();
            if (WEARFIT_WRITE.equals(characteristic.getUuid())) {
                written.add(value);
            }
            main.post(() -> {
                characteristic.setValue(value);
                phone.onCharacteristicWrite(g, characteristic, status);
                if (WEARFIT_WRITE.equals(characteristic.getUuid())) {
                    answer(value);
                }
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            byte[] copy = value == null ? null : Arrays.copyOf(value, value.length);
            main.post(() -> {
                if (copy != null) {
                    characteristic.setValue(copy);
                }
                phone.onCharacteristicRead(g, characteristic, status);
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // The form without the value, used by the shadow before SDK 33.
            main.post(() -> phone.onCharacteristicRead(g, characteristic, status));
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            main.post(() -> phone.onDescriptorWrite(g, descriptor, status));
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            main.post(() -> phone.onMtuChanged(g, mtu, status));
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            main.post(() -> phone.onReadRemoteRssi(g, rssi, status));
        }
    }
}
