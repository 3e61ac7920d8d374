/*
 * Packs many small one-argument callbacks into one Function1. The kind field chooses the branch
 * and the target field supplies the object that branch works on. invoke sends each kind either to
 * an inline branch or to one of three helpers, loadImage, onSnapshot and onCompletion, which
 * switch on kind again to pick their own sub-case. Each branch casts target to the type it
 * expects, so a kind must be paired with a matching target when the adapter is built, or the cast
 * throws ClassCastException. Branches that only cause effects return Unit; the rest return a
 * Boolean, a String, a Throwable or another value.
 */
package app.dashboard;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import adapters.ImageLoadTarget;
import app.binding.ChartsBinding;
import ui.border.RoundedBorderLayout;
import app.devices.WatchUtilsKt;
import app.ui.BitmapLoadListener;
import app.ui.ImageLoadCallback;
import app.watchface.DialMetrics;
import app.watchface.WatchFaceInfo;

import com.cyrevia.chronos.fragments.DashboardFragment;
import com.google.android.gms.tasks.CancellationTokenSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

import nl.bryanderidder.themedtogglebuttongroup.ThemedButton;

import pd.ArrayConvertKt;
import collections.BaseCollection;
import collections.ListUtil;
import completion.CompletionListener;
import deeplinks.BackStackEntry;
import deeplinks.DeepLinkPattern;
import deeplinks.QueryParam;
import entries.EntryDisposer;
import entries.EntryTracker;
import images.ImageLoader;
import lambdas.FunctionBase;
import logging.LoggerHolder;
import mapping.ValueMapper;
import od.FailureResult;
import kotlin.ranges.IntRange;
import df.DeviceListener;
import snapshots.ChildrenIterable;
import text.IndexedSource;
import text.StringParseKt;
import text.StringUtils;
import app.logging.Logger2;
import app.view.ViewRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import views.ViewTransitions;

/**
 * Function1 that runs one of several callbacks, selected by {@code kind}.
 */
public final class CallbackAdapter extends FunctionBase implements Function1 {
    /**
     * Selects the branch in invoke and in the helpers; kinds 0 to 16 have their own cases, and any
     * other value reaches the corner-radius branch.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, held untyped and cast per kind, for example to a TextView
     * for kind 7 or to a ThemedButton for the default kind.
     */
    public final Object target;

    public CallbackAdapter(Object obj, int i) {
        // Arity 1 is passed to FunctionBase, matching the single argument that invoke takes.
        super(1);
        this.kind = i;
        this.target = obj;
    }

