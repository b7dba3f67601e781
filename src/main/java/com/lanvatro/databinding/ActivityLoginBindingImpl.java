/*
 * Creates the concrete binding for activity_login. mapBindings walks the inflated hierarchy once
 * and returns a twelve-slot array: the root at slot 0 and the eleven ids in sViewsWithIds at slots
 * 1 to 11. Unlike the other Impl classes in this package, the root is also a public field here.
 * activityLogin is filled from slot 0, so no separate private root reference is kept. With no
 * variables or observable fields, the dirty flag only marks a pending rebind, and executeBindings
 * clears it.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets the slot the constructor later reads. For example, edtEmail goes to slot 2
        // and is passed as bindings[2], and signup takes the last slot, 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lanvatro.R.id.image, 1);
        sViewsWithIds.put(com.lanvatro.R.id.edtEmail, 2);
        sViewsWithIds.put(com.lanvatro.R.id.edtPassword, 3);
        sViewsWithIds.put(com.lanvatro.R.id.btnLogin, 4);
        sViewsWithIds.put(com.lanvatro.R.id.forgotPassword, 5);
        sViewsWithIds.put(com.lanvatro.R.id.ivFacebook, 6);
        sViewsWithIds.put(com.lanvatro.R.id.ivGmail, 7);
        sViewsWithIds.put(com.lanvatro.R.id.back, 8);
        sViewsWithIds.put(com.lanvatro.R.id.linearBottom, 9);
        sViewsWithIds.put(com.lanvatro.R.id.iagree, 10);
        sViewsWithIds.put(com.lanvatro.R.id.signup, 11);
    }

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots means one for the root plus eleven for the mapped ids. The count must grow with
        // any id added above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root, which is why activityLogin receives it. The remaining arguments
        // follow the parent's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (customview.MyButtonBold) bindings[4]
            , (customview.MyEditTextBold) bindings[2]
            , (customview.MyEditTextBold) bindings[3]
            , (customview.MyTextViewLight) bindings[5]
            , (customview.LinkifyTextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (customview.MyTextViewLight) bindings[11]
            );
        // activityLogin is the root, so clearing its tag here removes the layout marker that
        // mapBindings used.
        this.activityLogin.setTag(null);
        // Stores this binding on the root view so a lookup from that view returns this instance.
        setRootTag(root);
        // Must come after the fields are set. It marks the binding dirty and asks for a rebind.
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
            // Zeroing the flags under the lock ends the pending state. No view is changed, because
            // nothing is bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
