/*
 * Abstract binding for R.layout.activity_bitmap_enlarge. It holds final references to twenty views
 * and one bindable click listener, and offers static factories that inflate the layout or wrap an
 * existing view. Every inflate overload ends in inflateInternal with this layout id, and the forms
 * without a component argument pass DataBindingUtil's default component.
 * ActivityBitmapEnlargeBindingImpl supplies the views, implements setOnClickListener and applies
 * the listener when bindings execute.
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.ralmero.big.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

// Binding for R.layout.activity_bitmap_enlarge, written by hand in the generated form.
public abstract class ActivityBitmapEnlargeBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout con02;

    @NonNull
    public final ConstraintLayout con03;

    @NonNull
    public final CropImageView cropPanel;

    @NonNull
    public final LinearLayout filterGroup;

    @NonNull
    public final ImageView iv01;

    @NonNull
    public final ImageView iv02;

    @NonNull
    public final ImageView iv03;

    @NonNull
    public final ImageView iv04;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout ll01;

    @NonNull
    public final LinearLayout ll02;

    @NonNull
    public final LinearLayout ll03;

    @NonNull
    public final LinearLayout ll04;

    @NonNull
    public final ImageViewTouch mainImage;

    @NonNull
    public final RangeSeekBar rsb02;

    @NonNull
    public final TextView tv01;

    @NonNull
    public final TextView tv02;

    @NonNull
    public final TextView tv03;

    @NonNull
    public final TextView tv04;

    @NonNull
    public final FrameLayout workSpace;

    /**
     * Holds the last value given to setOnClickListener. The concrete binding reads it in
     * executeBindings and hands it to ivBack and the four LinearLayouts ll01 to ll04, so one
     * listener serves all five views.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The argument order must match the casts in ActivityBitmapEnlargeBindingImpl. Swapping two
     * arguments of the same type would still compile but would bind the wrong views.
     */
    protected ActivityBitmapEnlargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout con02, ConstraintLayout con03, CropImageView cropPanel,
            LinearLayout filterGroup, ImageView iv01, ImageView iv02, ImageView iv03, ImageView iv04,
            ImageView ivBack, LinearLayout ll01, LinearLayout ll02, LinearLayout ll03,
            LinearLayout ll04, ImageViewTouch mainImage, RangeSeekBar rsb02, TextView tv01,
            TextView tv02, TextView tv03, TextView tv04, FrameLayout workSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.con02 = con02;
        this.con03 = con03;
        this.cropPanel = cropPanel;
        this.filterGroup = filterGroup;
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.iv03 = iv03;
        this.iv04 = iv04;
        this.ivBack = ivBack;
        this.ll01 = ll01;
        this.ll02 = ll02;
        this.ll03 = ll03;
        this.ll04 = ll04;
        this.mainImage = mainImage;
        this.rsb02 = rsb02;
        this.tv01 = tv01;
        this.tv02 = tv02;
        this.tv03 = tv03;
        this.tv04 = tv04;
        this.workSpace = workSpace;
    }

    /**
     * Abstract so that the concrete binding can also flag the listener dirty and schedule a
     * rebind, rather than only storing it.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Null until setOnClickListener is called.
        return mOnClickListener;
    }

    @NonNull
    public static ActivityBitmapEnlargeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil currently holds, which is null unless
        // one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBitmapEnlargeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root and attaches it only when attachToRoot is true. The
        // result is cast, so whatever the mapper builds for this layout id must extend this class.
        return (ActivityBitmapEnlargeBinding) inflateInternal(inflater, R.layout.activity_bitmap_enlarge, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBitmapEnlargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBitmapEnlargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // container itself.
        return (ActivityBitmapEnlargeBinding) inflateInternal(inflater, R.layout.activity_bitmap_enlarge, null, false, component);
    }

    public static ActivityBitmapEnlargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBitmapEnlargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated. The view is expected to come from
        // R.layout.activity_bitmap_enlarge.
        return (ActivityBitmapEnlargeBinding) bind(component, view, R.layout.activity_bitmap_enlarge);
    }
}
