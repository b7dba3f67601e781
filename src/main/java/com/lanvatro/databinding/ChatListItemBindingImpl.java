/*
 * Concrete binding for chat_list_item. Its constructor pulls five views (the root plus four with
 * ids) out of the inflated tree with mapBindings and passes four to the superclass by slot. It
 * then keeps the root LinearLayout, tags the root and marks itself dirty. It binds no data, so
 * executeBindings only clears the flags that hasPendingBindings reads.
 */
package com.lanvatro.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lanvatro.R;

import customview.MyTextViewLight;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatListItemBindingImpl extends ChatListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root, so the four ids take slots 1 to 4 and mapBindings is
        // asked for 5 slots.
        sViewsWithIds.put(R.id.linearBottom, 1);
        sViewsWithIds.put(R.id.linearLeft, 2);
        sViewsWithIds.put(R.id.profileImage, 3);
        sViewsWithIds.put(R.id.data, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ChatListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ChatListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and constructor order differ: data is the first argument but comes from slot
        // 4.
        super(bindingComponent, root, 0
            , (MyTextViewLight) bindings[4]
            , (RelativeLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (CircleImageView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 replaces the all-ones starting value. Both are nonzero, so a rebind
                // stays pending.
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
        // The switch is empty because no observable field is registered, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
