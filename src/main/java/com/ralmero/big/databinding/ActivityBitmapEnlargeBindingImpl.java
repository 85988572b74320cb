/*
 * Concrete binding that fills the view fields from a 21-slot array built by mapBindings and puts
 * the shared click listener on five tagged views. Its state is mDirtyFlags, a bit set guarded by
 * synchronized(this). setOnClickListener sets bit 0x1, invalidateAll sets 0x2, and executeBindings
 * takes the flags, clears them and rebinds if either bit is present. It observes no fields, so
 * onFieldChange always reports no change.
 */
package com.ralmero.big.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jaygoo.widget.RangeSeekBar;
import com.ralmero.big.BR;
import com.ralmero.big.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

// Slots: 0 the root, 1-5 the views tagged binding_N (click listener), 6-20 views found by id.
public class ActivityBitmapEnlargeBindingImpl extends ActivityBitmapEnlargeBinding {

    /**
     * Maps each plain view id to a slot. These ids use slots 6 to 20, so they never collide with
     * the tag-numbered slots 1 to 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.work_space, 6);
        sViewsWithIds.put(R.id.main_image, 7);
        sViewsWithIds.put(R.id.crop_panel, 8);
        sViewsWithIds.put(R.id.con_02, 9);
        sViewsWithIds.put(R.id.rsb_02, 10);
        sViewsWithIds.put(R.id.con_03, 11);
        sViewsWithIds.put(R.id.filter_group, 12);
        sViewsWithIds.put(R.id.iv_01, 13);
        sViewsWithIds.put(R.id.tv_01, 14);
        sViewsWithIds.put(R.id.iv_02, 15);
        sViewsWithIds.put(R.id.tv_02, 16);
        sViewsWithIds.put(R.id.iv_03, 17);
        sViewsWithIds.put(R.id.tv_03, 18);
        sViewsWithIds.put(R.id.iv_04, 19);
        sViewsWithIds.put(R.id.tv_04, 20);
    }

    public ActivityBitmapEnlargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot, which is 20. The null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }

    private ActivityBitmapEnlargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields. The casts follow the superclass parameter order: for
        // example, con02 comes from slot 9 (R.id.con_02) and ivBack from slot 1.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[11]
            , (CropImageView) bindings[8]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageViewTouch) bindings[7]
            , (RangeSeekBar) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (FrameLayout) bindings[6]);
        // mapBindings found these five views through their binding tags and has already read them,
        // so clearing the tags leaves the views untagged.
        this.ivBack.setTag(null);
        this.ll01.setTag(null);
        this.ll02.setTag(null);
        this.ll03.setTag(null);
        this.ll04.setTag(null);
        root.setTag(null);
        // Records this binding on the root so that later DataBindingUtil lookups from that view
        // find it.
        setRootTag(root);
        // Makes the first executeBindings attach the listener even if setOnClickListener is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for BR.onClickListener. For any other id it returns false, which tells
        // the caller the variable was not applied.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the bindable property, then schedules a rebind that will see bit
        // 0x1.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The snapshot and reset happen under the lock, so a setter running at the same time
            // sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 = 1, so all five
        // views receive mOnClickListener. A null listener is passed through to them as well.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(mOnClickListener);
            this.ll01.setOnClickListener(mOnClickListener);
            this.ll02.setOnClickListener(mOnClickListener);
            this.ll03.setOnClickListener(mOnClickListener);
            this.ll04.setOnClickListener(mOnClickListener);
        }
    }

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2L.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
