/*
 * Holds one payload object selected by a kind tag and implements many unrelated callback
 * interfaces, casting payload to whatever type each method needs, so an instance only works for
 * the methods that match the constructor that built it. Font loading runs from createFromUris or
 * createFromFontInfo through findBestInfo's weight and italic scoring, then through a temp file
 * into Typeface.createFromFile. Other groups allocate counter ids in a WorkDatabase, store an edit
 * in static EditorFragment state and composite its preview, read a big-endian ByteBuffer, forward
 * typed field writes to a protobuf output, expose a config store, drive delayed menu tasks on a
 * Handler, and react to camera futures and overlay events. The kind value also picks branches
 * inside the menu, future and config callbacks.
 */
package app.editor.holder;

import android.content.ClipData;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.hardware.camera2.CameraAccessException;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.menu.ActionMenuView;
import app.menu.Toolbar;
import androidx.appcompat.widget.o2_2;
import androidx.appcompat.widget.p1_2;
import androidx.datastore.preferences.protobuf.g0_2;
import androidx.datastore.preferences.protobuf.l1_2;
import androidx.work.impl.WorkDatabase;

import app.ads.AdSettings;
import app.binding.HomeBinding2;
import app.camera.ConfigStore;
import app.camera.Container;
import app.camera.Dispatcher;
import app.camera.EmptyRegistry;
import app.camera.Key;
import app.camera.LazyHolder;
import app.camera.ReadyListener;
import app.watchface.SleepRecord;
import app.camera.StreamException;
import app.camera.StreamId;
import app.camera.SurfaceEntry;
import app.camera.SurfaceErrorListener;
import app.capture.CameraError;
import app.capture.ImageProxy;
import app.capture.ResultHolder;
import pd.ArrayConvertKt;
import app.completer.Completable;
import app.completer.Completer;
import app.contentinfo.ContentInfoBuilderApi31;
import app.contentinfo.ContentInfoBuilderCompat;
import app.database.Database;
import app.devices.BitmapHolder;
import app.devices.ImageFrame;
import app.dispatch.Closer;
import app.drawable.RoundedBitmapDrawable;
import app.exec.MainExecutor;
import app.executors.ExecutorProvider;
import app.fontprovider.FontInfo;
import app.fontres.FontFamilyEntry;
import app.fontres.FontFileEntry;
import app.futures.CompleterHook;
import concurrent.PendingResult;
import app.images.CloseableImage;
import app.images.ListenableHolder;
import app.images.ListenableSource;
import kotlin.jvm.internal.Intrinsics;
import app.lambdas.LambdaBlock;
import app.listeners.ToolbarListener;
import app.menu.AdLoadTask;
import app.menu.MenuCallback;
import app.menu.MenuChain;
import app.menu.MenuEntry;
import app.menu.MenuNode;
import app.menu.MenuSelection;
import c0.FileUtils;
import app.refs.ToolbarRef;
import app.services.ServiceHandle;
import app.services.ServiceLink;
import app.services.ServiceProvider;
import app.services.ServiceRegistry;
import app.sources.SourceHolder;
import a2.SqlQueryBuilder;
import app.state.WrapperHolder;
import app.tasks.CameraTask;
import app.tasks.CaptureSession;
import app.tasks.Notifier;
import app.tasks.OverlayTracker;
import app.tasks.Session;
import app.tasks.StateCodes;
import app.typeface.FontMatcher;
import app.typeface.TypefaceCompat;
import prefs.PrefsUtil;
import app.workprefs.PreferenceEntry;
import app.workprefs.PreferenceStore;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.EditorFragment;
import com.google.android.gms.internal.ads.zzbdq;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzfvc;
import com.google.android.gms.internal.ads.zzfvd;
import com.llollox.androidtoggleswitch.widgets.ToggleSwitch;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeoutException;

/**
 * Every instance carries one kind tag and one payload, and the same object may act as font loader,
 * id allocator, field writer, config view, menu callback, future callback or overlay listener.
 * Only the methods matching the constructor that set the payload can run without a
 * ClassCastException.
 */
public class TaggedHolder implements p1_2, o2_2, MenuCallback, CompleterHook, ReadyListener, Dispatcher, Completable, zzfvd{

    /**
     * Chosen by the constructor and read by the switch-based methods: 4 selects the ActionMenuView
     * branch of the menu callbacks, 6 and 7 the CameraTask and CaptureSession branches of the
     * future callbacks, and 12 the ConfigStore branch of the config methods; any other value falls
     * to each switch's default. Because it is public and not final, changing it later switches
     * branches without changing payload, so the two must still agree.
     */
    public int kind;
    /**
     * Its runtime type depends on the constructor and the kind: a ConcurrentHashMap for the font
     * family lookup, a WorkDatabase for id allocation, an EditorFragment, a ByteBuffer, a protobuf
     * output, a PendingResult, a ConfigStore, a MenuChain, a toolbar, a camera object and so on.
     * Methods cast it without checking.
     */
    public final Object payload;

