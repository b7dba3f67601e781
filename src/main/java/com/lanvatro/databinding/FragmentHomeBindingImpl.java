/*
 * Fills FragmentHomeBinding with the views of an inflated fragment_home layout: a spinner, a
 * nodata text, three LinearLayouts and three RecyclerViews. mapBindings walks the tree into a
 * 9-slot array keyed by sViewsWithIds. The private constructor casts each slot to the type the
 * base expects, and the root is tagged with this binding. One dirty-flag word, locked on the
 * instance, links invalidateAll, hasPendingBindings and executeBindings.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.lanvatro.R;

import customview.MyTextViewMedium;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids fill slots 1 to 8, so the bindings array needs 9
        // entries.
        sViewsWithIds.put(R.id.spinner, 1);
        sViewsWithIds.put(R.id.nodata, 2);
        sViewsWithIds.put(R.id.llLive, 3);
        sViewsWithIds.put(R.id.rvLive, 4);
        sViewsWithIds.put(R.id.llMyStreams, 5);
        sViewsWithIds.put(R.id.rvMyStreams, 6);
        sViewsWithIds.put(R.id.llHistory, 7);
        sViewsWithIds.put(R.id.rvHistory, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is llHistory, llLive, llMyStreams, nodata, rvHistory, rvLive,
        // rvMyStreams, spinner, which gives slots 7, 3, 5, 2, 8, 4, 6, 1. Adding an id means
        // updating the slot map, the array size 9 and this list together.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (MyTextViewMedium) bindings[2]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[6]
            , (Spinner) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, so 0x1 is enough when there are no bound
                // expressions to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are zeroed under the lock, so a later invalidateAll starts a fresh pending
            // pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
