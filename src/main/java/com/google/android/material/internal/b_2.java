/*
 * Tracks a set of checked view ids and checks or unchecks the matching views as ids are added or
 * removed. When flag d is set, a() clears the current checked id before adding, so at most one id
 * stays checked. When argument z is true, e() refuses to remove the last one. Listener c is
 * assumed to be a ChipGroup.a instance.
 */
package com.google.android.material.internal;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class b_2<T extends e_2<T>> {
    public final Map<Integer, T> a = new HashMap();
    public a_2 c;
    public boolean e;
    public boolean d;

    public interface a_2 {
    }

    /**
     * Casts the listener to ChipGroup.a and reaches the ChipGroup that owns it; if that group has
     * a checked listener, it forwards getCheckedChipId when the group's v.d flag is set.
     */
    public final void d() {
        a_2 listener = this.c;
        if (listener != null) {
            new HashSet(this.b);
            ChipGroup.a groupListener = (ChipGroup.a) listener;
            ChipGroup chipGroup = groupListener.this$0;
            ChipGroup.d_2 checkedListener = chipGroup.u;
            if (checkedListener != null) {
                chipGroup.v.b(chipGroup);
                ChipGroup.b wrapper = (ChipGroup.b) checkedListener;
                ChipGroup chipGroup2 = wrapper.this$0;
                if (chipGroup2.v.d) {
                    wrapper.val$a.a(chipGroup, chipGroup2.getCheckedChipId());
                }
            }
        }
    }

    /**
     * Returns true only when the id was present and has now been removed; the view is unchecked if
     * it is still checked.
     */
    public final boolean e(e_2<T> checkable, boolean z) {
        int id = checkable.getId();
        if (!this.b.contains(Integer.valueOf(id))) {
            return false;
        }
        // Example: with z true and b holding only {7}, e on view 7 checks it again and returns
        // false, leaving 7 selected.
        if (z && this.b.size() == 1 && this.b.contains(Integer.valueOf(id))) {
            checkable.setChecked(true);
            return false;
        }
        boolean remove = this.b.remove(Integer.valueOf(id));
        if (checkable.isChecked()) {
            checkable.setChecked(false);
        }
        return remove;
    }

    public final Set<Integer> b = new HashSet();

    /**
     * Lists the checked ids in child order, skipping children that are not e_2 instances or are
     * not in b.
     */
    public List<Integer> b(ViewGroup viewGroup) {
        HashSet hashSet = new HashSet(this.b);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (i < viewGroup.getChildCount()) {
            View childAt = viewGroup.getChildAt(i);
            if ((childAt instanceof e_2) && hashSet.contains(Integer.valueOf(childAt.getId()))) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
            i++;
        }
        return arrayList;
    }

    /**
     * Returns false, with nothing changed, if the id is already checked.
     */
    public final boolean a(e_2<T> checkable) {
        int id = checkable.getId();
        if (this.b.contains(Integer.valueOf(id))) {
            return false;
        }
        // c() returns -1 unless d is set, and in that case no previous item is found, so several
        // ids may stay checked.
        e_2 previous = (e_2) this.a.get(Integer.valueOf(c()));
        if (previous != null) {
            e(previous, false);
        }
        boolean add = this.b.add(Integer.valueOf(id));
        if (!checkable.isChecked()) {
            checkable.setChecked(true);
        }
        return add;
    }

    /**
     * A HashSet has no order, so with more than one id this returns whichever one iteration yields
     * first.
     */
    public int c() {
        Set<Integer> set;
        if (this.d && !(set = this.b).isEmpty()) {
            return set.iterator().next().intValue();
        }
        return -1;
    }
}
