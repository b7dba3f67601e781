/*
 * Concrete binding for activity_current_streams that resolves its seven views once and then keeps
 * only a one-bit dirty state. Construction goes through mapBindings, then a cast of each slot into
 * the superclass fields, then root tagging and invalidateAll. invalidateAll, hasPendingBindings
 * and executeBindings coordinate through mDirtyFlags under the instance lock, and executeBindings
 * has no views to update.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.R;

public class ActivityCurrentStreamsBindingImpl extends ActivityCurrentStreamsBinding {

    /**
     * sIncludes's are the include files that are referenced in the layout.
     * sViewsWithIds are the views that have ids in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Six ids plus the root at slot 0 explain the array size of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameTop, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.nts_center, 4);
        sViewsWithIds.put(R.id.vp, 5);
        sViewsWithIds.put(R.id.filterRV, 6);
    }

    public ActivityCurrentStreamsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCurrentStreamsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the superclass signature: R.id.nts_center was put with 4,
        // so bindings[4] is cast to NavigationTabStrip for ntsCenter, and filterRV comes from slot
        // 6.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.gigamole.navigationtabstrip.NavigationTabStrip) bindings[4]
            , (customview.MyTextViewBold) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // Removes the binding tag from the root once mapping has used it; setRootTag then records
        // this binding on the root view.
        this.activityCurrentStreams.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, either the initial all-ones or 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: with zero local fields, no change notification is handled, so the method
        // always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
