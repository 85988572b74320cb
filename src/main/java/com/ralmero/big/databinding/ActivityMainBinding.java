/*
 * Abstract binding for R.layout.activity_main that holds three TextView references and one
 * bindable click listener. ActivityMainBindingImpl supplies the views, stores the listener through
 * setOnClickListener and puts it on all three TextViews when bindings execute. getOnClickListener
 * reads back the stored value. The static inflate and bind methods build the binding from this
 * layout id, using DataBindingUtil's default component when none is given.
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmero.big.R;

// Binding for R.layout.activity_main, written by hand in the generated form.
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvPicture;

    @NonNull
    public final TextView tvVoice;

    /**
     * One listener handles clicks from all three TextViews, and it can tell them apart by the View
     * passed to onClick.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The parameter order is camera, picture, voice. The concrete binding passes slots 2, 1 and 3
     * in that order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvCamera, TextView tvPicture, TextView tvVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCamera = tvCamera;
        this.tvPicture = tvPicture;
        this.tvVoice = tvVoice;
    }

    /**
     * Declared here so callers can set the listener through the abstract type; the subclass also
     * flags the change and schedules a rebind.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

    @Nullable
    public View.OnClickListener getOnClickListener() {
        // Null until setOnClickListener runs.
        return mOnClickListener;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root and casts the result; whether it attaches follows attachToRoot.
        return (ActivityMainBinding) inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and never attaches.
        return (ActivityMainBinding) inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view inflated from R.layout.activity_main.
        return (ActivityMainBinding) bind(component, view, R.layout.activity_main);
    }
}
