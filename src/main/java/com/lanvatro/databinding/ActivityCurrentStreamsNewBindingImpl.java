/*
 * Concrete binding for activity_current_streams_new: one mapBindings pass over the tree fills a
 * sixteen-slot array, which the private constructor casts into the superclass fields. Rebinding
 * state lives in mDirtyFlags, which invalidateAll sets, hasPendingBindings reads and
 * executeBindings clears, all under the instance lock. With no variables or observed fields, a
 * rebind pass only resets that state.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.R;

public class ActivityCurrentStreamsNewBindingImpl extends ActivityCurrentStreamsNewBinding {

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
        // Fifteen ids occupy slots 1 to 15 and the root takes slot 0, hence the size 16 below. Two
        // ids with the same slot would make one view overwrite the other.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameTop, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.rlMain, 4);
        sViewsWithIds.put(R.id.content_frame, 5);
        sViewsWithIds.put(R.id.rlSnapshot, 6);
        sViewsWithIds.put(R.id.tvSnapshot, 7);
        sViewsWithIds.put(R.id.tvSlideshow, 8);
        sViewsWithIds.put(R.id.rlVideoArchieve, 9);
        sViewsWithIds.put(R.id.tvDownloads, 10);
        sViewsWithIds.put(R.id.tvHighlights, 11);
        sViewsWithIds.put(R.id.rlViewStreams, 12);
        sViewsWithIds.put(R.id.tvLive, 13);
        sViewsWithIds.put(R.id.tvMyStreams, 14);
        sViewsWithIds.put(R.id.tvhistory, 15);
    }

    public ActivityCurrentStreamsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and places each view whose id appears in
        // sViewsWithIds at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCurrentStreamsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ: tvSlideshow is put with 8 and tvSnapshot with 7,
        // so the constructor passes bindings[8] before bindings[7], matching the superclass order
        // tvSlideshow, tvSnapshot. The same applies to tvhistory at slot 15, which is passed last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            , (customview.MyTextViewBold) bindings[2]
            , (customview.MyTextViewMedium) bindings[10]
            , (customview.MyTextViewMedium) bindings[11]
            , (customview.MyTextViewMedium) bindings[13]
            , (customview.MyTextViewMedium) bindings[14]
            , (customview.MyTextViewMedium) bindings[8]
            , (customview.MyTextViewMedium) bindings[7]
            , (customview.MyTextViewMedium) bindings[15]
            );
        // Clears the mapping tag from the root, which is slot 0 and the LinearLayout field, before
        // setRootTag stores this binding on it.
        this.activityCurrentStreams.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled pass sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to exactly 0x1, dropping the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the lock, so it does not read the flags halfway through
            // executeBindings resetting them.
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
        // No local observable fields exist, since the count passed up was 0, so no case can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot in dirtyFlags is taken but no view depends on it, so clearing the field
            // is the whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
