/*
 * Concrete binding for activity_view_image_or_video. The constructor collects the root and eight
 * views with ids into an array through mapBindings, hands them to the superclass fields by slot,
 * and then marks the binding dirty. The binding observes no fields and stores no variables, so the
 * rebind cycle only clears the dirty flag.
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
import android.widget.VideoView;

import com.lanvatro.R;

import customview.MyTextViewLight;
import customview.MyTextViewMedium;
import customview.TimerView;

public class ActivityViewImageOrVideoBindingImpl extends ActivityViewImageOrVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which
        // is why mapBindings is asked for 9 slots (8 ids plus the root).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.videoView, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.timer, 3);
        sViewsWithIds.put(R.id.takeSnap, 4);
        sViewsWithIds.put(R.id.skip, 5);
        sViewsWithIds.put(R.id.end, 6);
        sViewsWithIds.put(R.id.ivAppIcon, 7);
        sViewsWithIds.put(R.id.imgFavoriteUnFavorite, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityViewImageOrVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityViewImageOrVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order. For example, end
        // comes from slot 6 because R.id.end was put at 6 above.
        super(bindingComponent, root, 0
            , (MyTextViewLight) bindings[6]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (MyTextViewLight) bindings[5]
            , (MyTextViewMedium) bindings[4]
            , (TimerView) bindings[3]
            , (VideoView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on root, so the binding
        // can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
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
            // Nothing is stored; true is returned for any variableId and value, including null.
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
            // Reading and clearing happen together under the lock, so an invalidateAll from
            // another thread is not lost between them. No views are updated afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
