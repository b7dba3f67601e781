/*
 * Concrete binding for activity_choose_plan: it scans the inflated tree once, stores the found
 * views in the inherited final fields and tracks a single dirty bit for rebinding. The public
 * constructor collects the views into an array by id, and the private constructor casts the array
 * slots into the superclass fields. It then calls invalidateAll to schedule a first
 * executeBindings pass, which only clears the dirty state because no variables or observed fields
 * are bound here.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.R;

public class ActivityChoosePlanBindingImpl extends ActivityChoosePlanBinding {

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
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so five ids plus the root give the size of 6 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeader, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.rvPlan, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    public ActivityChoosePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChoosePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: back is slot 2 because
        // R.id.back was put with 2, while btnNext, listed third, comes from slot 5. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (customview.MyTextViewMedium) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (customview.MyTextViewMedium) bindings[3]
            );
        // Clears the tag left on the root after mapping, and setRootTag then links this binding to
        // the root view.
        this.activityChoosePlan.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing into them, leaving only bit 0x1 to mark
                // that a full pass is due.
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
            // Reading and clearing under the same lock as invalidateAll means an invalidation that
            // arrives during the swap is not lost.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