    /**
     * Picks the family entry closest to style, loads it through TypefaceCompat.impl rather than
     * this object's own createFromResources, and caches a successful result under the resource uid
     * built from resources, id, file name, 0 and style. Returns null when the family has no
     * entries or loading fails; a null typeface is returned but never cached.
     */
    public Typeface createFromFontInfo(Context context, FontFamilyEntry family, Resources resources, int style) {
        FontFileEntry bestFont = (FontFileEntry) findBestInfo(family.entries, style, new ToolbarRef(this));
        if (bestFont == null) {
            return null;
        } else {
            int resourceId = bestFont.resourceId;
            String fileName = bestFont.fileName;
            Typeface result = TypefaceCompat.impl.createFromResources(context, resources, resourceId, fileName, style);
            if (result != null) {
                String resKey = TypefaceCompat.createResourceUid(resources, resourceId, fileName, 0, style);
                TypefaceCompat.typefaceCache.put(resKey, (Typeface) result);
            }

            // Reads the private native_instance field of Typeface by reflection to get its native
            // handle; if the field is missing or inaccessible the error is logged and the handle
            // stays 0, so nothing is recorded.
            long nativeFont = 0;
            if (result != null) {
                try {
                    Field f = Typeface.class.getDeclaredField("native_instance");
                    f.setAccessible(true);
                    nativeFont = ((Number) f.get(result)).longValue();
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                }
            }
            // Records the native handle to family mapping in the payload, which must be a
            // ConcurrentHashMap keyed by Long, the type the kind-18 constructor builds; a zero
            // handle means no lookup succeeded and is skipped.
            if (nativeFont != 0) {
                ((ConcurrentHashMap<Long, FontFamilyEntry>) payload).put(nativeFont, family);
            }
            return result;
        }
    }

    /**
     * Returns null for an empty array; otherwise opens only the best-matching font's content URI
     * and loads it through a temp file. An IOException while opening or loading yields null, and
     * the stream is passed to closeQuietly in finally on every path.
     */
    public Typeface createFromUris(Context context, FontInfo[] fonts, int style) {
        if (fonts.length < 1) {
            return null;
        } else {
            FontInfo bestFont = findBestFile(style, fonts);
            InputStream istr = null;
            Typeface typeface;
            try {
                istr = context.getContentResolver().openInputStream(bestFont.uri);
                typeface = createFromStream(context, istr);
                return typeface;
            } catch (IOException e) {
                typeface = null;
            } finally {
                PrefsUtil.closeQuietly(istr);
            }
            return typeface;
        }
    }

