/*
 * Bundles many small callbacks into one class, where a variant number fixed at construction picks
 * the behaviour inside each interface method. apply() reads SQLite cursors for a transport-event
 * store, returning context lists, counts, flags, single longs or joined blobs, or throws a timeout
 * error carrying the cause. i() hands out Firebase executors and registrar components, and the
 * then() methods wrap token results in finished Tasks. c() turns a QR scan result into an
 * EVENT_QR_SCANNED event on the EventBus, and sendSelectedValue splits an int into three bytes for
 * ForegroundService. The Bluetooth-device methods a, d and e do only a null check and a call on
 * the shared logger object.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import androidx.appcompat.widget.v3_2;

import events.EventBus;
import app.watchface.EventType;
import app.watchface.WatchEvent;

import c9.k_2;

import com.cyrevia.chronos.fragments.CardsFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.services.ForegroundService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ShortNames.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.ShortNames.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.ShortNames.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.ShortNames.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.ShortNames.FirebaseSessionsRegistrar;

import scanner.ScanText;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.internal.Intrinsics;

import m8.y_2;

import n6.o_2;

import q5.j_2;

import r9.q_2;

import s9.l_2;

public final class TaskCallbacks implements we.c_2, we.f_2, we.d_2, we.a_2, e.b_2, id.b_2, h5.f_2, q5.h_2, y_2, qb.e_2,
        SuccessContinuation, Continuation, r9.g_2, r9.f_2 {

    /**
     * Read by apply, d, e, i and then(Object), each of which uses its own subset of numbers. A
     * value that a method does not list falls to that method's default branch.
     */
    public final int variant;

    public TaskCallbacks(int variant) {
        this.variant = variant;
    }

    @Override
    public void a(BluetoothDevice it) {
        Intrinsics.checkNotNullParameter(it, "it");
        o_2 logger = gf.a_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        o_2.r(args);
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.variant) {
            case 12:
                SQLiteDatabase database = (SQLiteDatabase) obj;
                h5.b_2 encoding = j_2.f;
                // Finds each transport context that has at least one event row. It then turns the
                // cursor into a list by running a new TaskCallbacks with variant 16 over it.
                return (List) j_2.P(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskCallbacks(16));
            case 13:
                h5.b_2 encoding2 = j_2.f;
                // Wraps the cause in r5.a_2 and throws, so the caller never gets a value from this
                // branch.
                throw new r5.a_2("Timed out while trying to open db.", (Throwable) obj);
            case 14:
                h5.b_2 encoding3 = j_2.f;
                Cursor cursor = (Cursor) obj;
                // Returns the first column of the first row as a Long, or 0 when the cursor has no
                // rows.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : 0L;
            case 15:
                h5.b_2 encoding4 = j_2.f;
                throw new r5.a_2("Timed out while trying to acquire the lock.", (Throwable) obj);
            case 16:
                h5.b_2 encoding5 = j_2.f;
                Cursor cursor2 = (Cursor) obj;
                ArrayList contexts = new ArrayList();
                // Column 1 is backend_name, column 2 the priority number and column 3 the extras,
                // matching the SELECT order in variant 12.
                while (cursor2.moveToNext()) {
                    h.c_2 builder = k5.i_2.a();
                    builder.v(cursor2.getString(1));
                    builder.w(t5.a_2.b(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // Extras are stored as Base64 text and decoded with the default flags. A NULL
                    // column leaves the extras null rather than an empty array.
                    builder.c = string == null ? null : Base64.decode(string, 0);
                    contexts.add(builder.h());
                }
                return contexts;
            case 17:
                h5.b_2 encoding6 = j_2.f;
                // True when the query returned any row, checked without moving the cursor.
                return Boolean.valueOf(((Cursor) obj).getCount() > 0);
            case 18:
                // Advances the cursor once, so the result is true only if a first row exists.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 19:
                h5.b_2 encoding7 = j_2.f;
                Cursor cursor3 = (Cursor) obj;
                ArrayList blobs = new ArrayList();
                int totalLength = 0;
                // The first pass collects every blob and sums their lengths so the output array
                // can be sized once. For example, blobs of 3 and 5 bytes give an 8-byte result,
                // with the second blob starting at offset 3.
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    blobs.add(blob);
                    totalLength += blob.length;
                }
                byte[] joined = new byte[totalLength];
                int offset = 0;
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] chunk = (byte[]) blobs.get(i);
                    System.arraycopy(chunk, 0, joined, offset, chunk.length);
                    offset += chunk.length;
                }
                return joined;
            default:
                h5.b_2 encoding8 = j_2.f;
                Cursor cursor4 = (Cursor) obj;
                // Unlike variant 14, an empty cursor gives null instead of 0.
                return cursor4.moveToNext() ? Long.valueOf(cursor4.getLong(0)) : null;
        }
    }

    @Override
    public List b(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public void c(Object obj) {
        ScanText result = (ScanText) obj;
        int defaultType = CardsFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(result, "result");
        o_2 logger = gf.a_2.a;
        String contents = result.contents;
        Object[] args = new Object[0];
        logger.getClass();
        WatchEvent event;
        // A null scan still posts an event, flagged false with an empty string, so listeners learn
        // that the scan ended without a result.
        if (contents == null) {
            o_2.r(args);
            Object bus = EventBus.INSTANCE;
            EventType type = EventType.EVENT_QR_SCANNED;
            event = new WatchEvent(type, false, 1, "", null);
        } else {
            o_2.r(args);
            o_2.r();
            Object bus = EventBus.INSTANCE;
            EventType type = EventType.EVENT_QR_SCANNED;
            event = new WatchEvent(type, true, 1, contents, null);
        }
        // Both cases post the same event type; the boolean and the text tell success from failure.
        EventBus.post(event);
    }

    @Override
    public void d(BluetoothDevice bluetoothDevice, int status) {
        switch (this.variant) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "device");
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    return;
                }
            case 2:
                {
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "<anonymous parameter 0>");
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "<anonymous parameter 0>");
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.w(args);
                    return;
                }
        }
    }

    @Override
    public void e(BluetoothDevice bluetoothDevice) {
        switch (this.variant) {
            case 1:
                {
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "it");
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    return;
                }
            case 5:
                {
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "it");
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.n(args);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(bluetoothDevice, "it");
                    o_2 logger = gf.a_2.a;
                    Object[] args = new Object[0];
                    logger.getClass();
                    o_2.r(args);
                    return;
                }
        }
    }

    @Override
    public void f(Exception exc) {
    }

    @Override
    public void g() {
        o_2 logger = gf.a_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        o_2.r(args);
    }

    // Splits the value into its three low bytes and hands them to the service.
    public void sendSelectedValue(int value) {
        ArrayList items = UploadFragment.uploadItems;
        o_2 logger = gf.a_2.a;
        Object[] args = new Object[0];
        logger.getClass();
        o_2.r(args);
        // Bits above 23 are dropped. For example, 0x123456 gives high 18, mid 52 and low 86, and
        // 0x01123456 gives the same three bytes.
        ForegroundService.highByte = value >> 16 & 0xff;
        ForegroundService.midByte = value >> 8 & 0xff;
        ForegroundService.lowByte = value & 0xff;
        new ForegroundService();
        ForegroundService.sendUpdate();
    }

    @Override
    public Object i(v3_2 container) {
        // Variants 0 to 2 return a scheduled executor and 3 a fixed singleton. Variants 4 to 8 and
        // the default return that registrar's a(container), and 9 returns a new qb.b_2.
        switch (this.variant) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3:
                {
                    q_2 executor = ExecutorsRegistrar.a;
                    return l_2.INSTANCE;
                }
            case 4:
                return DatabaseRegistrar.a(container);
            case 5:
                return TransportRegistrar.a(container);
            case 6:
                return FirestoreRegistrar.a(container);
            case 7:
                return FirebaseInstallationsRegistrar.a(container);
            case 8:
                return FirebaseMessagingRegistrar.a(container);
            case 9:
                {
                    // Collects every qb.a_2 instance the container provides into a set for the new
                    // object.
                    Set versions = container.k(qb.a_2.class);
                    qb.c_2 registrar = qb.c_2.b;
                    // Double-checked creation: the second null check inside the lock keeps two
                    // racing threads from each making a qb.c_2, so all callers share one instance.
                    if (registrar == null) {
                        synchronized (qb.c_2.class) {
                            registrar = qb.c_2.b;
                            if (registrar == null) {
                                registrar = new qb.c_2(0);
                                qb.c_2.b = registrar;
                            }
                        }
                    }
                    return new qb.b_2(versions, registrar);
                }
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    @Override
    public Task then(Object obj) {
        // Both branches wrap k9.b_2.a of the token in a finished Task.
        switch (variant) {
            case 26:
                {
                    k9.a_2 token = (k9.a_2) obj;
                    int marker = j9.c_2.f;
                    return Tasks.forResult(k9.b_2.a(token));
                }
            default:
                return Tasks.forResult(k9.b_2.a((k9.a_2) obj));
        }
    }

    @Override
    public Object then(Task task) {
        k9.c_2 tokenResult;
        // A failed task is not rethrown. Its message and exception become a k_2 error paired with
        // a fixed string, and the result is still a completed Task.
        if (task.isSuccessful()) {
            tokenResult = k9.c_2.a((h9.b_2) task.getResult());
        } else {
            k_2 error = new k_2(task.getException().getMessage(), task.getException());
            tokenResult = new k9.c_2("eyJlcnJvciI6IlVOS05PV05fRVJST1IifQ==", error);
        }
        return Tasks.forResult(tokenResult);
    }
}
