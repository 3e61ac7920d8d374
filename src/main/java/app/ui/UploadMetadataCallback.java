/*
 * Second step of the developer upload chain. When invoked, it sets the status text to
 * image_upload_ok and builds a ten-key record describing the uploaded file. It keeps an UploadItem
 * copy in resultHolder and submits the record as a single update, whose task result goes on to
 * ConfigUploadHandler. Before submitting, each key is checked against reserved child names, and no
 * path may be an ancestor of another, so a bad key throws and nothing is submitted.
 */
package app.ui;

import android.content.Context;
import android.widget.TextView;

import app.chronos.callbacks.SuccessCallbackAdapter;
import app.watchface.ComparisonState;
import app.watchface.DeveloperDialImage;
import app.watchface.UploadItem;
import com.cyrevia.chronos.R;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.google.android.gms.tasks.Task;
import p1.Dimension;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class UploadMetadataCallback extends Lambda implements Function1 {
    public final TextView statusText;
    public final DeveloperFragment fragment;
    public final String name;
    public final String description;
    public final ComparisonState fileInfo;
    public final Long size;
    public final String watches;
    public final DeveloperDialImage md5Holder;
    public final be.o_2 resultHolder;
    public final ga.d_2 database;
    public final ga.d_2 database2;
    public final Context context;
    public final be.o_2 resultHolder2;

    public UploadMetadataCallback(final TextView statusText, final DeveloperFragment fragment, final String name, final String description, final ComparisonState fileInfo, final Long size, final String watches, final DeveloperDialImage md5Holder, final be.o_2 resultHolder, final ga.d_2 database, final ga.d_2 database2, final Context context, final be.o_2 resultHolder2) {
        super(1);
        this.statusText = statusText;
        this.fragment = fragment;
        this.name = name;
        this.description = description;
        this.fileInfo = fileInfo;
        this.size = size;
        this.watches = watches;
        this.md5Holder = md5Holder;
        this.resultHolder = resultHolder;
        this.database = database;
        this.database2 = database2;
        this.context = context;
        this.resultHolder2 = resultHolder2;
    }


    @Override
    public final Object invoke(final Object snapshot) {
        final DeveloperFragment fragment = this.fragment;
        this.statusText.setText((CharSequence) fragment.w(R.string.image_upload_ok));
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("name", this.name);
        map.put("description", this.description);
        // Kind 0 maps to type 1 and any other kind to 2; the same test gives the UploadItem
        // boolean below.
        map.put("type", this.fileInfo.kind == 0 ? 1 : 2);
        map.put("style", 1);
        final Dimension dimension = this.fileInfo.dimension;
        map.put("width", dimension.getWidth());
        map.put("height", dimension.getHeight());
        final Long size = this.size;
        // A null size is written as 0 rather than left out, so the record always has all ten keys.
        map.put("size", (size != null) ? size.longValue() : 0L);
        map.put("author", fragment.username);
        map.put("watches", this.watches);
        map.put("md5", this.md5Holder.md5);
        final String md5 = this.md5Holder.md5;
        final String author = fragment.username;
        final String watches = this.watches;
        // The item stores size through an int cast, so a size above 2147483647 wraps while the map
        // keeps the full long; its Dimension is rebuilt with a third argument of 1.
        final UploadItem item = new UploadItem(this.name, this.description, size != null ? (int) size.longValue() : 0, new Dimension(dimension.getWidth(), dimension.getHeight(), 1), 1, (this.fileInfo.kind == 0 ? 1 : 2) == 1, md5, author, watches);
        // resultHolder is later passed to ConfigUploadHandler, and it is filled here before the
        // update starts.
        this.resultHolder.a = item;

        // Validate the values and write them as one multi-path update under the md5 key
        final y9.j_2 reference = this.database.i(md5);
        final Object converted = pa.b_2.f(map);
        oa.l_2.c(converted instanceof Map);
        final Map values = (Map) converted;
        final la.g_2 basePath = (la.g_2) reference.c;
        // A TreeMap keeps the child paths sorted, which the ancestor check below needs because it
        // compares only neighbouring paths.
        final TreeMap updates = new TreeMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            final la.g_2 childPath = new la.g_2((String) entry.getKey());
            final Object value = entry.getValue();
            final la.g_2 fullPath = basePath.b(childPath);
            new v5.d_2(fullPath).g(value);
            final String childName;
            if (!childPath.isEmpty()) {
                childName = childPath.h().a;
            } else {
                childName = "";
            }
            // None of the ten keys put above is .sv or .value, so this throw fires only if the map
            // gains such a key.
            if (childName.equals(".sv") || childName.equals(".value")) {
                throw new ga.c_2("Path '" + childPath + "' contains disallowed child name: " + childName);
            }
            // A .priority child takes a separate conversion, and every other key goes through the
            // general one.
            final ta.t_2 node = childName.equals(".priority") ? c0.q_2.P(childPath, value) : q9.k_2.a(value);
            oa.m_2.b(value);
            updates.put(childPath, node);
        }
        la.g_2 previous = null;
        for (la.g_2 path : (Set<la.g_2>) updates.keySet()) {
            // Each path must sort strictly after the one before it; if paths a and a/b end up
            // adjacent, the second test throws because a is an ancestor.
            oa.l_2.c(previous == null || previous.f(path) < 0);
            if (previous != null && previous.g(path)) {
                throw new ga.c_2("Path '" + previous + "' is an ancestor of '" + path + "' in an update.");
            }
            previous = path;
        }
        final la.a_2 merge = la.a_2.h(updates);
        final oa.f_2 completion = oa.l_2.h();
        ((la.s_2) reference.b).p(new m.g_2(reference, merge, completion, values, 16));

        // Listeners attach to the completion's task after the update is queued. Success goes to
        // ConfigUploadHandler through SuccessCallbackAdapter code 18, and failure goes to
        // DeveloperFailureListener code 2 on the same status view.
        final Task task = (Task) completion.a;
        final ConfigUploadHandler handler = new ConfigUploadHandler(this.statusText, fragment, this.database2, this.md5Holder, this.fileInfo, this.resultHolder, this.context, this.resultHolder2);
        final TextView statusView = this.statusText;
        task.addOnSuccessListener(new SuccessCallbackAdapter(18, handler))
                .addOnFailureListener(new DeveloperFailureListener(2, statusView, fragment));


        return Unit.INSTANCE;
    }
}
