/*
 * Concrete binding for R.layout.activity_main. mapBindings finds the root and three tagged
 * TextViews, and a single listener is applied to all three. Bit 0x1 in mDirtyFlags marks a new
 * listener and bit 0x2 a full invalidation. executeBindings clears the flags under the lock and
 * rebinds if either bit was set.
 */
package com.ralmero.big.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralmero.big.BR;

// Slots: 0 the root, 1-3 the views tagged binding_N (click listener); none found by id alone.
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus binding tags 1 to 3. There are no included layouts and no
        // views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to tvCamera, slot 1 to tvPicture and slot 3 to tvVoice, matching the
        // superclass parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]);
        // mapBindings has already used these tags, so clearing them leaves the TextViews untagged.
        this.tvPicture.setTag(null);
        this.tvCamera.setTag(null);
        this.tvVoice.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; the 0x3 mask in
            // executeBindings still triggers the rebind.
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
        if (BR.onClickListener == variableId) {
            setOnClickListener((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Marks only the listener bit; invalidateAll owns 0x2.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Either bit triggers the same work. For example, flags of 0x2 give 0x2 & 0x3 = 2, which
        // is non-zero, so the current listener, possibly null, is set on all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPicture.setOnClickListener(mOnClickListener);
            this.tvCamera.setOnClickListener(mOnClickListener);
            this.tvVoice.setOnClickListener(mOnClickListener);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
