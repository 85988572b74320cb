/*
 * Abstract binding for the zoom-in camera layout. It holds seven views as final fields and one
 * bindable click listener, and offers static factories that inflate the layout or bind a view that
 * is already inflated. The concrete subclass supplies the views through the protected constructor
 * and implements setOnClickListener, which must keep mOnClickListener current because
 * getOnClickListener reads it directly. Every non-deprecated factory forwards to its deprecated
 * twin with the default DataBindingComponent.
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jaygoo.widget.RangeSeekBar;
import com.ralmero.big.R;

// Binding for R.layout.activity_zoom_in, written by hand in the generated form.
public abstract class ActivityZoomInBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFlashlamp;

    @NonNull
    public final ImageView ivKuaimen;

    @NonNull
    public final ImageView ivSwitch;

    @NonNull
    public final RangeSeekBar rsb01;

    @NonNull
    public final RangeSeekBar rsb02;

    @NonNull
    public final PreviewView surfacePreview;

    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityZoomInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivBack, ImageView ivFlashlamp, ImageView ivKuaimen, ImageView ivSwitch,
            RangeSeekBar rsb01, RangeSeekBar rsb02, PreviewView surfacePreview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivFlashlamp = ivFlashlamp;
        this.ivKuaimen = ivKuaimen;
        this.ivSwitch = ivSwitch;
        this.rsb01 = rsb01;
        this.rsb02 = rsb02;
        this.surfacePreview = surfacePreview;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityZoomInBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component. The overload below does the inflation
        // and narrows the general binding to this type.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZoomInBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityZoomInBinding) inflateInternal(inflater, R.layout.activity_zoom_in, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityZoomInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityZoomInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false leaves the inflated tree unattached, so the caller adds the
        // root view itself.
        return (ActivityZoomInBinding) inflateInternal(inflater, R.layout.activity_zoom_in, null, false, component);
    }

    public static ActivityZoomInBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZoomInBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind is declared to return a general binding for the given layout id,
        // hence the cast.
        return (ActivityZoomInBinding) bind(component, view, R.layout.activity_zoom_in);
    }
}
