/*
 * Concrete zoom-in binding that wires one click listener onto four views. Its dirty flags use two
 * bits: 0x1 when the listener variable changes and 0x2 when invalidateAll forces a full refresh.
 * Either bit makes executeBindings reassign the listener to all four views. setVariable and
 * setOnClickListener are the two ways the variable enters, and both end in a scheduled rebind.
 */
package com.ralmero.big.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.jaygoo.widget.RangeSeekBar;
import com.ralmero.big.BR;
import com.ralmero.big.R;

// Slots: 0 the root, 1-4 the views tagged binding_N (click listener), 5-7 views found by id.
public class ActivityZoomInBindingImpl extends ActivityZoomInBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_preview, 5);
        sViewsWithIds.put(R.id.rsb_01, 6);
        sViewsWithIds.put(R.id.rsb_02, 7);
    }

    public ActivityZoomInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityZoomInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (RangeSeekBar) bindings[6]
            , (RangeSeekBar) bindings[7]
            , (PreviewView) bindings[5]);
        // The binding_N tags were needed only by mapBindings to locate these views, so clearing
        // them leaves the tags free.
        this.ivBack.setTag(null);
        this.ivFlashlamp.setTag(null);
        this.ivKuaimen.setTag(null);
        this.ivSwitch.setTag(null);
        root.setTag(null);
        setRootTag(root);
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
        // Any other id returns false, which tells the caller this binding has no such variable. A
        // value of another type throws ClassCastException here.
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses, so a change cannot be
            // lost between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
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
            // Reading and zeroing in one locked step means a change that arrives while the
            // listeners are being set raises a new flag and a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after only setOnClickListener, the flags are 0x1, and 0x1 & 0x3 is non-zero.
        // All four views then receive the current listener, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(mOnClickListener);
            this.ivFlashlamp.setOnClickListener(mOnClickListener);
            this.ivKuaimen.setOnClickListener(mOnClickListener);
            this.ivSwitch.setOnClickListener(mOnClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
