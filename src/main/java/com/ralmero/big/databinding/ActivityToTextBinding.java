/*
 * Declares the views of the to-text layout and the static calls that build a binding for
 * R.layout.activity_to_text. The layout holds a crop panel and a zoomable image inside a work
 * space, a commit text view and an included toolbar. The inflate overloads build into a parent or
 * standalone, and bind wraps an existing view. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. The toolbar is a nested
 * ViewToolbarBinding rather than a plain view.
 */
package com.ralmero.big.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.databinding.ViewToolbarBinding;
import com.ralmero.big.R;
import com.xinlan.imageeditlibrary.editimage.view.CropImageView;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public abstract class ActivityToTextBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CropImageView cropPanel;

  /**
   * The included toolbar is held as its own binding, so its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final ViewToolbarBinding include;

  @NonNull
  public final ImageViewTouch mainImage;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final FrameLayout workSpace;

  /**
   * getOnClickListener returns this listener, and only the subclass setter assigns it.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are stored in parameter order. The subclass passes a local field count that includes
   * the toolbar binding it observes.
   */
  protected ActivityToTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, CropImageView cropPanel, ViewToolbarBinding include,
      ImageViewTouch mainImage, TextView tvCommit, FrameLayout workSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.cropPanel = cropPanel;
    this.include = include;
    this.mainImage = mainImage;
    this.tvCommit = tvCommit;
    this.workSpace = workSpace;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityToTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityToTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityToTextBinding)inflateInternal(inflater, R.layout.activity_to_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller adds the returned root view itself.
    return (ActivityToTextBinding)inflateInternal(inflater, R.layout.activity_to_text, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_to_text.
   */
  public static ActivityToTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityToTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToTextBinding)bind(component, view, R.layout.activity_to_text);
  }
}
