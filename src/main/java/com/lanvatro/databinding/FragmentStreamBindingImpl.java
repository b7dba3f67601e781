/*
 * Concrete binding for fragment_stream. It maps the layout's views into an array, passes three of
 * them up as fields, and keeps the RelativeLayout root itself. Its pending state is one long that
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under the instance
 * lock.
 */
package com.lanvatro.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.R;

public class FragmentStreamBindingImpl extends FragmentStreamBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the three ids take slots 1 to 3. avLoader, at slot 3, is the
        // first view argument to the parent constructor.
        sViewsWithIds.put(R.id.btncurrentStream, 1);
        sViewsWithIds.put(R.id.linearLoader, 2);
        sViewsWithIds.put(R.id.avLoader, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentStreamBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 4 is the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStreamBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (customview.avloader.AVLoadingIndicatorView) bindings[3]
            , (customview.MyTextViewMedium) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root RelativeLayout has no field in the parent, so only this class holds it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag used during mapping.
        this.mboundView0.setTag(null);
        // Afterwards, getBinding on the root returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit marks the binding pending, and requestRebind below schedules
                // executeBindings.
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
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
