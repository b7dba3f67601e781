/*
 * Builds the concrete binding for activity_invite_viewers. The public constructor walks the
 * inflated tree once through mapBindings, collecting the root LinearLayout at slot 0 and the nine
 * id-bearing views at slots 1 to 9, then hands those views to the parent constructor. No variables
 * or observable fields are bound. The dirty flag therefore only records whether a rebind is
 * pending, and executeBindings merely clears it.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInviteViewersBindingImpl extends ActivityInviteViewersBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. The casts in the private
        // constructor must read the same slots: back is put at slot 2 here and read as
        // bindings[2].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvatro.R.id.frameTop, 1);
        sViewsWithIds.put(com.lanvatro.R.id.back, 2);
        sViewsWithIds.put(com.lanvatro.R.id.tvTitle, 3);
        sViewsWithIds.put(com.lanvatro.R.id.skip, 4);
        sViewsWithIds.put(com.lanvatro.R.id.inviteesRV, 5);
        sViewsWithIds.put(com.lanvatro.R.id.inviteesList, 6);
        sViewsWithIds.put(com.lanvatro.R.id.tvNoRecordFound, 7);
        sViewsWithIds.put(com.lanvatro.R.id.btnAdd, 8);
        sViewsWithIds.put(com.lanvatro.R.id.btnInvite, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInviteViewersBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slot 0 for the root plus slots 1 to 9 from sViewsWithIds. A smaller size
        // would leave the highest slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityInviteViewersBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (customview.MyTextViewMedium) bindings[8]
            , (customview.MyTextViewMedium) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ListView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (customview.MyTextViewLight) bindings[4]
            , (customview.MyTextViewMedium) bindings[7]
            , (customview.MyTextViewLight) bindings[3]
            );
        // The root has no id entry, so it is always slot 0. It is kept privately because the
        // parent class exposes no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings relied on to recognise the root, so the tag no longer
        // holds that marker.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and zeroing them under the lock is the whole bind step. An
            // invalidateAll that arrives afterwards sets the flag again and requests another pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
