/*
 * Binds the fragment_recyclerview layout: a RelativeLayout root holding a RecyclerView and a
 * MyTextViewMedium, with no variables. mapBindings walks the inflated tree and fills a three-slot
 * array, using the slot numbers from the static table. The private constructor then reorders those
 * slots to fit the superclass parameter list, keeping slot 0 as the root. mDirtyFlags is the only
 * mutable state; invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it,
 * each under this object's lock.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewMedium;

public class FragmentRecyclerviewBindingImpl extends FragmentRecyclerviewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids fill slots 1 to 2, so the bindings array needs 3
        // entries.
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.nodata, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentRecyclerviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers the root in slot 0 plus recyclerView in 1 and nodata in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentRecyclerviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes nodata before recyclerView, so bindings[2] goes first and
        // bindings[1] second; swapping them would cast the RecyclerView to MyTextViewMedium and
        // throw.
        super(bindingComponent, root, 0
            , (MyTextViewMedium) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // mapBindings always places the root in slot 0, and setting the tag to null clears the
        // layout marker it read there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This comes after setRootTag, so the binding is already linked to its root when the
        // rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, for example the 0x1 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and reset happen together under the lock, so an invalidation from another
        // thread is never lost between them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
