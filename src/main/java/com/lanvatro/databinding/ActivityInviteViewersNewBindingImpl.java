/*
 * Creates the concrete binding for activity_invite_viewers_new. A single mapBindings pass over the
 * root fills a twelve-slot array: the root RelativeLayout goes in slot 0, and the eleven views
 * listed in sViewsWithIds go in slots 1 to 11. The private constructor casts each slot to its
 * declared type for the parent constructor. Because no variable or observable field is bound, the
 * dirty flag only signals that a rebind is pending, and executeBindings resets it.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityInviteViewersNewBindingImpl extends ActivityInviteViewersNewBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the casts below. For example, pb_loading_indicator is
        // stored at slot 6 and handed on as bindings[6] for pbLoadingIndicator, and btnNext sits
        // at the highest slot, 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvatro.R.id.frameTop, 1);
        sViewsWithIds.put(com.lanvatro.R.id.skip, 2);
        sViewsWithIds.put(com.lanvatro.R.id.back, 3);
        sViewsWithIds.put(com.lanvatro.R.id.addEmail, 4);
        sViewsWithIds.put(com.lanvatro.R.id.edtEmail, 5);
        sViewsWithIds.put(com.lanvatro.R.id.pb_loading_indicator, 6);
        sViewsWithIds.put(com.lanvatro.R.id.add, 7);
        sViewsWithIds.put(com.lanvatro.R.id.inviteesRV, 8);
        sViewsWithIds.put(com.lanvatro.R.id.inviteesList, 9);
        sViewsWithIds.put(com.lanvatro.R.id.tvNoRecordFound, 10);
        sViewsWithIds.put(com.lanvatro.R.id.btnNext, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityInviteViewersNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven mapped ids. Adding an id without raising this count
        // would overflow the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityInviteViewersNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameter list, not the slot
        // numbers. That is why add comes first even though it lives at slot 7.
        super(bindingComponent, root, 0
            , (customview.MyTextViewMedium) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (customview.MyTextViewMedium) bindings[11]
            , (android.widget.EditText) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ListView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
            , (customview.MyTextViewLight) bindings[2]
            , (customview.MyTextViewMedium) bindings[10]
            );
        // Slot 0 holds the root, which has no entry in sViewsWithIds. It is cast to RelativeLayout
        // and kept privately.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout marker tag once mapping has used it.
        this.mboundView0.setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind, leaving hasPendingBindings true until
        // the bind runs.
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
            // Any non-zero value, including the initial all-ones value, counts as pending.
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
            // Resetting the flags under the lock is all the binding does. With no expressions,
            // nothing is written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
