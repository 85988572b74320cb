/*
 * Declares the views of the text-show layout and the static calls that produce a binding for
 * R.layout.activity_text_show. The inflate overloads build the layout either into a parent or with
 * no parent. The bind overloads wrap a view that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated ones, which take it as
 * Object. The only bindable state is the click listener: this class returns it, and the subclass's
 * setter stores it and applies it to the clickable views.
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.skydoves.powerspinner.PowerSpinnerView;
import com.viterbi.common.widget.view.StatusBarView;
import com.ralmero.big.R;

public abstract class ActivityTextShowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout con01;

  @NonNull
  public final ConstraintLayout con02;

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
  public final ImageView ivCopyOne;

  @NonNull
  public final ImageView ivCopyTwo;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout ll03;

  @NonNull
  public final LinearLayout ll04;

  @NonNull
  public final PowerSpinnerView spinnerOne;

  @NonNull
  public final PowerSpinnerView spinnerTwo;

  @NonNull
  public final StatusBarView statusBarView3;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tv04;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view argument is stored once in its final field, so callers must pass the views in
   * exactly this parameter order. _localFieldCount is the number of observed fields the subclass
   * tracks and goes straight to the parent.
   */
  protected ActivityTextShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout con01, ConstraintLayout con02, ImageView iv01, ImageView iv02,
      ImageView iv03, ImageView iv04, ImageView ivBack, ImageView ivCopyOne, ImageView ivCopyTwo,
      ImageView ivSwitch, LinearLayout linearLayout2, LinearLayout ll01, LinearLayout ll02,
      LinearLayout ll03, LinearLayout ll04, PowerSpinnerView spinnerOne,
      PowerSpinnerView spinnerTwo, StatusBarView statusBarView3, TextView textView2, TextView tv01,
      TextView tv02, TextView tv03, TextView tv04, TextView tvCommit, TextView tvFrom, TextView tvTo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.con01 = con01;
    this.con02 = con02;
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.ivBack = ivBack;
    this.ivCopyOne = ivCopyOne;
    this.ivCopyTwo = ivCopyTwo;
    this.ivSwitch = ivSwitch;
    this.linearLayout2 = linearLayout2;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.ll03 = ll03;
    this.ll04 = ll04;
    this.spinnerOne = spinnerOne;
    this.spinnerTwo = spinnerTwo;
    this.statusBarView3 = statusBarView3;
    this.textView2 = textView2;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tv03 = tv03;
    this.tv04 = tv04;
    this.tvCommit = tvCommit;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  /**
   * The subclass implements this by storing the listener, marking it dirty and scheduling a
   * rebind, so the views pick it up on the next binding pass.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller attaches the view.
   */
  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on activity_text_show producing this binding type.
    return (ActivityTextShowBinding)inflateInternal(inflater, R.layout.activity_text_show, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved until the
   * view is added somewhere.
   */
  @NonNull
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityTextShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityTextShowBinding)inflateInternal(inflater, R.layout.activity_text_show, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_text_show instead of inflating a new tree.
   */
  public static ActivityTextShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityTextShowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTextShowBinding)bind(component, view, R.layout.activity_text_show);
  }
}
