/*
 * Receives the result of one of two dial lookups, chosen by mode. Mode 0 takes a data snapshot and
 * rebuilds UploadFragment.archivedFaces from its children, each marked as archived. It then writes
 * the same records as a JSON array to dials-ex.cje in the app's files directory. Any other mode
 * takes an HTTP result. A missing result or a status other than 200 posts an error runnable to the
 * UI thread and, when a verification is pending, a not-found alert on the event bus. A 200 reply
 * with success true is saved to file and loaded into the online list, then a UI refresh is queued.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.UploadFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

public final class UploadResultHandler extends Lambda implements Function1 {

    public final int mode;

    public final UploadFragment fragment;

    public final Context context;

    public UploadResultHandler(int mode, Context context, UploadFragment fragment) {
        super(1);
        this.mode = mode;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {

        Unit unit = Unit.INSTANCE;
        switch (this.mode) {

            // Archived dials: rebuild the list from the snapshot and cache it as JSON
            case 0: {
                // Each child of the snapshot becomes one archived UploadItem; the list is cleared
                // first, so a repeated result replaces the archived faces instead of adding to
                // them.
                ga.a_2 dataSnapshot = (ga.a_2) obj;
                n6.o_2 logger = gf.a_2.a;

                Object[] objArr = new Object[0];

                logger.getClass();

                n6.o_2.r(objArr);

                UploadFragment.archivedFaces.clear();
                wb.o_2 jSONArray = new wb.o_2();

                for (ga.a_2 snapshot : (Iterable<ga.a_2>) dataSnapshot.c()) {
                    String name = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "name");
                    String description = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "description");
                    // Values arrive as objects and are turned into text before parsing. Size is
                    // parsed as a long and narrowed by the cast, so a value beyond int range is
                    // cut down rather than rejected. A non-numeric field throws out of invoke.
                    int size = (int) Long.parseLong(String.valueOf(snapshot.a("size").d()));
                    int width = Integer.parseInt(String.valueOf(snapshot.a("width").d()));
                    int height = Integer.parseInt(String.valueOf(snapshot.a("height").d()));
                    p1.Dimension dimension = new p1.Dimension(width, height, 1);
                    int style = Integer.parseInt(String.valueOf(snapshot.a("style").d()));
                    // Only a type of exactly 1 sets the flag; 0, 2 or any other number leaves it
                    // false.
                    boolean typeFlag = Integer.parseInt(String.valueOf(snapshot.a("type").d())) == 1;
                    String md5 = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "md5");
                    String author = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "author");
                    String watches = com.google.android.gms.internal.firebase_auth_api.a_2.i(snapshot, "watches");
                    app.watchface.UploadItem uploadItem = new app.watchface.UploadItem(name, description, size, dimension, style, typeFlag, md5, author, watches);
                    uploadItem.archived = true;
                    UploadFragment.archivedFaces.add(uploadItem);
                    // The JSON copy is rebuilt from the item's fields with the same keys as the
                    // snapshot, storing type back as 1 or 0.
                    wb.s_2 jSONObject = new wb.s_2();
                    jSONObject.n("name", uploadItem.name);
                    jSONObject.n("description", uploadItem.description);
                    jSONObject.m("type", uploadItem.typeFlag ? 1 : 0);
                    jSONObject.m("style", uploadItem.style);
                    p1.Dimension itemDimension = uploadItem.dimension;
                    jSONObject.m("width", itemDimension.getWidth());
                    jSONObject.m("height", itemDimension.getHeight());
                    jSONObject.m("size", uploadItem.fileSize);
                    jSONObject.n("author", uploadItem.author);
                    jSONObject.n("watches", uploadItem.watches);
                    jSONObject.n("md5", uploadItem.md5);
                    jSONArray.a.add(jSONObject);

                    n6.o_2 logger2 = gf.a_2.a;

                    ArrayList arrayList = UploadFragment.archivedFaces;
                    arrayList.size();

                    Object[] objArr2 = new Object[0];

                    logger2.getClass();

                    n6.o_2.r(objArr2);
                }
                wb.p_2 dials = jSONArray;
                UploadFragment uploadFragment = this.fragment;
                Context context = this.context;
                uploadFragment.getClass();
                try {
                    // A failure while writing the file is caught and ignored; archivedFaces has
                    // already been rebuilt either way.
                    File file = new File(context.getFilesDir(), "dials-ex.cje");
                    String json = dials.toString();

                    c0.q_2.m0(file, df.a_2.n(json));
                } catch (Exception unused) {
                }

                return unit;
            }

            // Online dials: parse the server response and refresh the list
            default: {
                app.converters.HttpResult httpResult = (app.converters.HttpResult) obj;

                n6.o_2 logger3 = gf.a_2.a;

                Objects.toString(httpResult);

                Object[] objArr3 = new Object[0];

                logger3.getClass();

                n6.o_2.r(objArr3);

                Unit unit2 = Unit.INSTANCE;

                // A null result and any status other than 200, such as 404 or 500, take the same
                // error path.
                if (httpResult == null || httpResult.a.d != 200) {
                    if (this.fragment.binding != null) {
                        Activity activity = this.fragment.p();
                        if (activity != null) {

                            // The error display needs both the binding and an attached activity;
                            // without either, no message is posted.
                            activity.runOnUiThread(new o0.ReminderTaskShim(20, this.fragment, httpResult));
                        }
                    }

                    // The flag is cleared before posting, so each pending verification produces at
                    // most one not-found alert.
                    if (UploadFragment.verificationPending) {
                        UploadFragment.verificationPending = false;
                        Object listeners = events.EventBus.listeners;
                        events.EventBus.post(new app.watchface.WatchEvent(app.watchface.EventType.EVENT_ALERT, true, 0, this.fragment.w(R.string.watchface_not_found), null));
                    }
                } else {
                    try {
                        ResponseBody body = (ResponseBody) httpResult.b;
                        wb.n_2 parser = new wb.n_2();
                        String bodyText;
                        // The body is closed after reading even if reading throws; a null body
                        // yields null text, which is what the parser then receives.
                        try (ResponseBody closingBody = body) {
                            bodyText = closingBody == null ? null : kotlin.io.TextStreamsKt.readText(closingBody.charStream());
                        }
                        n6.o_2.w();
                        wb.p_2 element = (wb.p_2) parser.a(bodyText);
                        wb.s_2 response = element.g();
                        // Only a reply whose success field is true changes anything; any other
                        // reply is parsed and then dropped.
                        if (response.r("success").a()) {

                            wb.o_2 dials = response.r("data").f();
                            this.fragment.getClass();
                            UploadFragment.saveDialsFile(this.context, dials);

                            // The count is taken before loadOnlineFaces changes the list, so
                            // UploadTask receives the size from before this load.
                            int previousCount = UploadFragment.onlineFaces.size();
                            this.fragment.loadOnlineFaces(this.context, dials);
                            if (this.fragment.binding != null) {
                                Activity activity2 = this.fragment.p();
                                if (activity2 != null) {

                                    activity2.runOnUiThread(new app.upload.UploadTask(previousCount, this.context, this.fragment));
                                }
                            }
                        }
                    } catch (Exception unused2) {

                        // Any read or parse error lands here, including a missing field, and
                        // leaves the file and lists as they stood when the error occurred.
                        n6.o_2 logger5 = gf.a_2.a;

                        logger5.getClass();
                        n6.o_2.q();
                    }
                }
                return unit2;
            }
        }
    }
}
