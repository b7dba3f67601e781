/*
 * Binds the activity_player_iris layout to the view fields of ActivityPlayerIrisBinding. The
 * public constructor has mapBindings walk the tree under root and fill a 17-slot array: the root
 * RelativeLayout goes in slot 0, and each id in the static table goes in its fixed slot. The
 * private constructor casts those slots and hands them to the superclass. mDirtyFlags is read and
 * written only inside synchronized(this): invalidateAll sets it to 1, hasPendingBindings checks
 * it, and executeBindings resets it without updating any view.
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
public class ActivityPlayerIrisBindingImpl extends ActivityPlayerIrisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layout gets slots of its own in the bindings array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and the ids fill slots 1 to 16, so the bindings array needs 17
        // entries.
        sViewsWithIds.put(R.id.VideoSurfaceView, 1);
        sViewsWithIds.put(R.id.PlayerStatusTextView, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.viewerCount, 5);
        sViewsWithIds.put(R.id.linearTimer, 6);
        sViewsWithIds.put(R.id.blinkLive, 7);
        sViewsWithIds.put(R.id.timer, 8);
        sViewsWithIds.put(R.id.report, 9);
        sViewsWithIds.put(R.id.close, 10);
        sViewsWithIds.put(R.id.takeSnap, 11);
        sViewsWithIds.put(R.id.addCommentRel, 12);
        sViewsWithIds.put(R.id.listview, 13);
        sViewsWithIds.put(R.id.addComment, 14);
        sViewsWithIds.put(R.id.edtComment, 15);
        sViewsWithIds.put(R.id.send, 16);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityPlayerIrisBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is one more than the highest slot, 16 for send, so adding an id means
        // raising this count along with the static table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerIrisBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow id names, capitalized names first, not slot numbers: addComment comes
        // from slot 14 before addCommentRel from slot 12. Swapping two arguments of the same type,
        // such as the three MyTextViewLight views from slots 10, 9 and 5, would still compile but
        // would bind the wrong view to each field.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SurfaceViewWithAutoAR) bindings[1]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[7]
            , (MyTextViewLight) bindings[10]
            , (MyEditTextLight) bindings[15]
            , (LinearLayout) bindings[6]
            , (ListView) bindings[13]
            , (ProgressBar) bindings[3]
            , (MyTextViewLight) bindings[9]
            , (MyTextViewMedium) bindings[16]
            , (MyTextViewMedium) bindings[11]
            , (TimerView) bindings[8]
            , (RelativeLayout) bindings[4]
            , (MyTextViewLight) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so the first rebind clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables that need separate
                // tracking.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, so scheduling the rebind never holds this binding's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after the constructor's invalidateAll the flags are 1 and this returns
            // true; once executeBindings has reset them to 0 it returns false.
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
        // There are no cases because the super call passes zero local fields, so no observable is
        // ever registered here and every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means an invalidateAll from another thread lands
        // either before, and is consumed, or after, and stays pending.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
