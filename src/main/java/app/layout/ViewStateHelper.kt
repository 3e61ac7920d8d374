package app.layout

import android.app.Activity
import android.content.Context
import android.view.View
import app.layout.j1_2
import app.layout.p1_2
import app.layout.s0_2
import app.layout.s1_2
import app.layout.u1_2
import com.cyrevia.chronos.MainActivity
import com.cyrevia.chronos.fragments.IotFragment
import com.cyrevia.chronos.interfaces.NotificationListener
import settings.TimedSetting
import util.SettingsSync
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

// What primary and secondary hold depends on the constructor used and on kind.
class ViewStateHelper : ja.z_2, oa.d_2, oa.i_2, ga.m_2 {

    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 1 leaves both fields null, and the int array is created later by ensureCapacity.
        // Every other kind starts with an empty map and list.
        if (kind != 1) {
            primary = t0.k_2<j1_2?, u1_2?>()
            secondary = t0.e_2<j1_2?>()
        }
    }

    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        secondary = second
        primary = first
    }

    constructor(callback: s0_2?) {
        kind = 2
        primary = callback
        secondary = s1_2()
    }

    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(query: y9.j_2?, listener: ga.m_2?) {
        kind = 2
        secondary = query
        primary = listener
    }

    fun markHolder(holder: j1_2?) {
        var record = (primary as t0.k_2<j1_2?, u1_2?>).getOrDefault(holder, null)
        if (record == null) {
            record = u1_2.a()
            (primary as t0.k_2<j1_2?, u1_2?>).put(holder, record)
        }
        // Bit 1 is set by markHolder, bit 4 by setPreInfo and bit 8 by setPostInfo. A missing
        // record is created and stored first.
        record!!.a = record.a or 1
    }

    override fun b(status: String?, reason: String?) {
        var error: ga.b_2? = null
        when (kind) {
            0 -> {
                val result = if (status != null) ga.b_2.b(status, reason) else error
                val events = (primary as la.i_2).a(result)
                (secondary as la.o_2).a.l(events)
            }
            else -> {
                if (status != null) {
                    error = ga.b_2.b(status, reason)
                }
                val repo = secondary as la.s_2
                val write = primary as la.k0_2
                la.s_2.c(repo, "Persisted write", write.b, error)
                la.s_2.d(repo, write.a, write.b, error)
            }
        }
    }

    /**
     * Kinds 0 and 1 only call n6.o_2.r(); the other kinds pass the error on to primary.
     */
    override fun c(error: ga.b_2?) {
        when (kind) {
            0, 1 -> n6.o_2.r()
            else -> (primary as ga.m_2).c(error)
        }
    }

    override fun d(snapshot: ga.a_2?) {
        when (kind) {
            0 -> {
                n6.o_2.r()
                val enabled = snapshot!!.d() as Boolean
                val setting = TimedSetting()
                if (enabled) {
                    // 30 days in milliseconds
                    setting.duration = 2592000000L
                    // When enabled, the flag comes from primary. When disabled, both duration and
                    // enabled are zeroed.
                    setting.enabled = (primary as be.l_2).a
                } else {
                    setting.duration = 0L
                    setting.enabled = false
                }
                NotificationListener.enabled = setting.enabled
                SettingsSync.send(secondary as MainActivity, 0, setting, true)
            }
            1 -> {
                n6.o_2.r()
                val state = refs.BooleanHolder()
                state.value = snapshot!!.d() as Boolean
                n6.o_2.r()
                val fragment: i2.z_2 = primary as IotFragment
                val activity: Activity = fragment.W()
                val context = secondary as Context
                // The update is posted to the UI thread of the fragment's activity.
                activity.runOnUiThread(app.tasks.TaggedRunnable(fragment, state, context, 16))
            }
            else -> {
                val query = secondary as y9.j_2
                val registration = la.l0_2(query.b as la.s_2, this, query.d())
                val registry = la.p0_2.b
                // The registry list is read while holding the lock on registry.a.
                synchronized(registry.a) {
                    val list = registry.a.get(registration) as List<*>?
                    if (list != null && !list.isEmpty()) {
                        // The list is walked from newest to oldest, so h() runs once per distinct
                        // e() value, on the latest entry for each. Otherwise only the first entry
                        // is used.
                        if (registration.f.b()) {
                            val seen = HashSet<Any?>()
                            for (index in list.size - 1 downTo 0) {
                                val event = list[index] as la.e_2
                                if (!seen.contains(event.e())) {
                                    seen.add(event.e())
                                    event.h()
                                }
                            }
                        } else {
                            (list[0] as la.e_2).h()
                        }
                    }
                }
                (query.b as la.s_2).p(ga.k_2(query, registration, 0))
                (primary as ga.m_2).d(snapshot)
            }
        }
    }

    fun setPostInfo(holder: j1_2?, info: b5.j_2?) {
        var record = (primary as t0.k_2<j1_2?, u1_2?>).getOrDefault(holder, null)
        if (record == null) {
            record = u1_2.a()
            (primary as t0.k_2<j1_2?, u1_2?>).put(holder, record)
        }
        record!!.c = info
        record.a = record.a or 8
    }

    override fun f(path: la.g_2?, value: Any?, accumulator: Any?): Any? {
        val node = value as ta.t_2?
        return (accumulator as la.a_2).a((primary as la.g_2).b(path), node)
    }

    fun setPreInfo(holder: j1_2?, info: b5.j_2?) {
        var record = (primary as t0.k_2<j1_2?, u1_2?>).getOrDefault(holder, null)
        if (record == null) {
            record = u1_2.a()
            (primary as t0.k_2<j1_2?, u1_2?>).put(holder, record)
        }
        record!!.b = info
        record.a = record.a or 4
    }

    override fun h(task: p8.g_2?) {
        (secondary as la.s_2).f(primary as List<*>, task)
    }

    /**
     * Computes a value only when nothing is stored at path/childKey and the cache is complete for
     * that child; otherwise null is returned.
     */
    fun getOrComputeSnap(childKey: ta.c_2?, cache: b5.y_2?): ta.t_2? {
        val syncTree = secondary as la.o0_2
        val path = primary as la.g_2
        val pendingSnap = path.d(childKey)
        var serverEventSnap = syncTree.a.l(pendingSnap)
        if (serverEventSnap == null) {
            val isCompleteForDescendant = cache!!.b(childKey)
            if (isCompleteForDescendant) {
                serverEventSnap = syncTree.a.g(pendingSnap).d(cache.a().D(childKey))
            }
        }
        return serverEventSnap
    }

    fun computeNewSnap(node: ta.t_2?): ta.t_2? {
        val syncTree = secondary as la.o0_2
        val path = primary as la.g_2
        return syncTree.a(path, node, Collections.emptyList(), false)
    }

    /**
     * When a value exists at path and o() is false, its children are copied. Otherwise node's
     * children are merged through the pending tree, and then the complete server snapshot is
     * layered on top. If there is no complete snapshot, entries with a non-null value are used
     * instead.
     */
    fun mergeSnapshots(node: ta.t_2?): ta.t_2? {
        val syncTree = secondary as la.o0_2
        val path = primary as la.g_2
        var newServerCache: ta.t_2 = ta.k_2.e
        val existingSnap = syncTree.a.l(path)
        if (existingSnap != null) {
            if (!existingSnap.o()) {
                val it: Iterator<ta.q_2> = (existingSnap as Iterable<ta.q_2>).iterator()
                while (it.hasNext()) {
                    val namedNode = it.next()
                    newServerCache = newServerCache.G(namedNode.a, namedNode.b)
                }
            }
        } else {
            val pendingSnap = syncTree.a.g(path)
            val it = (node as Iterable<ta.q_2>).iterator()
            while (it.hasNext()) {
                val namedNode = it.next()
                val childSnap = pendingSnap.g(la.g_2(namedNode.a))
                    .d(namedNode.b)
                newServerCache = newServerCache.G(namedNode.a, childSnap)
            }
            val additions: MutableList<ta.q_2> = ArrayList()
            val completeServerSnap = pendingSnap.a.a
            if (completeServerSnap != null) {
                val it2 = ((completeServerSnap as ta.t_2) as Iterable<ta.q_2>).iterator()
                while (it2.hasNext()) {
                    val existingNode = it2.next()
                    additions.add(ta.q_2(existingNode.a, existingNode.b))
                }
            } else {
                val iter = (pendingSnap.a.b as Iterable<Map.Entry<*, *>>).iterator()
                while (iter.hasNext()) {
                    val kv = iter.next()
                    val entryValue = kv.value as oa.e_2
                    if (entryValue.a != null) {
                        additions.add(ta.q_2(kv.key as ta.c_2, entryValue.a as ta.t_2))
                    }
                }
            }
            // The additions are written after node's children, so for a shared key they are
            // written last.
            val it3 = additions.iterator()
            while (it3.hasNext()) {
                val namedNode = it3.next()
                newServerCache = newServerCache.G(namedNode.a, namedNode.b)
            }
        }
        return newServerCache
    }

    fun resolveEventSnap(path: la.g_2?, existingEventSnap: ta.t_2?, changeSnap: ta.t_2?): ta.t_2? {
        val syncTree = secondary as la.o0_2
        val rootPath = primary as la.g_2
        oa.l_2.b("Either existingEventSnap or existingServerSnap must exist", existingEventSnap != null || changeSnap != null)
        val mergePath = rootPath.b(path)
        val userCode = syncTree.a.l(mergePath)
        // Any value already stored at the merge path yields null. The change is merged only when
        // the merge tree is non-empty.
        return if (userCode != null) {
            null
        } else {
            val mergeTree = syncTree.a.g(mergePath)
            val empty = mergeTree.a.isEmpty()
            var snap = changeSnap!!.j(path)
            if (!empty) {
                snap = mergeTree.d(snap)
            }
            snap
        }
    }

    /**
     * Kind 0 empties the map and list. Other kinds reset the array to -1 and drop the gap list.
     */
    fun clear() {
        when (kind) {
            0 -> {
                (primary as t0.k_2<*, *>).clear()
                (secondary as t0.e_2<*>).c()
            }
            else -> {
                val arr = primary as IntArray?
                if (arr != null) {
                    Arrays.fill(arr, -1)
                }
                secondary = null
            }
        }
    }

    /**
     * Grows the array lazily and fills every new slot with -1. When there is no array it allocates
     * max(10, i) + 1 slots, so i = 25 gives 26 and i = 3 gives 11. Otherwise the size doubles
     * until it exceeds i: a size of 11 with i = 30 becomes 22, then 44.
     */
    fun ensureCapacity(i: Int) {
        val arr = primary as IntArray?
        if (arr == null) {
            var size = 10
            if (i > size) size = i
            val newArr = IntArray(size + 1)
            primary = newArr
            Arrays.fill(newArr, -1)
        } else if (i >= arr.size) {
            var size = arr.size
            while (size <= i) size *= 2
            val newArr = IntArray(size)
            primary = newArr
            java.lang.System.arraycopy(arr, 0, newArr, 0, arr.size)
            Arrays.fill(newArr, arr.size, newArr.size, -1)
        }
    }

    /**
     * Walks children from start toward end, stepping up or down; end itself is excluded. A match
     * on minValid returns at once. A match on equals is only remembered, so the last one found is
     * returned when no minValid match occurs.
     */
    fun findViewInRange(start: Int, end: Int, minValid: Int, equals: Int): View? {
        val callback = primary as s0_2
        val layoutManager = callback.b
        // A callback.a of 0 measures from the left padding; any other value measures from the top
        // padding.
        val parentStart = when (callback.a) {
            0 -> layoutManager.paddingLeft
            else -> layoutManager.paddingTop
        }
        val parentEnd = (primary as s0_2).c()
        val step = if (end > start) 1 else -1
        var found: View? = null
        var i = start
        while (i != end) {
            val child = (primary as s0_2).b.G(i)
            val childStart = (primary as s0_2).b(child)
            val childEnd = (primary as s0_2).a(child)
            // secondary holds one shared s1_2, so its bounds are rewritten for every child before
            // a() is evaluated.
            val lp = secondary as s1_2
            lp.c = parentStart
            lp.d = parentEnd
            lp.e = childStart
            lp.f = childEnd
            if (minValid != 0) {
                lp.b = minValid
                if (lp.a()) return child
            }
            if (equals != 0) {
                (secondary as s1_2).b = equals
                if ((secondary as s1_2).a()) {
                    found = child
                }
            }
            i += step
        }
        return found
    }

    /**
     * Returns -1 when there is no array or i is beyond it. Otherwise it drops the gap recorded
     * exactly at i, then the first remaining gap at or after i, and fills -1 from i through that
     * gap's position. With gaps at 3 and 7 and i = 3, both are removed, slots 3..7 are cleared and
     * 8 is returned. With no such gap, the rest of the array is cleared and its size is returned.
     */
    fun pruneFrom(i: Int): Int {
        val arr = primary as IntArray? ?: return -1
        if (i >= arr.size) return -1
        var firstRemovedGapPos = -1
        val gaps = secondary as MutableList<p1_2>?
        if (gaps != null) {
            var exact: p1_2? = null
            // Searches from the end, so only the last gap whose position equals i is removed here.
            for (index in gaps.size - 1 downTo 0) {
                val gap = gaps[index]
                if (gap.a == i) {
                    exact = gap
                    break
                }
            }
            if (exact != null) {
                gaps.remove(exact)
            }
            // first remaining gap at or after i
            var next = -1
            for (index in 0 until gaps.size) {
                if (gaps[index].a >= i) {
                    next = index
                    break
                }
            }
            if (next != -1) {
                val gap = gaps[next]
                gaps.removeAt(next)
                firstRemovedGapPos = gap.a
            }
        }
        if (firstRemovedGapPos == -1) {
            Arrays.fill(arr, i, arr.size, -1)
            return arr.size
        }
        val endPos = minOf(firstRemovedGapPos + 1, arr.size)
        Arrays.fill(arr, i, endPos, -1)
        return endPos
    }

    fun checkViewVisible(view: View?): Boolean {
        val lp = secondary as s1_2
        val callback = primary as s0_2
        val layoutManager = callback.b
        val parentStart = when (callback.a) {
            0 -> layoutManager.paddingLeft
            else -> layoutManager.paddingTop
        }
        val parentEnd = (primary as s0_2).c()
        val childStart = (primary as s0_2).b(view)
        val childEnd = (primary as s0_2).a(view)
        lp.c = parentStart
        lp.d = parentEnd
        lp.e = childStart
        lp.f = childEnd
        (secondary as s1_2).b = 0x6003
        return (secondary as s1_2).a()
    }

    /**
     * Shifts entries from index right by value and fills the opened slots with -1. With index 2
     * and value 3, arr[2] moves to arr[5] and slots 2..4 become -1. Entries pushed past the end
     * are dropped. Gaps at or after index move up by value.
     */
    fun insertGap(index: Int, value: Int) {
        val arr = primary as IntArray?
        if (arr == null || index >= arr.size) return
        ensureCapacity(index + value)
        val grown = primary as IntArray
        java.lang.System.arraycopy(grown, index, grown, index + value, grown.size - index - value)
        Arrays.fill(primary as IntArray, index, index + value, -1)
        (secondary as MutableList<p1_2>?)?.let { gaps ->
            for (i in gaps.indices.reversed()) {
                val gap = gaps[i]
                if (gap.a >= index) gap.a += value
            }
        }
    }

    /**
     * Shifts entries after the removed range left by value and fills the last value slots with -1.
     * Gaps inside [index, index + value) are deleted, and later ones move down by value.
     */
    fun removeGap(index: Int, value: Int) {
        val arr = primary as IntArray?
        if (arr == null || index >= arr.size) return
        ensureCapacity(index + value)
        val grown = primary as IntArray
        java.lang.System.arraycopy(grown, index + value, grown, index, grown.size - index - value)
        val current = primary as IntArray
        Arrays.fill(current, current.size - value, current.size, -1)
        (secondary as MutableList<p1_2>?)?.let { gaps ->
            for (i in gaps.indices.reversed()) {
                val gap = gaps[i]
                if (gap.a >= index) {
                    if (gap.a < index + value) gaps.removeAt(i) else gap.a -= value
                }
            }
        }
    }

    fun submitTask(task: String?) {
        (primary as ScheduledExecutorService).execute(la.c_2(secondary as ja.e_2, task, 1))
    }

    /**
     * Returns null unless the record exists and has the flag. It clears only that flag and returns
     * the PRE info for 4 or the POST info for 8. A flag with no matching bit returns null before
     * the check below can throw.
     */
    fun consumeFlag(holder: j1_2?, flag: Int): b5.j_2? {
        val index = (primary as t0.k_2<j1_2?, u1_2?>).e(holder)
        if (index < 0) return null
        val record = (primary as t0.k_2<j1_2?, u1_2?>).j(index)
        if (record == null || (record.a and flag) == 0) return null
        record.a = record.a and flag.inv()
        // flag 4 reads the PRE info, flag 8 the POST info
        val result = when (flag) {
            4 -> record.b
            8 -> record.c
            else -> throw IllegalArgumentException("Must provide flag PRE or POST")
        }
        // Once neither bit 4 nor bit 8 remains, the record leaves the map even if bit 1 is still
        // set. Its fields are reset before it goes back through u1_2.d.b, so a reused record
        // starts empty.
        if ((record.a and 0xc) == 0) {
            (primary as t0.k_2<j1_2?, u1_2?>).i(index)
            record.a = 0
            record.b = null
            record.c = null
            u1_2.d.b(record)
        }
        return result
    }

    /**
     * Clears only bit 1. Bits 4 and 8 stay set, and the record stays in the map.
     */
    fun clearPreFlag(holder: j1_2?) {
        val record = (primary as t0.k_2<j1_2?, u1_2?>).getOrDefault(holder, null) ?: return
        record.a = record.a and 1.inv()
    }

    /**
     * Compacts first if a removal is already pending. The matching slot is then overwritten with
     * the t0.e_2.e sentinel and marked pending instead of being shifted out now.
     */
    fun removeHandler(holder: j1_2?) {
        val listeners = secondary as t0.e_2<*>
        if (listeners.a) listeners.g()
        for (i in (secondary as t0.e_2<*>).d - 1 downTo 0) {
            if (holder === (secondary as t0.e_2<*>).j(i)) {
                val handlers = secondary as t0.e_2<*>
                val objects = handlers.c
                val obj = objects[i]
                if (obj !== t0.e_2.e) {
                    objects[i] = t0.e_2.e
                    handlers.a = true
                }
                break
            }
        }
        // The removed record is reset and handed to u1_2.d.b the same way consumeFlag does it.
        val record = (primary as t0.k_2<j1_2?, u1_2?>).remove(holder)
        if (record != null) {
            record.a = 0
            record.b = null
            record.c = null
            u1_2.d.b(record)
        }
    }

    fun getExistingSnap(path: la.g_2?): ta.t_2? {
        val syncTree = secondary as la.o0_2
        val pendingSnap = (primary as la.g_2).b(path)
        return syncTree.a.l(pendingSnap)
    }
}
