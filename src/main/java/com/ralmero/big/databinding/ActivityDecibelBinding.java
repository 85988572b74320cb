/*
 * Abstract binding for R.layout.activity_decibel. It holds no views and no variables and provides
 * only the inflate and bind factories. The inflate overloads all reach inflateInternal with this
 * layout id and cast the result. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralmero.big.R;

// Binding for R.layout.activity_decibel, written by hand in the generated form.
public abstract class ActivityDecibelBinding extends ViewDataBinding {
    protected ActivityDecibelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // The default component may be null, and this layout binds nothing that would use it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires that the mapper's binding for this layout id extends
        // ActivityDecibelBinding.
        return (ActivityDecibelBinding) inflateInternal(inflater, R.layout.activity_decibel, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the root is never attached here.
        return (ActivityDecibelBinding) inflateInternal(inflater, R.layout.activity_decibel, null, false, component);
    }

    public static ActivityDecibelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDecibelBinding bind(@NonNull View view, @Nullable Object component) {
        // The view passed in should be the root of an R.layout.activity_decibel hierarchy.
        return (ActivityDecibelBinding) bind(component, view, R.layout.activity_decibel);
    }
}