    /**
     * Typeface.createFromFile needs a file path, so the stream is first copied into a temp file. A
     * missing temp file, a failed copy or a RuntimeException while loading all give null.
     */
    public Typeface createFromStream(Context context, InputStream istr) {
        File tmpFile = PrefsUtil.createTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!PrefsUtil.copyStreamToFile(tmpFile, istr)) {
                    return null;
                }
                typeface = Typeface.createFromFile(tmpFile.getPath());
            } catch (RuntimeException e) {
                return null;
            } finally {
                // Runs on every exit once the temp file exists, including the success path, so
                // each call attempts to remove its own temp file whether loading worked or not.
                tmpFile.delete();
            }
            return typeface;
        }
    }

    /**
     * Same temp-file route as createFromStream, but the bytes come from the raw resource with the
     * given id.
     */
    public Typeface createFromResources(Context context, Resources resources, int id, String path, int style) {
        File tmpFile = PrefsUtil.createTempFile(context);
        if (tmpFile == null) {
            return null;
        } else {
            Typeface typeface;
            try {
                if (!PrefsUtil.copyResourceToFile(tmpFile, resources, id)) {
                    return null;
                }
                typeface = Typeface.createFromFile(tmpFile.getPath());
            } catch (RuntimeException e) {
                return null;
            } finally {
                tmpFile.delete();
            }
            return typeface;
        }
    }

    /**
     * Delegates to findBestInfo with a WrapperHolder matcher of tag 12 built around this holder,
     * so the weight and italic flag of each FontInfo come from that matcher.
     */
    public FontInfo findBestFile(int style, FontInfo[] fonts) {
        return (FontInfo) findBestInfo(fonts, style, new WrapperHolder(this, 12));
    }

    /**
     * Style bit 1 asks for weight 700 instead of 400 and bit 2 asks for italic. Each candidate
     * scores twice its weight distance plus 1 for an italic mismatch, so any weight difference
     * outweighs italic; the lowest score wins and ties keep the earlier entry because the
     * comparison is strict. For style 3 with candidates 600 upright, 700 upright and 400 italic
     * the scores are 201, 1 and 600, so the 700 upright font is chosen. An empty array returns
     * null.
     */
    public static Object findBestInfo(Object[] fonts, int style, FontMatcher matcher) {
        int targetWeight = (style & 1) == 0 ? 400 : 700;
        boolean targetItalic = (style & 2) != 0;
        Object bestFont = null;
        int bestScore = Integer.MAX_VALUE;

        for (Object font : fonts) {
            int weightDiff = Math.abs(matcher.weightOf(font) - targetWeight);
            int italicDiff = matcher.isItalic(font) == targetItalic ? 0 : 1;
            int score = weightDiff * 2 + italicDiff;
            if (bestFont == null || bestScore > score) {
                bestFont = font;
                bestScore = score;
            }
        }

        return bestFont;
    }


    /**
     * Returns the value stored under name, or 0 when none, and stores the next one, both inside
     * one transaction on the WorkDatabase payload so the read and the write commit together. With
     * 5 stored it returns 5 and leaves 6; on first use it returns 0 and leaves 1.
     */
    public final int nextIdFor(String name) {
        WorkDatabase db = ((WorkDatabase) payload);
        db.beginTransaction();

        int result;
        try {
            Long storedValue = PreferenceStore.of(db).getLongValue(name);
            if (storedValue != null) {
                result = storedValue.intValue();
            } else {
                result = 0;
            }

            // Wraps back to 0 once the maximum id has been handed out
            int valueId = result != Integer.MAX_VALUE ? result + 1 : 0;

            // The insert runs in its own transaction on the store's database, nested inside the
            // outer one; if it throws, neither setTransactionSuccessful call is reached and both
            // transactions end without success.
            PreferenceStore store = PreferenceStore.of(db);
            PreferenceEntry entry = new PreferenceEntry(name, valueId);
            Database storeDb = store.database;
            storeDb.checkThread();
            storeDb.beginTransaction();
            try {
                store.insertAdapter.insert(entry);
                storeDb.setTransactionSuccessful();
            } finally {
                storeDb.endTransaction();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return result;
    }

    /**
     * The class-wide lock keeps two callers in this process from reading the same counter value.
     * An id outside 0..maxId makes the stored counter restart at 1 and this call return 0: for
     * maxId 100 and a stored 101, nextIdFor returns 101, the counter is overwritten with 1, 0 is
     * returned, and the next call gets 1.
     */
    public final int nextJobSchedulerId(int maxId) {
        synchronized (TaggedHolder.class) {
            int id = nextIdFor("next_job_scheduler_id");
            if (id < 0 || id > maxId) {
                PreferenceStore store = PreferenceStore.of((WorkDatabase) payload);
                PreferenceEntry entry = new PreferenceEntry("next_job_scheduler_id", 1);
                Database storeDb = store.database;
                storeDb.checkThread();
                storeDb.beginTransaction();
                try {
                    store.insertAdapter.insert(entry);
                    storeDb.setTransactionSuccessful();
                } finally {
                    storeDb.endTransaction();
                }
                id = 0;
            }

            return id;
        }
    }

    /**
     * Publishes faceEdit as the static editor state first, then, only when the fragment has a
     * binding, composites a preview, updates the background label and panel visibility, and hands
     * the enabled items to the adapter. With no binding the state is still replaced but no view is
     * touched.
     */
    public final void applyFaceEdit(BitmapHolder faceEdit) {
        Intrinsics.checkNotNullParameter(faceEdit, "faceEdit");

        EditorFragment.editorState = faceEdit;

        EditorFragment fragment = (EditorFragment) payload;

        if (fragment.binding != null) {
            // The canvas size comes from the fragment's editorWidth and editorHeight; the
            // background and items are drawn at their own coordinates without scaling, so anything
            // outside that size is clipped.
            Bitmap screenBmp = Bitmap.createBitmap(fragment.editorWidth, fragment.editorHeight, Bitmap.Config.ARGB_8888);
            Intrinsics.checkNotNullExpressionValue(screenBmp, "createBitmap(...)");

            Bitmap mutableBmp = screenBmp.copy(Bitmap.Config.ARGB_8888, true);

            Canvas originalCanvas = new Canvas(mutableBmp);

            // The background is drawn first so items paint over it; a null image leaves the new
            // bitmap's transparent fill.
            if (EditorFragment.editorState.image != null) {
                originalCanvas.drawBitmap(EditorFragment.editorState.image, 0.0F, 0.0F, null);
            }

            // hasPair limits kind-23 items to the first enabled one; the three counters count
            // enabled items of kinds 269, 525 and 781 in list order.
            boolean hasPair = false;
            int count269 = 0;
            int count525 = 0;
            int count781 = 0;

            int i = 0;
            int size = EditorFragment.editorState.items.size();

            while (i < size) {
                // Disabled items are skipped entirely, so they neither draw nor advance any
                // counter.
                if (((ImageFrame) EditorFragment.editorState.items.get(i)).state.isEnabled()) {
                    if (((ImageFrame) EditorFragment.editorState.items.get(i)).kind == 23) {
                        // A second or later enabled kind-23 item is skipped; the continue needs
                        // its own ++i because the increment at the loop's end is bypassed.
                        if (hasPair) {
                            ++i;
                            continue;
                        }

                        hasPair = true;
                    }

                    // Kinds 269, 525 and 781 are drawn only at one specific occurrence
                    if ((((ImageFrame) EditorFragment.editorState.items.get(i)).kind != 269 || ++count269 == 2)
                            && (((ImageFrame) EditorFragment.editorState.items.get(i)).kind != 525 || ++count525 == 15)
                            && (((ImageFrame) EditorFragment.editorState.items.get(i)).kind != 781 || ++count781 == 7)) {
                        // Because || stops early, a counter only advances for an item of its own
                        // kind. With three enabled kind-269 items the counter goes 1, 2, 3 and
                        // only the second is drawn; likewise only the 15th kind-525 and the 7th
                        // kind-781 items are drawn, while enabled items of other kinds draw unless
                        // they are a repeat kind 23.
                        originalCanvas.drawBitmap(((ImageFrame) EditorFragment.editorState.items.get(i)).bitmap, ((ImageFrame) EditorFragment.editorState.items.get(i)).position.x(), ((ImageFrame) EditorFragment.editorState.items.get(i)).position.y(), null);
                    }
                }

                ++i;
            }

            // The composite is shown through a RoundedBitmapDrawable built with the fragment's
            // resources.
            Resources res = fragment.requireContext().getResources();
            RoundedBitmapDrawable outImg = new RoundedBitmapDrawable(res, mutableBmp);

            if (fragment.binding != null) {
                ImageView previewImage = (ImageView) ((HomeBinding2) fragment.binding).spinnerView;
                if (previewImage != null) {
                    previewImage.setImageDrawable(outImg);
                }
            }

            if (fragment.binding != null) {
                ToggleSwitch modeSwitch = (ToggleSwitch) ((HomeBinding2) fragment.binding).labelText;
                if (modeSwitch != null) {
                    // Moves the mode toggle to position 1 each time an edit is applied.
                    modeSwitch.setCheckedPosition(1);
                }
            }

            // With a background the label shows its size and spinnerHolder becomes visible;
            // without one the label shows the no-background text and the holder becomes INVISIBLE,
            // which keeps its layout space, unlike GONE.
            if (EditorFragment.editorState.image != null) {
                TextView backgroundLabel;
                if (fragment.binding != null) {
                    backgroundLabel = ((HomeBinding2) fragment.binding).subtitleText;
                } else {
                    backgroundLabel = null;
                }

                if (backgroundLabel != null) {
                    // The loader keeps the background width in bounds.left and its height in bounds.top; for
                    // example, 240 by 280 appends "240x280" after the label text.
                    backgroundLabel.setText(fragment.getString(R.string.editor_background) + ": " + EditorFragment.editorState.bounds.left + "x" + EditorFragment.editorState.bounds.top);
                }

                View backgroundView;
                if (fragment.binding != null) {
                    backgroundView = ((HomeBinding2) fragment.binding).spinnerHolder;
                } else {
                    backgroundView = null;
                }

                if (backgroundView != null) {
                    backgroundView.setVisibility(View.VISIBLE);
                }
            } else {
                TextView backgroundLabel;
                if (fragment.binding != null) {
                    backgroundLabel = ((HomeBinding2) fragment.binding).subtitleText;
                } else {
                    backgroundLabel = null;
                }

                if (backgroundLabel != null) {
                    backgroundLabel.setText(fragment.getString(R.string.editor_no_background));
                }

                View backgroundView;
                if (fragment.binding != null) {
                    backgroundView = ((HomeBinding2) fragment.binding).spinnerHolder;
                } else {
                    backgroundView = null;
                }

                if (backgroundView != null) {
                    backgroundView.setVisibility(View.INVISIBLE);
                }
            }

            // Reveals the toggle, switch and detail row, and hides the progress bar with GONE so
            // it no longer takes layout space.
            View panelView;
            if (fragment.binding != null) {
                panelView = (ToggleSwitch) ((HomeBinding2) fragment.binding).labelText;
            } else {
                panelView = null;
            }

            if (panelView != null) {
                panelView.setVisibility(View.VISIBLE);
            }

            if (fragment.binding != null) {
                panelView = ((HomeBinding2) fragment.binding).switchView;
            } else {
                panelView = null;
            }

            if (panelView != null) {
                panelView.setVisibility(View.VISIBLE);
            }

            if (fragment.binding != null) {
                panelView = ((HomeBinding2) fragment.binding).detailRow;
            } else {
                panelView = null;
            }

            if (panelView != null) {
                panelView.setVisibility(View.VISIBLE);
            }

            if (fragment.binding != null) {
                panelView = (ProgressBar) ((HomeBinding2) fragment.binding).progressView;
            } else {
                panelView = null;
            }

            if (panelView != null) {
                panelView.setVisibility(View.GONE);
            }

            // With grouping on, enabled items are reduced to the first one seen for each group,
            // keeping list order; HashSet.add returns false for a repeated key. Otherwise every
            // enabled item is listed. The kind rules used for drawing do not apply to this list.
            ArrayList displayList;
            if (fragment.groupEnabled) {
                Iterable items = EditorFragment.editorState.items;
                ArrayList enabledItems = new ArrayList<>();

                for (Object element : items) {
                    if (((ImageFrame) element).state.isEnabled()) {
                        enabledItems.add(element);
                    }
                }

                HashSet seenKeys = new HashSet<>();
                ArrayList uniqueItems = new ArrayList<>();

                for (Object element : enabledItems) {
                    if (seenKeys.add(((ImageFrame) element).group)) {
                        uniqueItems.add(element);
                    }
                }

                displayList = new ArrayList<>();
                ArrayConvertKt.toCollection(uniqueItems, displayList);
            } else {
                Iterable items = EditorFragment.editorState.items;
                ArrayList enabledItems = new ArrayList<>();

                for (Object element : items) {
                    if (((ImageFrame) element).state.isEnabled()) {
                        enabledItems.add(element);
                    }
                }

                displayList = new ArrayList<>();
                ArrayConvertKt.toCollection(enabledItems, displayList);
            }

            // Stored statically as well as given to the adapter, so other code reading
            // EditorFragment.displayItems sees the list just passed to the adapter.
            EditorFragment.displayItems = displayList;
            fragment.adapter.replaceItems(EditorFragment.displayItems);
        }
    }

    /**
     * Reads four bytes at the current position in the buffer's byte order, big-endian after the
     * kind-23 constructor, and widens them as unsigned: bytes 80 00 00 00 give getInt -2147483648,
     * which the mask turns into 2147483648. Advances the position by 4 and throws
     * BufferUnderflowException if fewer bytes remain.
     */
    public final long readUnsignedInt() {
        return ((ByteBuffer) payload).getInt() & 0xffffffffL;
    }

    /**
     * Calls position through Buffer so the call binds to Buffer.position(int), which every runtime
     * has, rather than the ByteBuffer override added in Java 9. A negative count moves backwards;
     * a target below 0 or past the limit throws IllegalArgumentException.
     */
    public final void skip(int count) {
        ByteBuffer buffer = (ByteBuffer) payload;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    /**
     * getAndSet(null) takes and clears the pending value in one step, so several updates since the
     * last call collapse into one check. refresh runs only when a pending value exists and differs
     * from currentValue, and holding the lock on the pending holder serializes concurrent callers.
     */
    public final void refreshIfChanged() {
        ResultHolder holder = (ResultHolder) payload;
        synchronized (holder.pendingValue) {
            Integer pending = (Integer) holder.pendingValue.getAndSet(null);
            if (pending != null && pending.intValue() != holder.currentValue()) {
                holder.refresh();
            }
        }
    }

    /**
     * The field writers from here on forward to the output held in payload, which the kind-21
     * constructor links back to this holder. Several share one underlying call: writeEnum and
     * writeInt32, writeFixed32 and writeSFixed32, writeFixed64 and writeSFixed64, and writeInt64
     * and writeUInt64.
     */
    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).G(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, androidx.datastore.preferences.protobuf.k_2 value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).I(fieldNumber, value);
    }

    /**
     * Writes the IEEE 754 bit pattern through the same call as writeFixed64; raw bits keep NaN
     * payloads unchanged.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) payload;
        output.getClass();
        output.M(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).O(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).K(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).M(fieldNumber, value);
    }

    /**
     * Same approach as writeDouble, sending the 32-bit pattern through writeFixed32's call; here
     * the value comes before the field number in the parameter list.
     */
    public final void writeFloat(float value, int fieldNumber) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) payload;
        output.getClass();
        output.K(fieldNumber, Float.floatToRawIntBits(value));
    }

    /**
     * Between the two tag writes, the message and output.c are passed to schema.d; output.c is the
     * holder the kind-21 constructor stored on the output.
     */
    public final void writeGroup(int fieldNumber, l1_2 schema, Object value) throws IOException {
        androidx.datastore.preferences.protobuf.q_2 output = (androidx.datastore.preferences.protobuf.q_2) payload;
        androidx.datastore.preferences.protobuf.b_2 message = (androidx.datastore.preferences.protobuf.b_2) value;
        // Start-group and end-group tags around the nested message
        output.U(fieldNumber, 3);
        schema.d(message, output.c);
        output.U(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).O(fieldNumber, value);
    }

    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).X(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, l1_2 schema, Object value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).Q(fieldNumber, (androidx.datastore.preferences.protobuf.b_2) value, schema);
    }

    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).K(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).M(fieldNumber, value);
    }

    /**
     * Maps signed values to small unsigned ones: 0 to 0, -1 to 1, 1 to 2, -2 to 3, since value >>
     * 31 is all ones for negatives and value << 1 drops the sign bit.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // ZigZag encoding
        ((androidx.datastore.preferences.protobuf.q_2) payload).V(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * The same mapping on 64 bits using >> 63; for -3 the result is 5.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // ZigZag encoding
        ((androidx.datastore.preferences.protobuf.q_2) payload).X(fieldNumber, value >> 63 ^ value << 1);
    }

    /**
     * Passes the bits as they are, so a negative int goes through without the zigzag mapping used
     * by writeSInt32.
     */
    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).V(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((androidx.datastore.preferences.protobuf.q_2) payload).X(fieldNumber, value);
    }

    /**
     * Binds the completer to the pending result exactly once; a second call fails the state check
     * with the given message. The returned string labels the future with this holder's toString.
     */
    @Override
    public final Object attachCompleter(Completer completer) {
        PendingResult pending = (PendingResult) this.payload;
        PrefsUtil.checkState("The result can only set once!", pending.completer == null);
        pending.completer = completer;
        return "ListFuture[" + this + "]";
    }

    /**
     * Every config query goes through getConfig, so case 12 and the default branch run the same
     * code; what differs is whether getConfig returns the ConfigStore payload or
     * EmptyRegistry.EMPTY.
     */
    @Override
    public final Object retrieveOptionOrDefault(Key owner, Object defaultValue) {
        switch (kind) {
            case 12:
                return (getConfig().retrieveOptionOrDefault(owner, defaultValue));
            default:
                return getConfig().retrieveOptionOrDefault(owner, defaultValue);
        }
    }

    @Override
    public final SleepRecord getOptionPriority(Key owner) {
        switch (kind) {
            case 12:
                return (getConfig().getOptionPriority(owner));
            default:
                return getConfig().getOptionPriority(owner);
        }
    }

    @Override
    public final ConfigStore getConfig() {
        switch (kind) {
            case 12:
                return ((ConfigStore) this.payload);
            default:
                return EmptyRegistry.EMPTY;
        }
    }

    @Override
    public final Set getPriorities(Key keys) {
        switch (kind) {
            case 12:
                return (getConfig().getPriorities(keys));
            default:
                return getConfig().getPriorities(keys);
        }
    }

    @Override
    public final Object retrieveOption(Key owner) {
        switch (kind) {
            case 12:
                return (getConfig().retrieveOption(owner));
            default:
                return getConfig().retrieveOption(owner);
        }
    }

    @Override
    public final Object retrieveOptionWithPriority(Key o, SleepRecord priority) {
        switch (kind) {
            case 12:
                return (getConfig().retrieveOptionWithPriority(o, priority));
            default:
                return getConfig().retrieveOptionWithPriority(o, priority);
        }
    }

    @Override
    public final boolean containsOption(Key owner) {
        switch (kind) {
            case 12:
                return (getConfig().containsOption(owner));
            default:
                return getConfig().containsOption(owner);
        }
    }

    @Override
    public final Set listOptions() {
        switch (kind) {
            case 12:
                return (getConfig().listOptions());
            default:
                return getConfig().listOptions();
        }
    }

    /**
     * Passes this holder, not the underlying store, to SqlQueryBuilder.dispatchOptions along with
     * the callback.
     */
    @Override
    public final void forEachOption(Notifier callback) {
        switch (kind) {
            case 12:
                SqlQueryBuilder.dispatchOptions(this, callback);
                return;
            default:
                SqlQueryBuilder.dispatchOptions(this, callback);
                return;
        }
    }

    @Override
    public final void j(MenuNode menu, MenuSelection imageItem) {
        MenuChain chain = (MenuChain) payload;
        Handler handler = chain.handler;
        handler.removeCallbacksAndMessages(null);

        int index = -1;
        for (int i = 0, size = chain.showingMenus.size(); i < size; ++i) {
            if (menu == ((MenuEntry) chain.showingMenus.get(i)).menu) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            ++index;
            MenuEntry nextItem = null;
            if (index < chain.showingMenus.size()) {
                nextItem = (MenuEntry) chain.showingMenus.get(index);
            }
            AdLoadTask nextTask = new AdLoadTask(this, nextItem, imageItem, menu, 0);

            long delay = 200L;

            long upTimeMs = SystemClock.uptimeMillis();
            long postTime = upTimeMs + delay;
            chain.handler.postAtTime(nextTask, menu, postTime);
        }
    }

    @Override
    public final void onMenuModeChange(MenuNode menu) {
        switch (this.kind) {
            case 4:
                MenuCallback callback = ((ActionMenuView) payload).r0;
                if (callback != null) {
                    callback.onMenuModeChange(menu);
                }
                return;

            default:
                Toolbar toolbar = (Toolbar) payload;
                androidx.appcompat.widget.o_2 presenter = toolbar.a.p0;
                if (!(presenter != null && presenter.f())) {
                    for (ToolbarListener listener : (CopyOnWriteArrayList<ToolbarListener>) toolbar.C0.c) {
                        listener.manager.prepareMenu();
                    }
                }
                return;
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuNode menu, MenuItem menuItem) {
        int i = this.kind;
        Object target = this.payload;
        boolean handled = false;

        switch (i) {
            case 4:
                androidx.appcompat.widget.r_2 listener = ((ActionMenuView) target).w0;
                if (listener != null) {
                    ToolbarRef ref = (ToolbarRef) listener;
                    boolean selected;
                    if (((Toolbar) ref.target).C0.r()) {
                        selected = true;
                    } else {
                        ((Toolbar) ref.target).getClass();
                        selected = false;
                    }
                    if (selected) {
                        handled = true;
                    }
                }

                return handled;
            default:
                ((Toolbar) target).getClass();
                return false;
        }
    }

    @Override
    public final void I(MenuNode menu, MenuItem imageItem) {
        MenuChain chain = (MenuChain) payload;
        Handler handler = chain.handler;
        handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onSuccess(Object r) {
        switch (this.kind){
            case 6:
                Void unused = (Void) r;
                resetIfDisconnected();
                return;
            case 7:
                Void unused1 = (Void) r;
                resetIfDisconnected();
                return;
            default:
                ImageProxy image = (ImageProxy) r;
                image.getClass();
                ListenableHolder source = (ListenableHolder) (ListenableSource) ((SourceHolder) payload).source;
                if (source.closed.get()) {
                    ((CloseableImage) image).close();
                } else {
                    source.submit(new LambdaBlock(24, source, image), new Closer(image, 14));
                }
                return;
        }
    }

    /**
     * Acts only for kind 6, moving the camera task to state 5 when its availability status is 2
     * and its state is 4; kind 7 and any other kind return without change.
     */
    public final void resetIfDisconnected() {
        switch (kind){
            case 6:
                if ((((CameraTask) payload).availability.status == 2) && (((CameraTask) payload).state == 4)) {
                    ((CameraTask) payload).changeState(5);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        switch (this.kind){
            case 6:
                if ((t instanceof StreamException)) {
                    SurfaceEntry matchingUseCase = null;

                    CameraTask task = ((CameraTask) payload);

                    StreamId streamId = ((StreamException) t).surface;

                    for (SurfaceEntry entry : (Collection<SurfaceEntry>) task.attachState.getAttachedConfigs()) {
                        if (entry.getSurfaces().contains(streamId)) {
                            matchingUseCase = entry;
                            break;
                        }
                    }

                    if (matchingUseCase != null) {
                        CameraTask task1 = ((CameraTask) payload);

                        task1.getClass();
                        MainExecutor executor = ExecutorProvider.mainThread();

                        List errorListeners = matchingUseCase.errorListeners;
                        if (!errorListeners.isEmpty()) {
                            SurfaceErrorListener listener = (SurfaceErrorListener) errorListeners.get(0);

                            // The new Throwable records the current stack in the debug log without
                            // being thrown.
                            task1.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new LambdaBlock(8, listener, matchingUseCase));
                        }
                    }
                } else if ((t instanceof CancellationException)) {
                    ((CameraTask) payload).debugLog("Unable to configure camera cancelled", null);
                } else {
                    if ((((CameraTask) payload).state == 4)) {
                        ((CameraTask) payload).changeStateWithError(4, new CameraError(4, t), true);
                    }

                    if ((t instanceof CameraAccessException)) {
                        ((CameraTask) payload).debugLog("Unable to configure camera due to " + t.getMessage(), null);
                    } else {
                        if ((t instanceof TimeoutException)) {
                            androidx.camera.extensions.internal.sessionprocessor.f_2.e("Camera2CameraImpl", "Unable to configure camera " + ((CameraTask) payload).cameraInfo.cameraId + ", timeout!");
                        }
                    }
                }
                return;
            case 7:
                // The session is stopped under the lock in every case; it is released only when
                // the state index is 3, 5 or 6 and the failure is not a cancellation.
                synchronized (((CaptureSession) payload).lock) {
                    ((Session) ((CaptureSession) payload).sessionHolder.session).stop();
                    int stateIndex = StateCodes.indexOf(((CaptureSession) payload).state);

                    if ((stateIndex == 3 || stateIndex == 5 || stateIndex == 6) && !(t instanceof CancellationException)) {
                        androidx.camera.extensions.internal.sessionprocessor.f_2.v("CaptureSession", "Opening session with fail ".concat(StateCodes.nameOf(((CaptureSession) payload).state)), t);
                        ((CaptureSession) payload).release();
                    }
                }
                return;
            default:
                // Any other kind only logs the failure.
                androidx.camera.extensions.internal.sessionprocessor.f_2.v("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
                return;
        }
    }

    @Override
    public final void zza(zzfvc event) {
        OverlayTracker tracker = (OverlayTracker) payload;
        tracker.getClass();
        if (!TextUtils.isEmpty(event.zzb())) {
            zzbdq flag = zzbdz.zzlg;
            if (!(Boolean) AdSettings.instance.flags.zza(flag)) {
                tracker.token = event.zzb();
            }
        }
        String eventName;
        switch (event.zza()) {
            case 8152:
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                eventName = "onLMDOverlayClose";
                break;
            case 8157:
                tracker.token = null;
                tracker.details = null;
                tracker.active = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap params = new HashMap<>();
                    params.put("error", String.valueOf(event.zza()));
                    tracker.reportEventWithParams("onLMDOverlayFailedToOpen", params);
                    return;
                }
            default:
                return;
        }
        tracker.reportEvent(eventName);
    }

    /**
     * Looks up ServiceLink in the container once, at construction, and keeps it as the kind-10
     * payload.
     */
    public TaggedHolder(Container container) {
        super();
        this.kind = 10;
        Object val = container.get(ServiceLink.class);
        this.payload = ((ServiceLink) val);
    }

    public TaggedHolder(Object payload, int i) {
        this.kind = i;
        this.payload = payload;
    }

    /**
     * Sets the caller's buffer to big-endian, which readUnsignedInt relies on; the order change
     * stays on the buffer itself.
     */
    public TaggedHolder(final ByteBuffer buffer) {
        this.kind = 23;
        this.payload = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Rejects a null output with NullPointerException and stores this holder in output.c, the
     * value writeGroup later passes to schema.d.
     */
    public TaggedHolder(androidx.datastore.preferences.protobuf.q_2 output) {
        this.kind = 21;
        Charset charset = g0_2.a;
        if (output != null) {
            this.payload = output;
            output.c = this;
            return;
        }
        throw new NullPointerException("output");
    }

    public TaggedHolder(c0.FileUtils viewParam) {
        this.kind = 17;
        this.payload = viewParam;
    }

    /**
     * API 31 and above get ContentInfoBuilderApi31, older versions the compat builder, both given
     * the clip and flags.
     */
    public TaggedHolder(ClipData clipData, int flags) {
        this.kind = 19;
        Object builder;
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ContentInfoBuilderApi31(clipData, flags);
        } else {
            builder = new ContentInfoBuilderCompat(clipData, flags);
        }
        this.payload = builder;
    }

    /**
     * Builds the payload per kind: 9 and 11 fetch ServiceHandle and ServiceProvider from
     * ServiceRegistry, 14 a LazyHolder on a new lock, 18 the ConcurrentHashMap type that
     * createFromFontInfo expects, 24 a LinkedHashMap, 27 the result of FileUtils.createHandler
     * with the main looper, and any other value an empty ArrayDeque.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        if(i != 9){
            if(i != 11){
                if(i != 14){
                    if(i != 18){
                        if(i != 24){
                            if(i != 27){
                                this.payload = new ArrayDeque<>();
                            } else {
                                Looper looper = Looper.getMainLooper();
                                this.payload = FileUtils.createHandler(looper);
                            }
                        } else {
                            this.payload = new LinkedHashMap<>();
                        }
                    } else {
                        this.payload = new ConcurrentHashMap<>();
                    }
                } else {
                    Object lock = new Object();
                    this.payload = new LazyHolder(lock);
                }
            } else {
                this.payload = (ServiceProvider) ServiceRegistry.get(ServiceProvider.class);
            }
        } else {
            this.payload = (ServiceHandle) ServiceRegistry.get(ServiceHandle.class);
        }
    }
}
