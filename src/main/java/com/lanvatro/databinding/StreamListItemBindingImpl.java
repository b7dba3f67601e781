/*
 * Binds the stream list item layout, which has no variables. The public constructor has
 * mapBindings walk the inflated tree and put each view whose id is in sViewsWithIds into its array
 * slot. The private constructor casts those slots into the superclass's view fields. The only
 * state is mDirtyFlags: invalidateAll sets it and asks for a rebind, hasPendingBindings reports
 * it, and executeBindings clears it under the same lock without touching any view.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanvatro.R;

import customview.MyTextViewLight;

/**
 * This layout has no variables, so the binding only exposes views by id.
 */
public class StreamListItemBindingImpl extends StreamListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids fill slots 1 to 11, so the bindings array needs 12
        // entries.
        sViewsWithIds.put(R.id.coverImage, 1);
        sViewsWithIds.put(R.id.playcenter, 2);
        sViewsWithIds.put(R.id.live, 3);
        sViewsWithIds.put(R.id.linearOptions, 4);
        sViewsWithIds.put(R.id.download, 5);
        sViewsWithIds.put(R.id.deleteStream, 6);
        sViewsWithIds.put(R.id.downloadsOption, 7);
        sViewsWithIds.put(R.id.editDownload, 8);
        sViewsWithIds.put(R.id.delDownload, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.byUser, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public StreamListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StreamListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so bindings[11] (byUser) comes first and
        // bindings[10] (title) last.
        super(bindingComponent, root, 0
            , (MyTextViewLight) bindings[11]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (MyTextViewLight) bindings[10]
            );
        // Slot 0 is always the layout root; a root of another type would fail this cast.
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so a set and a clear of
        // the flag cannot interleave.
        synchronized(this) {
                // Bit 0x1 is the only flag this layout uses, and it stands for "everything".
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, after the flag is already visible.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from construction until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case exists and every change is reported as not
        // handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step; with no bound expressions, nothing
            // else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
