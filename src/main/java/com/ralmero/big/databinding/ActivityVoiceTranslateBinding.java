/*
 * Holds the views of the voice-translate layout and the static calls that build a binding for
 * R.layout.activity_voice_translate. The views are a Lottie animation view, several image views,
 * two PowerSpinnerView dropdowns, a status bar view and four text views. The inflate overloads
 * build into a parent or standalone, and bind wraps an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. The class declares no
 * bindable variable, so listeners and text go through the public view fields.
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.viterbi.common.widget.view.StatusBarView;
import com.ralmero.big.R;

public abstract class ActivityVoiceTranslateBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivButton;

  @NonNull
  public final ImageView ivCopyOne;

  @NonNull
  public final ImageView ivCopyTwo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final PowerSpinnerView spinnerOne;

  @NonNull
  public final PowerSpinnerView spinnerTwo;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Every view is stored once in a final field, in parameter order; _localFieldCount goes straight
   * to the parent.
   */
  protected ActivityVoiceTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, ImageView ivBack, ImageView ivButton,
      ImageView ivCopyOne, ImageView ivCopyTwo, ImageView ivSwitch, PowerSpinnerView spinnerOne,
      PowerSpinnerView spinnerTwo, StatusBarView statusBarView, TextView textView, TextView textView2,
      TextView tvFrom, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.ivBack = ivBack;
    this.ivButton = ivButton;
    this.ivCopyOne = ivCopyOne;
    this.ivCopyTwo = ivCopyTwo;
    this.ivSwitch = ivSwitch;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.statusBarView = statusBarView;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false lets root supply only layout
   * parameters.
   */
  @NonNull
  public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_voice_translate producing this binding type.
    return (ActivityVoiceTranslateBinding)inflateInternal(inflater, R.layout.activity_voice_translate, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root.
   */
  @NonNull
  public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, the form the no-component overload reaches.
    return (ActivityVoiceTranslateBinding)inflateInternal(inflater, R.layout.activity_voice_translate, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_voice_translate.
   */
  public static ActivityVoiceTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVoiceTranslateBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component first, the view second and the layout
    // id last.
    return (ActivityVoiceTranslateBinding)bind(component, view, R.layout.activity_voice_translate);
  }
}
