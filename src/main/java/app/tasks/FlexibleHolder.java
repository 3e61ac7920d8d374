/*
 * Plays one of several unrelated roles, chosen by the constructor and recorded in arg1, and reuses
 * arg2 through arg5 for each role's own data. Roles 2 and 3 post a settle task onto a bottom or
 * side sheet's view, once per pending update. Role 0 parses a camera id, role 4 keeps a list and
 * the application context, and the no-argument role builds a w0 from its fields. Role 5 is a child
 * filter: it keeps at most arg5 children of a snapshot inside a range, counting from the start or,
 * when arg4 is set, from the end. It reports the resulting child events through the range filter's
 * indexed filter.
 */
package app.tasks;

import android.app.Application;
import android.view.View;

import androidx.datastore.preferences.protobuf.g0_2;

import app.asserts.Assert;
import app.changes.ChangeType;
import app.changes.ChildChange;
import app.changes.QueryOptions;
import d0.Checksum;
import app.collections.SortedNodeSet;
import app.dispatch.DispatchTask;
import app.features.ApiFeature;
import app.filters.ChildFilter;
import app.filters.ChildSource;
import app.indexing.IndexedChildFilter;
import app.ranges.RangeFilter;
import app.data.DisposableRef;
import app.sheets.SheetSettleTask;
import app.snapshot.BlankNode;
import app.snapshot.BranchNode;
import app.snapshot.ChildName;
import app.snapshot.DataNode;
import app.snapshot.KeyedNode;
import app.snapshot.NodeOrdering;
import app.snapshot.OrderedNode;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The ChildFilter methods expect role 5's fields: arg2 is the RangeFilter and arg3 is the
 * NodeOrdering.
 */
public final class FlexibleHolder implements ChildFilter {
    // selects which role this holder plays
    public int arg1;
    /**
     * Per role: in 5, true means walk and trim from the end; in 2 and 3, true marks a settle task
     * as already posted; in 0, it records whether the id parsed; in the no-argument role, it is a
     * flag passed on by build.
     */
    public boolean arg4;
    /**
     * Per role: the child limit in 5, the last state given to postUpdate in 2 and 3, and the
     * parsed camera id or -1 in 0.
     */
    public int arg5;
    /**
     * Per role: the range filter in 5, the settle task in 2 and 3, the camera id string in 0, a
     * new list in 4, and in the no-argument role the parameter that build requires.
     */
    public Object arg2;
    /**
     * Per role: the ordering in 5, the sheet behaviour in 2 and 3, a map in 0, the application
     * context in 4, and the feature array in the no-argument role.
     */
    public Object arg3;
    // role 2: the bottom sheet's view, as the behaviour's callbacks report it
    public WeakReference<View> sheetView;

    /**
     * Sets up role 1; arg2 and arg3 stay null until a caller sets them, and build needs arg2 set
     * first.
     */
    public FlexibleHolder() {
        this.arg1 = 1;
        this.arg4 = true;
        this.arg5 = 0;
    }

    public final com.google.android.gms.common.api.internal.w0 build() {
        // Passes whether arg2, cast to u_2, is set, together with the message to report when it is
        // not.
        Checksum.require("execute parameter required", (com.google.android.gms.common.api.internal.u_2) this.arg2 != null);
        // The holder itself goes to w0, along with arg3 as its features and the arg4 and arg5
        // values.
        return new com.google.android.gms.common.api.internal.w0(this, (ApiFeature[]) this.arg3, this.arg4, this.arg5);
    }

