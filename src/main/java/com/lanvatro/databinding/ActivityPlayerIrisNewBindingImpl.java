/*
 * Binds the player screen's layout to typed view fields. The static table gives each of 13 view
 * ids a slot. The public constructor has mapBindings fill a 14-entry array from the view tree, and
 * the private constructor casts each slot and passes it to the superclass. One dirty-flag long,
 * guarded by this object's lock, tracks pending work: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. Because nothing is bound to
 * variables, a rebind only resets that flag.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdalio.broadcaster.SurfaceViewWithAutoAR;

import com.lanvatro.R;

import customview.MyEditTextLight;
import customview.MyTextViewLight;
import customview.MyTextViewMedium;
import customview.TimerView;

/**
 * This layout has no variables, so the binding only exposes views by id.
 */
public class ActivityPlayerIrisNewBindingImpl extends ActivityPlayerIrisNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no include tags for mapBindings to resolve.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids fill slots 1 to 13, so the bindings array needs 14
        // entries.
        sViewsWithIds.put(R.id.VideoSurfaceView, 1);
        sViewsWithIds.put(R.id.PlayerStatusTextView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.viewerCount, 5);
        sViewsWithIds.put(R.id.timer, 6);
        sViewsWithIds.put(R.id.imgFavoriteUnFavorite, 7);
        sViewsWithIds.put(R.id.report, 8);
        sViewsWithIds.put(R.id.takeSnap, 9);
        sViewsWithIds.put(R.id.addCommentRel, 10);
        sViewsWithIds.put(R.id.listview, 11);
        sViewsWithIds.put(R.id.edtComment, 12);
        sViewsWithIds.put(R.id.send, 13);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPlayerIrisNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the root slot plus the 13 ids in sViewsWithIds; a smaller count would leave no
        // room for the higher slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerIrisNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are tracked. Each cast must match the view type
        // stored at its slot, or construction throws ClassCastException. For example, the first
        // argument is slot 2 (PlayerStatusTextView) and the second is slot 1 (VideoSurfaceView).
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SurfaceViewWithAutoAR) bindings[1]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[4]
            , (MyEditTextLight) bindings[12]
            , (ImageView) bindings[7]
            , (ListView) bindings[11]
            , (ProgressBar) bindings[3]
            , (MyTextViewLight) bindings[8]
            , (MyTextViewMedium) bindings[13]
            , (MyTextViewMedium) bindings[9]
            , (TimerView) bindings[6]
            , (MyTextViewLight) bindings[5]
            );
        // Slot 0 always holds the root, so this layout's root must be a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same lock as hasPendingBindings and executeBindings, so the flag is read and
        // written consistently across threads.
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
        // Every id is ignored and reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no case exists, and false means no field change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is copied and cleared in one locked step. With no bound expressions, nothing
        // follows the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
