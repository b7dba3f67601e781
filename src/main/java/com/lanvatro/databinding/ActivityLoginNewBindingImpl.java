/*
 * Binds the new login layout's views to fields of its abstract base. A static table gives each
 * view with an id a slot, one scan of the view tree fills a 13-slot array, and the constructor
 * casts the slots into the base fields. The layout has no variables or observed fields, so
 * rebinding only sets and clears a dirty flag.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvatro.R;

public class ActivityLoginNewBindingImpl extends ActivityLoginNewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 always holds the root, so ids start at 1. The highest slot, 12, plus the root
        // gives the 13 slots requested below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.llMain, 2);
        sViewsWithIds.put(R.id.edtEmail, 3);
        sViewsWithIds.put(R.id.edtPassword, 4);
        sViewsWithIds.put(R.id.ivFacebook, 5);
        sViewsWithIds.put(R.id.ivGmail, 6);
        sViewsWithIds.put(R.id.forgotPassword, 7);
        sViewsWithIds.put(R.id.btnLogin, 8);
        sViewsWithIds.put(R.id.signup, 9);
        sViewsWithIds.put(R.id.back, 10);
        sViewsWithIds.put(R.id.linearBottom, 11);
        sViewsWithIds.put(R.id.iagree, 12);
    }

    public ActivityLoginNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statements before this(...), so the tree scan runs inline as an argument.
        // For example, the view with R.id.edtEmail lands in bindings[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base constructor's parameter order, not numeric order, so each index
        // and cast must match its position. The 0 means no observed fields are tracked.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[10]
                , (customview.MyButtonBold) bindings[8]
                , (customview.MyEditTextBold) bindings[3]
                , (customview.MyEditTextBold) bindings[4]
                , (customview.MyTextViewLight) bindings[7]
                , (customview.LinkifyTextView) bindings[12]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[2]
                , (customview.MyTextViewBold) bindings[9]
        );
        // The root's tag is cleared, then setRootTag records this binding on the root so it can be
        // found from the view. invalidateAll queues the first pass.
        this.activityLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
