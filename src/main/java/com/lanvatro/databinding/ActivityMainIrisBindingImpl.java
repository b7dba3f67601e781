/*
 * Concrete binding for activity_main_iris. A static table numbers twenty views with ids from 1 to
 * 20, one scan of the inflated tree fills a 21-slot array, and the constructor casts the slots
 * into the base fields. The root from slot 0 is kept in a field of its own. The layout has no
 * variables or observed fields, so invalidateAll, hasPendingBindings and executeBindings only
 * raise, test and clear a dirty flag under the instance lock.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanvatro.R;

public class ActivityMainIrisBindingImpl extends ActivityMainIrisBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of this table, not of the base fields. For example,
        // R.id.addComment is 18, so the constructor reads bindings[18] for addComment.
        sViewsWithIds.put(R.id.PreviewSurfaceView, 1);
        sViewsWithIds.put(R.id.takeSnap, 2);
        sViewsWithIds.put(R.id.upperControls, 3);
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.viewerCount, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.linearTimer, 7);
        sViewsWithIds.put(R.id.blinkLive, 8);
        sViewsWithIds.put(R.id.timer, 9);
        sViewsWithIds.put(R.id.swapCamera, 10);
        sViewsWithIds.put(R.id.mute, 11);
        sViewsWithIds.put(R.id.ivAppIcon, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.title, 14);
        sViewsWithIds.put(R.id.startLive, 15);
        sViewsWithIds.put(R.id.addCommentRel, 16);
        sViewsWithIds.put(R.id.listview, 17);
        sViewsWithIds.put(R.id.addComment, 18);
        sViewsWithIds.put(R.id.edtComment, 19);
        sViewsWithIds.put(R.id.send, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainIrisBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 through 20: the twenty table entries plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityMainIrisBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base's sorted parameter order, so both index and cast must change
        // if a view is added or renumbered. The 0 means no observed fields.
        super(bindingComponent, root, 0
                , (com.galdalio.broadcaster.SurfaceViewWithAutoAR) bindings[1]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[8]
                , (customview.MyTextViewBold) bindings[6]
                , (customview.MyEditTextLight) bindings[19]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ListView) bindings[17]
                , (android.widget.ImageView) bindings[11]
                , (customview.MyTextViewMedium) bindings[20]
                , (customview.MyTextViewMedium) bindings[15]
                , (android.widget.ImageView) bindings[10]
                , (customview.MyTextViewBold) bindings[2]
                , (customview.TimerView) bindings[9]
                , (customview.MyTextViewMedium) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (customview.MyTextViewBold) bindings[5]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pass as pending. requestRebind then schedules
            // executeBindings, which resets the flag to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id reports success and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