    /**
     * Records the state and posts the settle task at most once while arg4 stays true. Nothing
     * happens once the sheet's view is gone (for role 2, also before the behaviour's callbacks
     * have reported it). Every role other than 2 casts arg3 to
     * SideSheetBehavior.
     */
    public final void postUpdate(int state) {
        switch (this.arg1) {
            case 2: {
                Reference viewRef = this.sheetView;
                if (viewRef != null && viewRef.get() != null) {
                    // The state is recorded even while a post is already pending, so arg5 always
                    // holds the newest value.
                    this.arg5 = state;
                    // Both sheet constructors leave arg4 at its default false, so the first call
                    // with a live view posts the task; while arg4 stays true, later calls post
                    // nothing.
                    if (!this.arg4) {
                        View view = (View) this.sheetView.get();
                        Runnable settleTask = (Runnable) this.arg2;
                        view.postOnAnimation(settleTask);
                        this.arg4 = true;
                    }
                }
                return;
            }
            default: {
                // For the side sheet, the view reference comes from the behaviour's own p field
                // instead of sheetView.
                Reference viewRef = ((SideSheetBehavior) this.arg3).p;
                if (viewRef != null && viewRef.get() != null) {
                    this.arg5 = state;
                    if (!this.arg4) {
                        View view = (View) ((SideSheetBehavior) this.arg3).p.get();
                        Runnable settleTask = (Runnable) this.arg2;
                        view.postOnAnimation(settleTask);
                        this.arg4 = true;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final IndexedChildFilter getSource() {
        return (IndexedChildFilter) ((RangeFilter) this.arg2).indexedFilter;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final NodeOrdering getComparator() {
        return (NodeOrdering) this.arg3;
    }

    /**
     * Priority changes are ignored: the snapshot comes back as given.
     */
    @Override
    public final OrderedNode passThrough(OrderedNode snap, DataNode priority) {
        return snap;
    }

    /**
     * Builds a snapshot from newSnap that keeps only the first arg5 in-range children met while
     * walking in order, or in reverse when arg4 is set; every other child is replaced by an empty
     * node, which removes it. The indexed filter then compares oldSnap with that result to feed
     * the accumulator, its return value is dropped, and the trimmed snapshot is returned. For
     * example, with limit 2 walking forward over in-range children a, b, c, d, a and b are kept
     * and c and d are removed.
     */
    @Override
    public final OrderedNode applyQueryChanges(OrderedNode oldSnap, OrderedNode newSnap, g0_2 accumulator) {
        DataNode newNode;
        OrderedNode filtered;
        // A leaf or an empty node has no children to trim, so it becomes an empty snapshot with
        // the same ordering.
        if (!newSnap.node.isLeaf() && !(newNode = newSnap.node).isEmpty()) {
            filtered = new OrderedNode(newNode.withPriority(BlankNode.EMPTY), newSnap.ordering, newSnap.sortedChildren);
            Iterator iterator;
            KeyedNode startNode;
            KeyedNode endNode;
            int direction;
            if (this.arg4) {
                newSnap.ensureIndexed();
                if (Checksum.areEqual(newSnap.sortedChildren, OrderedNode.NO_INDEX)) {
                    iterator = newNode.reverseIterator();
                } else {
                    SortedNodeSet children = newSnap.sortedChildren;
                    iterator = children.map.reverseIterator();
                }
                RangeFilter rangeFilter = (RangeFilter) this.arg2;
                // Walking from the end, the range's end becomes the starting point and its start
                // becomes the stopping point. Direction -1 flips the sign of every comparison, so
                // the same tests below work in both directions.
                startNode = (KeyedNode) rangeFilter.endNode;
                endNode = (KeyedNode) rangeFilter.startNode;
                direction = -1;
            } else {
                iterator = newSnap.iterator();
                RangeFilter rangeFilter = (RangeFilter) this.arg2;
                startNode = (KeyedNode) rangeFilter.startNode;
                endNode = (KeyedNode) rangeFilter.endNode;
                direction = 1;
            }

            boolean foundStart = false;
            int count = 0;
            while (iterator.hasNext()) {
                KeyedNode next = (KeyedNode) iterator.next();
                // Once a child at or past the start bound in walk order is seen, the flag stays
                // set; every child before it is removed.
                if (!foundStart && ((NodeOrdering) this.arg3).compare(startNode, next) * direction <= 0) {
                    foundStart = true;
                }
                // A child is kept only while fewer than arg5 have been kept and it is not past the
                // end bound; once the count reaches arg5, every later child is removed even if it
                // is in range.
                if (foundStart && count < this.arg5 && ((NodeOrdering) this.arg3).compare(next, endNode) * direction <= 0) {
                    count++;
                    continue;
                }
                filtered = filtered.updateChild(next.name, BlankNode.EMPTY);
            }
        } else {
            NodeOrdering ordering = (NodeOrdering) this.arg3;
            filtered = new OrderedNode(BlankNode.EMPTY, ordering);
        }

        ((IndexedChildFilter) ((RangeFilter) this.arg2).indexedFilter).applyQueryChanges(oldSnap, filtered, accumulator);
        return filtered;
    }

    /**
     * Applies one child update to a snapshot already trimmed to the limit. A value outside the
     * range is handled as a removal, an unchanged child returns snap itself, and below the limit
     * the indexed filter handles the change alone. At the limit, the window's boundary child
     * decides one of three outcomes: the change stays inside, it pushes the boundary out, or the
     * next child from source fills a freed slot.
     */
    @Override
    public final OrderedNode applyChildChange(OrderedNode snap, ChildName key, DataNode newChild, DisposableRef path, ChildSource source, g0_2 accumulator) {
        OrderedNode result = snap;
        DataNode childNode;
        if (!((RangeFilter) this.arg2).matches(new KeyedNode(key, newChild))) {
            childNode = BlankNode.EMPTY;
        } else {
            childNode = newChild;
        }

        if (snap.node.getChild(key).equals(childNode)) {
            return snap;
        }
        DataNode oldNode = snap.node;
        // Fewer than arg5 children means room remains, so no child has to be pushed out.
        if (oldNode.childCount() < this.arg5) {
            return ((IndexedChildFilter) ((RangeFilter) this.arg2).indexedFilter).applyChildChange(snap, key, childNode, path, source, accumulator);
        }
        // A trimmed snapshot holds no more than arg5 children, so here the count must equal the
        // limit.
        Assert.check(oldNode.childCount() == this.arg5);
        KeyedNode newNamed = new KeyedNode(key, childNode);
        KeyedNode windowBoundary;
        // The boundary is the window's min entry when arg4 is set (the window is taken from the
        // end) and its max entry otherwise. A non-branch node gives no boundary.
        if (!this.arg4) {
            if (oldNode instanceof BranchNode) {
                snap.ensureIndexed();
                if (Checksum.areEqual(snap.sortedChildren, OrderedNode.NO_INDEX)) {
                    ChildName boundaryKey = (ChildName) ((BranchNode) oldNode).children.maxKey();
                    windowBoundary = new KeyedNode(boundaryKey, oldNode.getChild(boundaryKey));
                } else {
                    windowBoundary = (KeyedNode) snap.sortedChildren.map.maxKey();
                }
            } else {
                windowBoundary = null;
            }
        } else if (oldNode instanceof BranchNode) {
            snap.ensureIndexed();
            if (Checksum.areEqual(snap.sortedChildren, OrderedNode.NO_INDEX)) {
                ChildName boundaryKey = (ChildName) ((BranchNode) oldNode).children.minKey();
                windowBoundary = new KeyedNode(boundaryKey, oldNode.getChild(boundaryKey));
            } else {
                windowBoundary = (KeyedNode) snap.sortedChildren.map.minKey();
            }
        } else {
            windowBoundary = null;
        }

        boolean inRange = ((RangeFilter) this.arg2).matches(newNamed);
        boolean hadChild = oldNode.hasChild(key);
        ChangeType added = ChangeType.CHILD_ADDED;
        ChangeType removed = ChangeType.CHILD_REMOVED;
        ChildName finalKey;
        DataNode finalNode;
        if (!hadChild) {
            // A new child that is empty or out of range leaves the window unchanged.
            if (childNode.isEmpty() || !inRange) {
                return result;
            }
            NodeOrdering ordering = (NodeOrdering) this.arg3;
            // The new child must sort inside the window: with arg4 set it must not come before the
            // minimum, otherwise it must not come after the maximum. For example, walking forward
            // with limit 2 and window a, b, a new child aa sorts before b. It passes, so b is
            // evicted and aa is added, leaving a, aa.
            if ((this.arg4 ? ordering.compare(newNamed, windowBoundary) : ordering.compare(windowBoundary, newNamed)) < 0) {
                return result;
            }
            if (accumulator != null) {
                ChildName boundaryKey = windowBoundary.name;
                OrderedNode boundarySnap = OrderedNode.from(windowBoundary.node);
                // The eviction is reported before the addition, and only when an accumulator is
                // given.
                accumulator.b(new ChildChange(removed, boundarySnap, boundaryKey, null));
                OrderedNode newSnap = OrderedNode.from(childNode);
                accumulator.b(new ChildChange(added, newSnap, key, null));
            }
            result = snap.updateChild(key, childNode);
            finalKey = windowBoundary.name;
            finalNode = BlankNode.EMPTY;
        } else {
            DataNode oldChild = oldNode.getChild(key);
            ChildName nextKey;
            // skip over children that are the changed one or already in the window
            do {
                // Each step asks source for the child after the current one in walk direction; the
                // loop ends at the first candidate outside the window, or at null when none is
                // left.
                windowBoundary = source.nextChild((NodeOrdering) this.arg3, windowBoundary, this.arg4);
                if (windowBoundary == null) {
                    break;
                }
                nextKey = windowBoundary.name;
            } while (nextKey.equals(key) || oldNode.hasChild(nextKey));

            int comparison;
            // With no candidate nothing can replace the child, so any in-range, non-empty value is
            // kept.
            if (windowBoundary == null) {
                comparison = 1;
            } else {
                NodeOrdering ordering = (NodeOrdering) this.arg3;
                comparison = this.arg4 ? ordering.compare(newNamed, windowBoundary) : ordering.compare(windowBoundary, newNamed);
            }

            // The child stays when it is still in range, not empty and sorts no later than the
            // candidate in walk order; it is then reported as changed, with its new and old
            // values.
            if (inRange && !childNode.isEmpty() && comparison >= 0) {
                if (accumulator != null) {
                    OrderedNode newSnap = OrderedNode.from(childNode);
                    OrderedNode oldSnap = OrderedNode.from(oldChild);
                    accumulator.b(new ChildChange(ChangeType.CHILD_CHANGED, newSnap, key, oldSnap));
                }
                return snap.updateChild(key, childNode);
            }

            if (accumulator != null) {
                OrderedNode oldSnap = OrderedNode.from(oldChild);
                accumulator.b(new ChildChange(removed, oldSnap, key, null));
            }
            // Otherwise the child leaves the window, which frees one slot.
            result = snap.updateChild(key, BlankNode.EMPTY);
            // The candidate fills the slot only if the range filter accepts it; otherwise the
            // snapshot stays one child short of the limit.
            if (!(windowBoundary != null && ((RangeFilter) this.arg2).matches(windowBoundary))) {
                return result;
            }
            if (accumulator != null) {
                ChildName boundaryKey = windowBoundary.name;
                OrderedNode boundarySnap = OrderedNode.from(windowBoundary.node);
                accumulator.b(new ChildChange(added, boundarySnap, boundaryKey, null));
            }
            finalKey = windowBoundary.name;
            finalNode = windowBoundary.node;
        }

        // One last update finishes either case: it empties the evicted boundary after an addition,
        // or inserts the candidate after a removal.
        result = result.updateChild(finalKey, finalNode);
        return result;
    }

    /**
     * Role 4 starts with an empty list, the application's context and arg5 at 0; arg4 keeps its
     * default false.
     */
    public FlexibleHolder(Application application) {
        this.arg1 = 4;
        this.arg2 = new ArrayList<>();
        this.arg5 = 0;
        this.arg3 = application.getApplicationContext();
    }

    /**
     * Role 2 posts DispatchTask with mode 28 as its settle task.
     */
    public FlexibleHolder(BottomSheetBehavior behavior) {
        this.arg1 = 2;
        this.arg3 = behavior;
        this.arg2 = new DispatchTask(this, 28);
        // The behaviour keeps its view to itself, so the view is taken from its callbacks: a
        // settle always follows a reported state change (dragging or settling).
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Each callback replaces the reference with the latest reported view. Because the
                // reference is weak, it does not keep the view alive, and postUpdate does nothing
                // while it is unset or cleared.
                sheetView = new WeakReference<>(bottomSheet);
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                sheetView = new WeakReference<>(bottomSheet);
            }
        });
    }

    /**
     * The int argument is ignored; the result is the same as the one-argument bottom sheet role.
     */
    public FlexibleHolder(BottomSheetBehavior behavior, int unused) {
        this(behavior);
    }

    /**
     * Role 3 posts SheetSettleTask with mode 1 as its settle task and reads the view through the
     * behaviour.
     */
    public FlexibleHolder(SideSheetBehavior behavior) {
        this.arg1 = 3;
        this.arg3 = behavior;
        this.arg2 = new SheetSettleTask(this, 1);
    }

    /**
     * Role 0: a numeric id such as "3" gives arg4 true and arg5 3, while a non-numeric id is
     * logged and gives arg4 false and arg5 -1. The id string and an empty map are kept either way.
     */
    public FlexibleHolder(String cameraId) {
        this.arg1 = 0;
        boolean parsed = false;
        this.arg3 = new HashMap<>();
        this.arg2 = cameraId;
        int parsedId;
        try {
            parsedId = Integer.parseInt(cameraId);
            parsed = true;
        } catch (NumberFormatException e) {
            androidx.camera.extensions.internal.sessionprocessor.f_2.u("Camera2EncoderProfilesProvider",
                    "Camera id is not an integer: " + cameraId + ", unable to create Camera2EncoderProfilesProvider");
            parsedId = -1;
        }
        this.arg4 = parsed;
        this.arg5 = parsedId;
    }

    /**
     * Role 5 needs a limit; without one it throws, after arg2 and arg3 are already set. A query
     * anchored at the end sets arg4, so trimming keeps the last arg5 children instead of the
     * first.
     */
    public FlexibleHolder(QueryOptions params) {
        this.arg1 = 5;
        this.arg2 = new RangeFilter(params);
        this.arg3 = params.ordering;
        if (!params.hasLimit()) {
            throw new IllegalArgumentException("Cannot get limit if limit has not been set");
        }
        this.arg5 = params.limit;
        this.arg4 = !params.isAnchoredAtStart();
    }
}
