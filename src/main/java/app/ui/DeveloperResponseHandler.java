/*
 * Turns a server reply listing developer uploads into UI updates. invoke reads the whole response
 * body as text and parses it as JSON only for status 200. When the root's success field is true,
 * it walks the data array and builds an UploadItem from each element's fields. It then queues a
 * DeveloperItemUpdater on the activity's UI thread, carrying the view references, the holder and
 * that element's download count. Parsing runs on whatever thread calls invoke, and only the view
 * work is moved to the UI thread.
 */
package app.ui;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.converters.HttpResult;
import app.watchface.UploadItem;

import com.cyrevia.chronos.fragments.DeveloperFragment;

import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import logging.LoggerHolder;
import app.logging.Logger2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import p1.Dimension;
import wb.n_2;
import wb.o_2;
import wb.p_2;
import wb.s_2;

/**
 * Receives an HTTP result and posts one UI update per item in the JSON "data" array. Every path
 * returns Unit.INSTANCE, including null, non-200 and malformed input.
 */
public final class DeveloperResponseHandler extends Lambda implements Function1 {
    /**
     * Holder shared with every updater. Its a field is reassigned to each newly built UploadItem
     * just before that element's updater is queued.
     */
    public final be.o_2 itemHolder;
    public final DeveloperFragment fragment;
    /**
     * These layouts and the two text views are passed unchanged to each DeveloperItemUpdater, and
     * this class never changes them itself.
     */
    public final LinearLayout listLayout;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    public final TextView subtitleView;

    public DeveloperResponseHandler(be.o_2 itemHolder, DeveloperFragment developerFragment, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, TextView textView2) {
        // Arity 1 for the Kotlin Lambda base, matching the single argument that invoke takes.
        super(1);
        this.itemHolder = itemHolder;
        this.fragment = developerFragment;
        this.listLayout = linearLayout;
        this.headerLayout = linearLayout2;
        this.footerLayout = linearLayout3;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    @Override
    public final Object invoke(Object obj) {
        HttpResult response = (HttpResult)obj;
        Logger2 logger = LoggerHolder.a;
        Objects.toString(response);
        Object[] objects = new Object[0];
        logger.getClass();
        Logger2.r(objects);
        if (response != null) {
            ResponseBody body = (ResponseBody)response.b;
            // The body is read to its end before the status is checked. A missing body leaves json
            // null.
            String json = body != null ? kotlin.io.TextStreamsKt.readText(body.charStream()) : null;
            Logger2.r();
            // Only status 200 is parsed. Any other status skips to the return with no UI update.
            if (response.a.d == 200) {
                // Any exception in this block, whether from parsing or from reading an element's
                // fields, stops the loop at that element. Updaters already queued for earlier
                // elements still run.
                try {
                    s_2 root = ((p_2)new n_2().a(json)).g();
                    // A false success flag leaves the UI unchanged even though the status was 200.
                    if (root.r("success").a()) {
                        o_2 items = root.r("data").f();
                        be.o_2 holder = this.itemHolder;
                        DeveloperFragment developerFragment = this.fragment;
                        LinearLayout linearLayout = this.listLayout;
                        LinearLayout linearLayout2 = this.headerLayout;
                        LinearLayout linearLayout3 = this.footerLayout;
                        TextView textView = this.titleView;
                        TextView textView2 = this.subtitleView;
                        Iterator iterator = ((Iterable)items).iterator();
                        while (iterator.hasNext()) {
                            p_2 element = (p_2)iterator.next();
                            element.g().r("md5").l();
                            element.g().r("type").d();
                            int downloads = element.g().r("downloads").d();
                            String name = element.g().r("name").l();
                            Intrinsics.checkNotNullExpressionValue(name, "getAsString(...)");
                            String description = element.g().r("description").l();
                            Intrinsics.checkNotNullExpressionValue(description, "getAsString(...)");
                            int size = element.g().r("size").d();
                            int width = element.g().r("width").d();
                            int height = element.g().r("height").d();
                            // Width and height go into a Dimension with 1 as a third argument; for
                            // example, 320 by 240 gives Dimension(320, 240, 1).
                            Dimension sz = new Dimension(width, height, 1);
                            int style = element.g().r("style").d();
                            // Only a type of exactly 1 sets this flag, and 0, 2 or any other
                            // number gives false.
                            boolean isTypeOne = element.g().r("type").d() == 1;
                            String md5 = element.g().r("md5").l();
                            Intrinsics.checkNotNullExpressionValue(md5, "getAsString(...)");
                            String author = element.g().r("author").l();
                            Intrinsics.checkNotNullExpressionValue(author, "getAsString(...)");
                            String watches = element.g().r("watches").l();
                            Intrinsics.checkNotNullExpressionValue(watches, "getAsString(...)");
                            holder.a = new UploadItem(name, description, size, sz, style, isTypeOne, md5, author, watches);
                            // When this returns null, this element's update is dropped but the
                            // loop moves on to the next element.
                            Activity activity = developerFragment.p();
                            if (activity != null) {
                                // downloads travels separately because the UploadItem constructor
                                // above has no parameter for it.
                                DeveloperItemUpdater updater = new DeveloperItemUpdater(developerFragment, linearLayout, linearLayout2, linearLayout3, textView, holder, textView2, downloads);
                                activity.runOnUiThread(updater);
                            }
                        }
                    }
                } catch (Exception ignored) {
                    // malformed responses are ignored
                }
            }
        }
        return Unit.INSTANCE;
    }
}
