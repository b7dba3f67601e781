/*
 * Concrete binding for fragment_setting_new. It collects the layout's views into an array in one
 * pass over the view tree, passes them to the parent's fields, and runs the library's dirty-flag
 * cycle. invalidateAll marks the binding pending and asks for a rebind, executeBindings clears the
 * mark, and hasPendingBindings reports whether the mark is still set. All three touch mDirtyFlags
 * under the instance lock. No variable or observed field is tracked, so setVariable and
 * onFieldChange do no work.
 */
package com.lanvatro.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.lanvatro.R;

public class FragmentSettingNewBindingImpl extends FragmentSettingNewBinding  {

    /**
     * Null, so no included-layout bindings are mapped.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 through 16. For example, edit_profile goes to slot 2, which the
        // constructor casts to ImageView and passes up as editProfile.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameTop, 1);
        sViewsWithIds.put(R.id.edit_profile, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.linearProfile, 4);
        sViewsWithIds.put(R.id.profileImage, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.switchNotification, 7);
        sViewsWithIds.put(R.id.switchNewEvent, 8);
        sViewsWithIds.put(R.id.switchInvitations, 9);
        sViewsWithIds.put(R.id.switchVideoEdit, 10);
        sViewsWithIds.put(R.id.myTextViewMedium, 11);
        sViewsWithIds.put(R.id.subscription, 12);
        sViewsWithIds.put(R.id.changePassword, 13);
        sViewsWithIds.put(R.id.logout, 14);
        sViewsWithIds.put(R.id.playVideo, 15);
        sViewsWithIds.put(R.id.faq, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flags, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the array length: the root at index 0 plus the 16 mapped ids. It must be one
        // more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSettingNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked. The casts read slots set in
        // sViewsWithIds, in the order the parent's parameters expect: for example, bindings[3]
        // becomes back and bindings[13] becomes changePassword.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (customview.MyTextViewMedium) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (customview.MyTextViewMedium) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (customview.MyTextViewMedium) bindings[14]
            , (customview.MyTextViewMedium) bindings[11]
            , (customview.MyTextViewMedium) bindings[6]
            , (customview.MyTextViewMedium) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (customview.MyTextViewMedium) bindings[12]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[10]
            );
        // Slot 0 holds the root LinearLayout, which has no field in the parent, so it is kept
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag the library reads during mapping, which leaves the view's tag free
        // once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // Starts with the binding pending, so the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing else is tracked, and any nonzero value
                // reads as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than calling it now.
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
        // Returns true for every id and value, without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reading and resetting happen under one lock, so an invalidateAll from another thread
            // lands either before the read or after the reset. Afterwards hasPendingBindings
            // returns false until the next invalidateAll.
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
