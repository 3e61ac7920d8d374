/*
 * Compares or folds two values, choosing the operation by kind. Kind 0 orders two ApplicationInfo
 * objects by their display labels, read through the package manager of the Context held in the
 * DispatchTask owner. Any other kind is one fold step over context elements: it takes a running
 * int and an element, and returns the updated int.
 */
package app.devices;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import app.converters.ChartSeries;
import app.dispatch.DispatchTask;

import ke.b1_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pe.s_2;

public final class AppLabelSorter extends Lambda implements Function2 {
    public final int kind;
    /**
     * For kind 0 this is a DispatchTask whose target must be a Context. For other kinds it is an
     * oe.f_2 whose map b is used to look up the expected element for each key.
     */
    public final Object owner;

    public AppLabelSorter(Object owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ApplicationInfo applicationInfo = (ApplicationInfo) first;
                ApplicationInfo otherInfo = (ApplicationInfo) second;
                DispatchTask dispatchTask = (DispatchTask) owner;
                // Uses String.compareTo, so the result is negative, zero or positive. For example,
                // the labels "Alarm" and "Clock" give a negative value, so "Alarm" sorts first.
                return ((Context) dispatchTask.target).getPackageManager().getApplicationLabel(applicationInfo).toString().compareTo(((Context) dispatchTask.target).getPackageManager().getApplicationLabel(otherInfo).toString());
            default:
                // counts matching context elements; a job element must descend from the expected one
                int intValue = ((Number) first).intValue();
                sd.f_2 element = (sd.f_2) second;
                sd.g_2 key = element.getKey();
                // The expected element is the one stored under the same key in the owner's map b.
                // It is null when that map has no entry for the key.
                sd.f_2 expected = ((oe.f_2) owner).b.get(key);
                if (key != ChartSeries.JOB_KEY) {
                    // Only the identical instance counts. Any other instance replaces the running
                    // count with Integer.MIN_VALUE.
                    intValue = element != expected ? Integer.MIN_VALUE : intValue + 1;
                } else {
                    b1_2 expectedParent = (b1_2) expected;
                    b1_2 child = (b1_2) element;
                    // Climbs the parent chain from the element until it reaches the expected
                    // instance, reaches null, or meets a link that is not an s_2.
                    while (true) {
                        if (child == null) {
                            child = null;
                            break;
                        }
                        if (child == expectedParent || !(child instanceof s_2)) {
                            break;
                        }
                        child = child.getParent();
                    }
                    // The climb must end exactly on the expected instance. When both are null, the
                    // check passes but nothing is counted.
                    if (child != expectedParent) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + child + ", expected child of " + expectedParent
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    if (expectedParent != null) {
                        intValue++;
                    }
                }
                return Integer.valueOf(intValue);
        }
    }
}
