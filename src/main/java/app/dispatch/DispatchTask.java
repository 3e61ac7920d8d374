package app.dispatch;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import app.dispatch.parts.ActionMenuView;
import app.dispatch.parts.SearchView$SearchAutoComplete;
import app.dispatch.parts.Toolbar;
import androidx.appcompat.widget.a2_2;
import androidx.lifecycle.e0_2;
import app.dispatch.parts.Worker;
import app.dispatch.parts.ConstraintTrackingWorker;

import com.cyrevia.chronos.fragments.AppsFragment;
import com.cyrevia.chronos.utils.MainApplication;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbyq;
import com.google.android.gms.internal.measurement.zzsm;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.dispatch.parts.BottomSheetBehavior;
import app.dispatch.parts.TextInputLayout;

import e6.r2_2;
import e6.t2_2;
import e6.u2_2;

import h6.l0_2;
import h6.o0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import k7.e7_2;
import k7.g5_2;
import k7.p6_2;
import k7.q4_2;
import k7.q6_2;
import k7.s4_2;
import k7.w3_2;

import p1.t0_2;

import app.tasks.y0_2;

import app.devices.AppLabelSorter;
import app.devices.WatchUtilsKt;
import app.converters.AppHelpers;
import app.ui.UiUpdateTask;
import app.watchface.AppEntry;
import app.listeners.AppListener;
import app.listeners.AppListenerRegistry;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable that performs one of several deferred actions on {@code target}, chosen by {@code kind}.
 */
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run(). Values with no case of their own, including 12, reach the
     * default branch, which casts target to TextInputLayout.
     */
    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Used only for the installed-apps refresh: kind 16 reads target as a Context.
     */
    public DispatchTask(Context context) {
        this.kind = 16;
        this.target = context;
    }

    /**
     * Swaps the pending value for e0_2.k under the lock, so each value is taken out exactly once.
     * The i call then runs outside the lock.
     */
    private void drainPending() {
        Object pending;
        synchronized (((e0_2) this.target).a) {
            pending = ((e0_2) this.target).f;
            ((e0_2) this.target).f = e0_2.k;
        }
        ((e0_2) this.target).i(pending);
    }

    /*
     * Collects the invalidated tables while holding the read lock, then checks
     * the registered observers once the lock is released.
     */
    private void refreshInvalidation() {
        // The read lock is released in finally on every path, including the early return inside a
        // transaction.
        Lock lock = ((d3.i_2) this.target).d.h.readLock();
        Set invalidated = null;
        try {
            lock.lock();
            if (((d3.i_2) this.target).a()) {
                // Only one run consumes a set flag. Later runs skip the query until the flag is
                // set to true again.
                if (((d3.i_2) this.target).e.compareAndSet(true, false)) {
                    // Nothing is read while a transaction is open on this connection. The flag has
                    // already been cleared at this point.
                    if (((i3.b_2) ((d3.i_2) this.target).d.c.G()).a.inTransaction()) {
                        return;
                    }
                    // When f is set, the query is wrapped in b()/N()/d(). d() runs in finally, so
                    // it also runs when the query throws.
                    if (((d3.i_2) this.target).d.f) {
                        i3.b_2 db = (i3.b_2) ((d3.i_2) this.target).d.c.G();
                        db.b();
                        try {
                            invalidated = queryInvalidatedTables();
                            db.N();
                        } finally {
                            db.d();
                        }
                    } else {
                        invalidated = queryInvalidatedTables();
                    }
                }
            }
        } catch (IllegalStateException | SQLiteException e) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
        } finally {
            lock.unlock();
        }
        if (invalidated == null || invalidated.isEmpty()) {
            return;
        }
        synchronized (((d3.i_2) this.target).i) {
            o.e_2 it = (o.e_2) ((d3.i_2) this.target).i.iterator();
            if (it.hasNext()) {
                ((d3.h_2) ((Map.Entry) it.next()).getValue()).getClass();
                throw null;
            }
        }
    }

    /**
     * Every early exit without a delegate (empty class name, factory returned null, no work spec)
     * ends in the a() call at the bottom.
     */
    private void delegateWork() {
        String className = ((ConstraintTrackingWorker) this.target).getInputData().b("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
        if (TextUtils.isEmpty(className)) {
            r3.o_2.c().b(ConstraintTrackingWorker.d0, "No worker to delegate to.");
        } else {
            ((ConstraintTrackingWorker) this.target).Z = ((ConstraintTrackingWorker) this.target).getWorkerFactory().a(((ConstraintTrackingWorker) this.target).getApplicationContext(), className, ((ConstraintTrackingWorker) this.target).f);
            if (((ConstraintTrackingWorker) this.target).Z == null) {
                r3.o_2.c().a(ConstraintTrackingWorker.d0, "No worker to delegate to.");
            } else {
                a4.j_2 workSpec = s3.j_2.e0(((ConstraintTrackingWorker) this.target).getApplicationContext()).j0.n().h(((ConstraintTrackingWorker) this.target).getId().toString());
                if (workSpec != null) {
                    w3.c_2 workConstraintsTracker = new w3.c_2(((ConstraintTrackingWorker) this.target).getApplicationContext(), ((ConstraintTrackingWorker) this.target).getTaskExecutor(), (ConstraintTrackingWorker) this.target);
                    workConstraintsTracker.c((Collection) Collections.singletonList(workSpec));
                    // Constraints are checked once, right after the tracker is given this worker's
                    // spec.
                    if (workConstraintsTracker.a(((ConstraintTrackingWorker) this.target).getId().toString())) {
                        r3.o_2.c().a(ConstraintTrackingWorker.d0, String.format("Constraints met for delegate %s", className));
                        try {
                            b9.a_2 innerFuture = ((ConstraintTrackingWorker) this.target).Z.startWork();
                            // The listener runs on the background executor once the delegate's
                            // future completes. This path returns without calling a().
                            innerFuture.addListener(new androidx.appcompat.widget.k_2(11, (ConstraintTrackingWorker) this.target, innerFuture), ((ConstraintTrackingWorker) this.target).getBackgroundExecutor());
                            return;
                        } catch (Throwable t) {
                            r3.o_2.c().a(ConstraintTrackingWorker.d0, String.format("Delegated worker %s threw exception in startWork.", className), t);
                            // If startWork throws, X is read under lock i. When X is set the
                            // worker asks for a retry, otherwise it calls a().
                            synchronized (((ConstraintTrackingWorker) this.target).i) {
                                if (((ConstraintTrackingWorker) this.target).X) {
                                    r3.o_2.c().a(ConstraintTrackingWorker.d0, "Constraints were unmet, Retrying.");
                                    ((ConstraintTrackingWorker) this.target).Y.h(new r3.l_2());
                                    return;
                                }
                                ((ConstraintTrackingWorker) this.target).a();
                                return;
                            }
                        }
                    }
                    // Also reached when constraints are met but the code falls out of the try
                    // block, so both cases request a retry.
                    r3.o_2.c().a(ConstraintTrackingWorker.d0, String.format("Constraints not met for delegate %s. Requesting retry.", className));
                    ((ConstraintTrackingWorker) this.target).Y.h(new r3.l_2());
                    return;
                }
            }
        }
        ((ConstraintTrackingWorker) this.target).a();
    }

    /**
     * d() is always called once when b() holds. If b() still holds after that, c is forced to 1
     * and e() is called, all under lock a.
     */
    private final void releaseWakeLockOnTimeout() {
        synchronized (((n7.a_2) this.target).a) {
            if (((n7.a_2) this.target).b()) {
                Log.e("WakeLock", String.valueOf(((n7.a_2) this.target).j).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                ((n7.a_2) this.target).d();
                if (((n7.a_2) this.target).b()) {
                    ((n7.a_2) this.target).c = 1;
                    ((n7.a_2) this.target).e();
                }
            }
        }
    }

    /**
     * Returns the first column of every row flagged invalidated = 1, and an empty set when no row
     * matches. g.N() runs only when at least one row was found.
     */
    public final HashSet queryInvalidatedTables() {
        HashSet invalidated = new HashSet();
        Cursor cursor = ((d3.i_2) this.target).d.g(new androidx.appcompat.widget.b0_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                invalidated.add(Integer.valueOf(cursor.getInt(0)));
            }
        } finally {
            cursor.close();
        }
        if (!invalidated.isEmpty()) {
            ((d3.i_2) this.target).g.N();
        }
        return invalidated;
    }

    /**
     * The state is set to 4 for the whole drain and set back to 1 when the queue is empty. A call
     * that finds 4 already set returns without running any task.
     */
    public final void drainSequentialQueue() {
        int disabledExecutor = 0;
        boolean reset = false;
        try {
            while (true) {
                Runnable task;
                synchronized (((d0.g_2) this.target).a) {
                    if (disabledExecutor == 0) {
                        if (((d0.g_2) this.target).d == 4) {
                            return;
                        }
                        ((d0.g_2) this.target).e++;
                        ((d0.g_2) this.target).d = 4;
                        // The state check and the counter increment happen only on the first pass,
                        // not once per task.
                        disabledExecutor = 1;
                    }
                    task = (Runnable) ((d0.g_2) this.target).a.poll();
                    if (task == null) {
                        ((d0.g_2) this.target).d = 1;
                        return;
                    }
                }
                // Clears any interrupt before each task so a task never sees one left behind by
                // the previous task. The finally block restores it.
                reset = reset | Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    androidx.camera.extensions.internal.sessionprocessor.f_2.f("SequentialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } finally {
            if (reset) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        int i = kind;
        int i2 = 1;
        switch (i) {
            // Only these two exact messages are swallowed: an action attempted after the state is
            // saved, and a missing fragment host. Any other exception is rethrown.
            case 0:
                try {
                    EventType.runDeferredAction((EventType) target);
                    return;
                } catch (IllegalStateException e) {
                    if (TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        return;
                    }
                    throw e;
                } catch (NullPointerException e2) {
                    if (TextUtils.equals(e2.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        return;
                    }
                    throw e2;
                }
            case 1:
                ((i.h_2) target).a(true);
                ((i.h_2) target).invalidateSelf();
                break;
            case 2:
                ((a2_2) target).h0 = null;
                ((a2_2) target).drawableStateChanged();
                break;
            case 3:
                SearchView$SearchAutoComplete searchField = (SearchView$SearchAutoComplete) target;
                // The flag is cleared after the keyboard request, so one pending request shows it
                // once.
                if (searchField.f) {
                    ((InputMethodManager) searchField.getContext().getSystemService("input_method")).showSoftInput(searchField, 0);
                    searchField.f = false;
                }
                break;
            case 4:
                ActionMenuView actionMenuView = ((Toolbar) target).a;
                if (actionMenuView != null && actionMenuView.p0 != null) {
                    actionMenuView.p0.o();
                    break;
                }
                break;
            case 5:
                // getAndSet(null) lets only the first run remove the callbacks, even if this task
                // runs more than once.
                if (((d0.c_2) ((h.c_2) target).d).a.getAndSet(null) != null) {
                    ((Handler) ((h.c_2) target).b).removeCallbacks((d0.c_2) ((h.c_2) target).d);
                    break;
                }
                break;
            case 6:
                try {
                    drainSequentialQueue();
                    return;
                } catch (Error e) {
                    synchronized (((d0.g_2) target).a) {
                        ((d0.g_2) target).d = 1;
                    }
                    throw e;
                }
            case 7:
                ((b9.a_2) target).cancel(true);
                break;
            case 8:
                ((e0.l_2) target).b = null;
                ((e0.l_2) target).a = null;
                break;
            case 9:
                v1.g_2 fling = (v1.g_2) target;
                if (fling.h0) {
                    // On the first frame the scroller timestamps are reset to the current
                    // animation time before any delta is taken.
                    if (fling.f0) {
                        fling.f0 = false;
                        v1.a_2 sc = fling.a;
                        sc.getClass();
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        sc.e = now;
                        sc.g = -1L;
                        sc.f = now;
                        sc.h = 0.5f;
                    }
                    v1.a_2 scroller = fling.a;
                    // i2 stays 1 only when g is positive and the current time is past g + i. That,
                    // or f() returning false, ends the fling.
                    if (scroller.g <= 0 || AnimationUtils.currentAnimationTimeMillis() <= scroller.g + scroller.i) {
                        i2 = 0;
                    }
                    if (i2 != 0 || !fling.f()) {
                        fling.h0 = false;
                    } else {
                        if (fling.g0) {
                            fling.g0 = false;
                            long time = SystemClock.uptimeMillis();
                            // Action 3 is ACTION_CANCEL. It is sent once, when g0 is set, before
                            // scrolling starts.
                            MotionEvent ev = MotionEvent.obtain(time, time, 3, 0.0f, 0.0f, 0);
                            fling.c.onTouchEvent(ev);
                            ev.recycle();
                        }
                        if (scroller.f == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long time2 = AnimationUtils.currentAnimationTimeMillis();
                        float t = scroller.a(time2);
                        // 4t − 4t² is 0 at t = 0 and t = 1 and peaks at 1.0 when t = 0.5. For
                        // example, t = 0.25 gives 0.75.
                        float distance = t * 4.0f + -4.0f * t * t;
                        long dt = time2 - scroller.f;
                        scroller.f = time2;
                        // Scales with the milliseconds since the previous frame. For example, dt =
                        // 16 and distance = 0.75 give 12 times d, truncated to an int.
                        int dy = (int) (dt * distance * scroller.d);
                        fling.j0.scrollListBy(dy);
                        View view = fling.c;
                        WeakHashMap weakHashMap = t0_2.a;
                        // Reposts this same task for the next animation frame, so the fling keeps
                        // running until h0 is cleared.
                        view.postOnAnimation(this);
                    }
                    break;
                }
                break;
            case 10:
                ((x1.d_2) target).p(0);
                break;
            case 11:
                drainPending();
                break;
            case 13:
                refreshInvalidation();
                break;
            case 14:
                try {
                    ((Worker) this.target).f.h(((Worker) this.target).doWork());
                    return;
                } catch (Throwable t2) {
                    ((Worker) this.target).f.i(t2);
                    return;
                }
            case 15:
                delegateWork();
                break;
            case 16:
                Context context = (Context) this.target;
                // Installed apps are sorted by AppLabelSorter first. Labels are then built in the
                // same order, so index i of labels, packages and selectedArray all refer to the
                // same app.
                List<ApplicationInfo> packages = context.getPackageManager().getInstalledApplications(128);
                Intrinsics.checkNotNullExpressionValue(packages, "getInstalledApplications(...)");
                try {
                    // Lets the compiler accept the IOException handler below.
                    if (false) {
                        throw (IOException) null;
                    }
                    pd.j_2.u0(packages, new h0.a_2(new AppLabelSorter(this, 0), 1));
                } catch (IOException unused) {
                    gf.a_2.a.getClass();
                    n6.o_2.q();
                }
                ArrayList<String> labelList = new ArrayList<>(pd.i_2.t0(packages));
                for (ApplicationInfo pkg : packages) {
                    labelList.add(context.getPackageManager().getApplicationLabel(pkg).toString());
                }
                String[] appLabelsArray = labelList.toArray(new String[0]);
                byte[] sharedBytes = MainApplication.encodedName;
                // If nothing is stored, an empty set is used, so every package starts unselected.
                Object activePackages = AppHelpers.getSharedPreferences().getStringSet("PREFS_KEY_ALLOWED_PACKAGES", new LinkedHashSet());
                Intrinsics.checkNotNull(activePackages);
                for (Object pkg : (Set) activePackages) {
                    gf.a_2.a.getClass();
                    n6.o_2.r(new Object[0]);
                }
                ArrayList<AppEntry> scheduleEntries = WatchUtilsKt.parseScheduleEntries((Set<String>) activePackages);
                // Kept parallel to scheduleEntries, so indexOf below finds the matching entry. If
                // a package name appears twice, the first entry wins.
                ArrayList<String> packageNames = new ArrayList<>();
                if (!scheduleEntries.isEmpty()) {
                    for (AppEntry schedule : scheduleEntries) {
                        packageNames.add(schedule.packageName);
                    }
                }
                ArrayList historyPlaceholder = new ArrayList<>();
                ArrayList<AppEntry> schedulesList = new ArrayList<>();
                n6.o_2 logger = gf.a_2.a;
                int labelCount = appLabelsArray.length;
                scheduleEntries.size();
                packages.size();
                logger.getClass();
                n6.o_2.n(new Object[0]);
                boolean[] selectedArray = new boolean[packages.size()];
                int count = appLabelsArray.length;
                for (int index = 0; index < count; index++) {
                    String pname = packages.get(index).packageName;
                    Intrinsics.checkNotNullExpressionValue(pname, "packageName");
                    // Every entry shares the same historyPlaceholder list instance.
                    schedulesList.add(new AppEntry(0, pname, historyPlaceholder));
                    if (packageNames.contains(packages.get(index).packageName)) {
                        schedulesList.get(index).icon = scheduleEntries.get(packageNames.indexOf(packages.get(index).packageName)).icon;
                        schedulesList.get(index).values = scheduleEntries.get(packageNames.indexOf(packages.get(index).packageName)).values;
                        WatchUtilsKt.describeIcon(schedulesList.get(index).icon);
                        gf.a_2.a.getClass();
                        n6.o_2.w(new Object[0]);
                        // A stored icon of 0 is replaced by a code derived from the package name.
                        if (schedulesList.get(index).icon == 0) {
                            AppEntry item = schedulesList.get(index);
                            String pname2 = packages.get(index).packageName;
                            Intrinsics.checkNotNullExpressionValue(pname2, "packageName");
                            // Known messenger packages map to their app type code.
                            int appType;
                            switch (pname2) {
                                case "com.weico.international":
                                    appType = 11;
                                    break;
                                case "com.whatsapp.w4b":
                                    appType = 1;
                                    break;
                                case "com.skype.raider":
                                    appType = 7;
                                    break;
                                case "com.vkontakte.android":
                                    appType = 15;
                                    break;
                                case "com.facebook.mlite":
                                    appType = 6;
                                    break;
                                case "org.telegram.messenger":
                                    appType = 13;
                                    break;
                                case "com.viber.voip":
                                    appType = 14;
                                    break;
                                case "com.whatsapp":
                                    appType = 1;
                                    break;
                                case "jp.naver.line.android":
                                    appType = 10;
                                    break;
                                case "com.tencent.mm":
                                    appType = 9;
                                    break;
                                case "com.skype.m2":
                                    appType = 7;
                                    break;
                                case "com.instagram.android":
                                    appType = 4;
                                    break;
                                case "com.twitter.android":
                                    appType = 2;
                                    break;
                                case "com.tencent.mobileqq":
                                    appType = 8;
                                    break;
                                case "com.linecorp.linelite":
                                    appType = 10;
                                    break;
                                case "com.facebook.katana":
                                    appType = 5;
                                    break;
                                case "com.facebook.lite":
                                    appType = 5;
                                    break;
                                case "com.facebook.orca":
                                    appType = 6;
                                    break;
                                case "com.kakao.talk":
                                    appType = 12;
                                    break;
                                case "com.sina.weibo":
                                    appType = 11;
                                    break;
                                default:
                                    appType = 0;
                                    break;
                            }
                            item.icon = WatchUtilsKt.mapIconCode(appType);
                        }
                        WatchUtilsKt.describeIcon(schedulesList.get(index).icon);
                        n6.o_2.w();
                    }
                    // True exactly when the package has a stored entry.
                    selectedArray[index] = packageNames.contains(packages.get(index).packageName);
                }
                ArrayList<String> packages2 = new ArrayList<>();
                packages2.addAll(packageNames);
                Object listeners = AppListenerRegistry.listeners;
                for (AppListener listener : (ArrayList<AppListener>) AppListenerRegistry.listeners) {
                    AppsFragment fragment = (AppsFragment) listener;
                    gf.a_2.a.getClass();
                    n6.o_2.r(new Object[0]);
                    // A UI update is posted only for fragments that still have a binding and an
                    // attached activity. The update runs on that activity's UI thread.
                    if (fragment.binding != null) {
                        Activity activity = fragment.p();
                        if (activity != null) {
                            activity.runOnUiThread(new UiUpdateTask(fragment, appLabelsArray, packages, schedulesList, selectedArray, 4));
                        }
                    }
                }
                return;
            case 17:
                e6.x_2 maxAdTagLoader = ((r2_2) this.target).a.a;
                if (maxAdTagLoader != null) {
                    try {
                        // Failure code 1 is reported. A RemoteException is logged and swallowed,
                        // and a null listener means nothing is sent.
                        maxAdTagLoader.zze(1);
                        return;
                    } catch (RemoteException e4) {
                        l0_2.k("Could not notify onAdFailedToLoad event.", e4);
                        return;
                    }
                }
                return;
            case 18:
                e6.x_2 adListener = ((t2_2) this.target).a;
                if (adListener != null) {
                    try {
                        adListener.zze(1);
                        return;
                    } catch (RemoteException e5) {
                        l0_2.k("Could not notify onAdFailedToLoad event.", e5);
                        return;
                    }
                }
                return;
            case 19:
                zzbnd appOpenAdListener = ((u2_2) this.target).a;
                if (appOpenAdListener != null) {
                    try {
                        appOpenAdListener.zzb(Collections.emptyList());
                        return;
                    } catch (RemoteException e6) {
                        l0_2.k("Could not notify onComplete event.", e6);
                        return;
                    }
                }
                return;
            case 20:
                if (target != null) {
                    try {
                        ((zzbyq) target).zze(1);
                        return;
                    } catch (RemoteException e7) {
                        l0_2.l("#007 Could not call remote method.", e7);
                        return;
                    }
                }
                return;
            case 21:
                ((g6.j_2) target).zzc();
                return;
            case 22:
                h6.p_2.zzc((h6.p_2) target, Thread.currentThread());
                ((h6.p_2) target).zza();
                return;
            case 23:
                ((o0_2) target).t();
                return;
            case 24:
                // trySetException succeeds only if the task is still incomplete. The warning is
                // logged only when this timeout actually completed it.
                if (((TaskCompletionSource) target).trySetException(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 25:
                l5.a_2 client = ((q6_2) target).c;
                long lastLogTime = ((q6_2) target).a;
                ((p6_2) client.c).p();
                ((p6_2) client.c).zzj().f0.b("Application going to the background");
                ((p6_2) client.c).n().k0.a(true);
                ((p6_2) client.c).p();
                ((p6_2) client.c).d = true;
                if (!((p6_2) client.c).j().E()) {
                    ((p6_2) client.c).f.c.a();
                    ((p6_2) client.c).f.a(((q6_2) target).b, false, false);
                }
                // When the feature check passes, only the timestamp is logged. Otherwise an auto
                // event is recorded with lastLogTime.
                if (zzsm.zzb() && ((p6_2) client.c).j().A(null, k7.v_2.C0)) {
                    ((p6_2) client.c).zzj().e0.c("Application backgrounded at: timestamp_millis", Long.valueOf(lastLogTime));
                } else {
                    ((p6_2) client.c).u().J("auto", "_ab", new Bundle(), lastLogTime);
                }
                break;
            case 26:
                e7_2 manager = ((q4_2) this.target).e0;
                q4_2.c(manager);
                // Ineligible apps are logged and stopped here. Otherwise the work runs on a new
                // thread.
                if (!manager.G0()) {
                    w3_2 session = ((q4_2) this.target).Y;
                    q4_2.d(session);
                    session.Y.b("registerTrigger called but app not eligible");
                    return;
                }
                g5_2 channel = ((q4_2) this.target).i0;
                q4_2.b(channel);
                s4_2 task = new s4_2(channel, 3);
                new Thread(task).start();
                return;
            case 27:
                releaseWakeLockOnTimeout();
                return;
            case 28:
                ((y0_2) target).b = false;
                x1.d_2 helper = ((BottomSheetBehavior) ((y0_2) target).e).M;
                // While g() reports true, b(c) is called again. Otherwise E(c) is applied only
                // when L is 2.
                if (helper != null && helper.g()) {
                    ((y0_2) target).b(((y0_2) target).c);
                    return;
                } else if (((BottomSheetBehavior) ((y0_2) this.target).e).L == 2) {
                    ((BottomSheetBehavior) ((y0_2) this.target).e).E(((y0_2) this.target).c);
                    return;
                } else {
                    return;
                }
            default:
                View view2 = ((TextInputLayout) this.target).c.i;
                view2.performClick();
                view2.jumpDrawablesToCurrentState();
                break;
        }
    }
}
