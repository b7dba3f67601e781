/*
 * Concrete binding for fragment_stream_new. One pass over the view tree fills a three-slot array,
 * and the root slot becomes the parent's activityLogin field, so no separate root field is kept.
 * Pending state is one long that invalidateAll sets, executeBindings clears and hasPendingBindings
 * reads, each under the instance lock.
 */
package com.lanvatro.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.R;

public class FragmentStreamNewBindingImpl extends FragmentStreamNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvSendBroadcast takes slot 1 and btncurrentStream takes slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.tvSendBroadcast, 1);
        sViewsWithIds.put(R.id.btncurrentStream, 2);
    }
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStreamNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 3 is the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStreamNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (customview.MyButtonMedium) bindings[2]
            , (customview.MyTextViewMedium) bindings[1]
            );
        // activityLogin is the root here, so this clears the root's layout tag after mapping. The
        // field is assigned by the super call above, which is why this line must come after it.
        this.activityLogin.setTag(null);
        // Lets DataBindingUtil.getBinding on the root find this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit keeps the binding pending until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock, so hasPendingBindings reports false until the next
            // invalidateAll.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
