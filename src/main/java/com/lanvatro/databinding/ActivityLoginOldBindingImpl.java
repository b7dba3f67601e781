/*
 * Concrete binding for the old login layout. A static table numbers the seven views with ids, one
 * scan of the tree fills an 8-slot array with the root at slot 0, and the constructor hands those
 * views to the base. The layout has no variables or observed fields, so the rebind cycle only
 * raises and clears a dirty flag.
 */
package com.lanvatro.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lanvatro.R;

public class ActivityLoginOldBindingImpl extends ActivityLoginOldBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers belong to this layout alone; only this table and the casts below must
        // agree with them.
        sViewsWithIds.put(R.id.linearBottom, 1);
        sViewsWithIds.put(R.id.edtEmail, 2);
        sViewsWithIds.put(R.id.edtPassword, 3);
        sViewsWithIds.put(R.id.btnLogin, 4);
        sViewsWithIds.put(R.id.forgotPassword, 5);
        sViewsWithIds.put(R.id.ivFacebook, 6);
        sViewsWithIds.put(R.id.ivGmail, 7);
    }

    public ActivityLoginOldBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityLoginOldBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the base's parameter order. For example, btnLogin reads bindings[4]
        // because R.id.btnLogin was put at 4, and linearBottom comes last though its slot is 1.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[0]
                , (customview.MyButtonMedium) bindings[4]
                , (customview.MyEditTextLight) bindings[2]
                , (customview.MyEditTextLight) bindings[3]
                , (customview.MyTextViewLight) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[1]
        );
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
        // Taking and clearing the flag under the lock makes hasPendingBindings report false
        // afterwards. No view expressions are applied.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
