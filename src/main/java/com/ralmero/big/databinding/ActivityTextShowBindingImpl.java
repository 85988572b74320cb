/*
 * Concrete text-show binding: it finds the views, tracks changes in a dirty-flag word and pushes
 * the single click listener onto eight views when bindings run. The constructor maps the tree into
 * 27 slots, hands them to the parent in its parameter order, clears the tags and calls
 * invalidateAll. mDirtyFlags starts with every bit set, and that call replaces it with the refresh
 * bit. setOnClickListener and invalidateAll set bits under the instance lock and request a rebind;
 * executeBindings later takes and clears the bits and applies the listener.
 */
package com.ralmero.big.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralmero.big.BR;
import com.ralmero.big.R;

public class ActivityTextShowBindingImpl extends ActivityTextShowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView3, 9);
        sViewsWithIds.put(R.id.con_01, 10);
        sViewsWithIds.put(R.id.iv_switch, 11);
        sViewsWithIds.put(R.id.spinner_one, 12);
        sViewsWithIds.put(R.id.spinner_two, 13);
        sViewsWithIds.put(R.id.tv_from, 14);
        sViewsWithIds.put(R.id.textView2, 15);
        sViewsWithIds.put(R.id.con_02, 16);
        sViewsWithIds.put(R.id.tv_to, 17);
        sViewsWithIds.put(R.id.linearLayout2, 18);
        sViewsWithIds.put(R.id.iv_01, 19);
        sViewsWithIds.put(R.id.tv_01, 20);
        sViewsWithIds.put(R.id.iv_02, 21);
        sViewsWithIds.put(R.id.tv_02, 22);
        sViewsWithIds.put(R.id.iv_03, 23);
        sViewsWithIds.put(R.id.tv_03, 24);
        sViewsWithIds.put(R.id.iv_04, 25);
        sViewsWithIds.put(R.id.tv_04, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTextShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns an array of 27 views indexed by
        // the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityTextShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order; for example,
        // bindings[10] becomes con01 and bindings[1] becomes ivBack. A local field count of zero
        // means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[12]
            , (com.skydoves.powerspinner.PowerSpinnerView) bindings[13]
            , (com.viterbi.common.widget.view.StatusBarView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Clearing the tags that mapBindings matched on leaves each view's tag free for other use.
        this.ivBack.setTag(null);
        this.ivCopyOne.setTag(null);
        this.ivCopyTwo.setTag(null);
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.ll04.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        // Stores this binding on the root view so that a later bind or lookup on that view returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. Because executeBindings tests both bits together,
                // setting this bit alone is enough to reapply the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a listener change or a full refresh, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.onClickListener is the id notifyPropertyChanged uses for the listener. Any other id
        // returns false, so the caller can tell the variable is not handled here.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        // The flag update happens under the lock because executeBindings reads and clears the same
        // word.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so a field change never dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter called during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Mask 0x3 joins the listener bit 0x1 and the refresh bit 0x2. After setOnClickListener
        // alone the flags are 0x1, and 0x1 & 0x3 is 1, so all eight views get the same listener. A
        // null listener leaves them with no click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(onClickListener);
            this.ivCopyOne.setOnClickListener(onClickListener);
            this.ivCopyTwo.setOnClickListener(onClickListener);
            this.ll01.setOnClickListener(onClickListener);
            this.ll02.setOnClickListener(onClickListener);
            this.ll03.setOnClickListener(onClickListener);
            this.ll04.setOnClickListener(onClickListener);
            this.tvCommit.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