    /**
     * Reached from invoke for kinds 4, 5, 8 and 10. Every branch turns the Uri into its string
     * form and hands it to the shared ImageLoader; the branches differ only in the type the result
     * is delivered into.
     */
    public final void loadImage(Uri uri) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 4:
                String uri2 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                ImageLoader.getInstance().load(uri2).into((ImageLoadTarget) obj);
                return;
            case 5:
                String uri3 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri3, "toString(...)");
                ImageLoader.getInstance().load(uri3).into((ImageLoadTarget) obj);
                return;
            case 8:
                String uri4 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri4, "toString(...)");
                ImageLoader.getInstance().load(uri4).into((BitmapLoadListener) obj);
                return;
            // Kind 10 lands here, so its target must be an ImageLoadCallback.
            default:
                String uri5 = uri.toString();
                Intrinsics.checkNotNullExpressionValue(uri5, "toString(...)");
                ImageLoader.getInstance().load(uri5).into((ImageLoadCallback) obj);
                return;
        }
    }

    /**
     * Reached for kinds 6 and 7. Kind 6 treats target as a DashboardFragment and dispatches on the
     * snapshot's type code; kind 7 treats target as a TextView and shows a formatted count.
     */
    public final void onSnapshot(ga.a_2 dataSnapshot) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 6:
                ga.a_2 type = dataSnapshot.a("type");
                // ValueMapper converts the value to an Integer. A null typeCode fails every
                // equality test below and so reaches the branch that clears adapterItems.
                Integer typeCode = (Integer) ValueMapper.convert(type.d(), Integer.TYPE);

                LoggerHolder.logger.getClass();
                Logger2.log(new Object[0]);

                // Codes map as follows: 1 builds the featured list from the snapshot, 2 queries
                // top downloads with false, 3 queries top downloads with true, and 4 queries
                // recommended uploads. Any other code clears the shared adapter items.
                if (typeCode == null || typeCode.intValue() != 1) {
                    if (typeCode == null || typeCode.intValue() != 2) {
                        if (typeCode == null || typeCode.intValue() != 3) {
                            if (typeCode != null && typeCode.intValue() == 4) {
                                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                                ChartsBinding chartsBinding = dashboardFragment.binding;
                                TextView weekLabel;
                                // The title is set only while the binding and its dialsTitle view
                                // exist, so a fragment whose views are gone still runs the query
                                // below.
                                if (!(chartsBinding == null || (weekLabel = chartsBinding.dialsTitle) == null)) {
                                    weekLabel.setText(dashboardFragment.w(com.cyrevia.chronos.R.string.recommended));
                                }
                                dashboardFragment.queryUploads(true);
                            } else {
                                // adapterItems is static on DashboardFragment, so this clears the
                                // list shared by every fragment instance, not only obj's.
                                DashboardFragment.adapterItems.clear();
                            }
                        } else {
                            DashboardFragment.queryTopDownloads((DashboardFragment) obj, true);
                        }
                    } else {
                        DashboardFragment.queryTopDownloads((DashboardFragment) obj, false);
                    }
                } else {
                    ga.a_2 listSnapshot = dataSnapshot.a("list");
                    ChildrenIterable children = listSnapshot.c();
                    DashboardFragment dashboardFragment2 = (DashboardFragment) obj;
                    // tempList is cleared first so that each snapshot replaces its contents rather
                    // than appending to them. Each child becomes a DialMetrics holding only
                    // String.valueOf of its e() value, with the other two fields null.
                    dashboardFragment2.tempList.clear();

                    Iterator childIterator = children.iterator();
                    while (childIterator.hasNext()) {
                        ga.a_2 snapshot = (ga.a_2) childIterator.next();
                        dashboardFragment2.tempList.add(new DialMetrics(String.valueOf(snapshot.e()), null, null));
                    }

                    ArrayList arrayList = dashboardFragment2.tempList;
                    // This loop only logs each entry; it leaves tempList unchanged.
                    for (DialMetrics dialMetrics : (ArrayList<DialMetrics>) arrayList) {
                        dialMetrics.toString();

                        LoggerHolder.logger.getClass();
                        Logger2.log(new Object[0]);
                    }

                    ChartsBinding chartsBinding2 = dashboardFragment2.binding;
                    TextView weekLabel2;
                    if (chartsBinding2 != null && (weekLabel2 = chartsBinding2.dialsTitle) != null) {
                        weekLabel2.setText(dashboardFragment2.w(com.cyrevia.chronos.R.string.featured_dials));
                    }

                    // The argument false here, against true in the code-4 branch, is the only
                    // difference in the upload query between the featured and recommended paths.
                    dashboardFragment2.queryUploads(false);
                }
                break;
            default:
                // An unparsable value gives 0. A snapshot value of "abc" shows formatThousands(0),
                // and a value of 12345 shows formatThousands(12345).
                Integer parsed = StringParseKt.parseIntOrNull(String.valueOf(dataSnapshot.d()));
                int intValue = parsed != null ? parsed.intValue() : 0;
                ((TextView) obj).setText(WatchUtilsKt.formatThousands(intValue));

                Objects.toString(dataSnapshot.d());
                LoggerHolder.logger.getClass();
                Logger2.log(new Object[0]);
                break;
        }
    }

    /**
     * Reached for kinds 0, 15 and 16. Kind 16 falls to the default and cancels its
     * CancellationTokenSource whatever th is.
     */
    public final void onCompletion(Throwable th) {
        switch (kind) {
            case 0:
                // A null Throwable means normal completion, so only a failure is published as a
                // ChunkSender on the store's state. The file is deregistered below in both cases.
                if (th != null) {
                    ((FileStore) target).state.publish(new ChunkSender(th));
                }
                Object obj = FileStore.activeFilesLock;
                FileStore store = (FileStore) target;
                // activeFiles is static, and removing this store's absolute path from it happens
                // while holding activeFilesLock.
                synchronized (obj) {
                    FileStore.activeFiles.remove(store.getFile().getAbsolutePath());
                }
                break;
            case 15:
                ((CompletionListener) target).onComplete();
                break;
            default:
                ((CancellationTokenSource) target).cancel();
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Shared return value for the side-effect branches, so callers get Unit from them rather
        // than null.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onCompletion((Throwable) obj);
                return unit;
            case 1:
                // Kind 1 is a predicate on map entries: it is true when the target collection
                // contains the transition name of the entry's View.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                Iterable iterable = (Iterable) ((Collection) target);
                View view = (View) entry.getValue();
                WeakHashMap weakHashMap = ViewRegistry.views;
                return ArrayConvertKt.containsElement(iterable, ViewTransitions.transitionNameOf(view));
            // Kind 2 is true when key is not any declared argument name. The path arguments, every
            // query parameter's argumentNames and the fragment arguments are concatenated and
            // searched. With path [id], one query param naming [q] and no fragment arguments,
            // "page" gives true and "id" gives false.
            case 2:
                String str = (String) obj;
                Intrinsics.checkNotNullParameter(str, "key");
                DeepLinkPattern pattern = (DeepLinkPattern) target;
                ArrayList arrayList = pattern.pathArguments;
                Iterable iterable2 = (Iterable) ((Map) pattern.queryParams.getValue()).values();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    ListUtil.appendAll(((QueryParam) it.next()).argumentNames, arrayList2);
                }
                ArrayList combined = ArrayConvertKt.concat(arrayList2, arrayList);
                return Boolean.valueOf(!ArrayConvertKt.concat((Iterable) pattern.fragmentArguments.getValue(), combined).contains(str));
            // Kind 3 builds a new EntryDisposer for each back stack entry, tied to the shared
            // target tracker.
            case 3:
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                Intrinsics.checkNotNullParameter(backStackEntry, "entry");
                EntryTracker tracker = (EntryTracker) target;
                return new EntryDisposer(tracker, backStackEntry);
            case 4:
                loadImage((Uri) obj);
                return unit;
            case 5:
                loadImage((Uri) obj);
                return unit;
            case 6:
                onSnapshot((ga.a_2) obj);
                return unit;
            case 7:
                onSnapshot((ga.a_2) obj);
                return unit;
            case 8:
                loadImage((Uri) obj);
                return unit;
            case 9:
                // Kind 9 is true when the target list holds this watch face's id.
                WatchFaceInfo watchFaceInfo = (WatchFaceInfo) obj;
                Intrinsics.checkNotNullParameter(watchFaceInfo, "it");
                return Boolean.valueOf(((List) target).contains(watchFaceInfo.id));
            case 10:
                loadImage((Uri) obj);
                return unit;
            case 11:
                // Kind 11 renders one collection element. It prints "(this Collection)" when the
                // element is the collection itself, so rendering does not recurse into the same
                // collection.
                Object obj2 = (BaseCollection) target;
                return obj == obj2 ? "(this Collection)" : String.valueOf(obj);
            case 12:
                // Kind 12 uses the argument as an index into the target IndexedSource.
                int intValue = ((Number) obj).intValue();
                return ((IndexedSource) target).valueAt(intValue);
            case 13:
                // Kind 13 returns the part of the target text covered by the given range.
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                return StringUtils.substringInRange((CharSequence) target, range);
            case 14:
                // Kind 14 maps a Throwable through the target function and returns either the
                // mapped Throwable or null.
                Throwable th = (Throwable) obj;
                Function1 function1 = (Function1) target;
                Object result;
                try {
                    // If the function throws, or returns a non-Throwable (a ClassCastException) or
                    // null (which fails at getMessage), the catch wraps the error through
                    // failureOf. The final line then turns that into null.
                    Throwable th2 = (Throwable) function1.invoke(th);
                    // Keep the mapped exception only if it carries the original message
                    if (!Intrinsics.areEqual(th.getMessage(), th2.getMessage()) && !Intrinsics.areEqual(th2.getMessage(), th.toString())) {
                        // Intrinsics.areEqual treats two null messages as equal, so a mapped
                        // exception with no message is kept when the original also has none.
                        th2 = null;
                    }
                    result = th2;
                } catch (Throwable th3) {
                    result = DeviceListener.failureOf(th3);
                }
                return (Throwable) (result instanceof FailureResult ? null : result);
            case 15:
                onCompletion((Throwable) obj);
                return unit;
            case 16:
                onCompletion((Throwable) obj);
                return unit;
            default:
                // The default kind rounds the border layout's corners based on the target button's
                // size. A 44 by 120 button gives a minimum of 44, and 44 / 2.2 gives a radius of
                // 20.0.
                RoundedBorderLayout roundedBorderLayout = (RoundedBorderLayout) obj;
                Intrinsics.checkNotNull(roundedBorderLayout, "it");
                ThemedButton themedButton = (ThemedButton) target;
                int btnHeight = themedButton.getBtnHeight();
                int btnWidth = themedButton.getBtnWidth();
                roundedBorderLayout.setCornerRadius((float) (Math.min(btnHeight, btnWidth) / 2.2d));
                return unit;
        }
    }
}
