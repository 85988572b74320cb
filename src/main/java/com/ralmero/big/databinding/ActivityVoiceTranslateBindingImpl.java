/*
 * Concrete binding for the voice translate layout: it finds thirteen views by id, hands them to
 * the superclass, and has no variables to bind. Construction runs mapBindings to fill a 14-slot
 * array, then marks the binding dirty and requests a rebind. executeBindings only clears the dirty
 * flags, so each rebind ends with nothing pending and no view changed.
 */
package com.ralmero.big.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.ralmero.big.R;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.viterbi.common.widget.view.StatusBarView;

// Slots: 0 the root, 1-13 views found by id.
public class ActivityVoiceTranslateBindingImpl extends ActivityVoiceTranslateBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot numbers must stay below 14, the
     * size passed to mapBindings, and must match the indices cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusBarView, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.spinner_one, 4);
        sViewsWithIds.put(R.id.iv_switch, 5);
        sViewsWithIds.put(R.id.spinner_two, 6);
        sViewsWithIds.put(R.id.tv_from, 7);
        sViewsWithIds.put(R.id.iv_copy_one, 8);
        sViewsWithIds.put(R.id.tv_to, 9);
        sViewsWithIds.put(R.id.iv_copy_two, 10);
        sViewsWithIds.put(R.id.animation_view, 11);
        sViewsWithIds.put(R.id.iv_button, 12);
        sViewsWithIds.put(R.id.textView2, 13);
    }

    public ActivityVoiceTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to exist before the private constructor can pass views to super, which is
        // why it is built in this delegating call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private ActivityVoiceTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the parameter order of the superclass constructor. Reordering either
        // side puts a view in the wrong field or throws ClassCastException.
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[5]
            , (PowerSpinnerView) bindings[4]
            , (PowerSpinnerView) bindings[6]
            , (StatusBarView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[9]);
        root.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
