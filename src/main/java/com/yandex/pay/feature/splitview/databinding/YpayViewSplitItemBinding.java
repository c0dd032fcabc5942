/*
 * Binds the split item layout's ten children, including two ConstraintLayout barriers and a
 * SplitProgressView, to typed fields. inflate attaches the layout to the given parent and
 * delegates to bind. bind resolves every id in a fixed order and either returns a complete binding
 * or throws a NullPointerException naming the first absent view.
 */
package com.yandex.pay.feature.splitview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.feature.splitview.R;
import com.yandex.pay.feature.splitview.parts.progress.SplitProgressView;

import java.util.Objects;

public final class YpayViewSplitItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ypayAnnotation;

  @NonNull
  public final TextView ypayAnnotationTags;

  /**
   * Barriers are bound like any other child, so the layout must keep them under these ids or bind
   * fails, even though barriers draw nothing.
   */
  @NonNull
  public final Barrier ypayBottomBarrier;

  @NonNull
  public final Barrier ypayControllersBarrier;

  @NonNull
  public final View ypayDelimiter;

  @NonNull
  public final TextView ypayExpandDescription;

  @NonNull
  public final View ypayItemBackground;

  @NonNull
  public final TextView ypayItemTitleText;

  @NonNull
  public final SplitProgressView ypayProgressView;

  @NonNull
  public final ImageView ypaySplitItemRadio;

  private YpayViewSplitItemBinding(@NonNull View rootView, @NonNull TextView ypayAnnotation,
      @NonNull TextView ypayAnnotationTags, @NonNull Barrier ypayBottomBarrier,
      @NonNull Barrier ypayControllersBarrier, @NonNull View ypayDelimiter,
      @NonNull TextView ypayExpandDescription, @NonNull View ypayItemBackground,
      @NonNull TextView ypayItemTitleText, @NonNull SplitProgressView ypayProgressView,
      @NonNull ImageView ypaySplitItemRadio) {
    this.rootView = rootView;
    this.ypayAnnotation = ypayAnnotation;
    this.ypayAnnotationTags = ypayAnnotationTags;
    this.ypayBottomBarrier = ypayBottomBarrier;
    this.ypayControllersBarrier = ypayControllersBarrier;
    this.ypayDelimiter = ypayDelimiter;
    this.ypayExpandDescription = ypayExpandDescription;
    this.ypayItemBackground = ypayItemBackground;
    this.ypayItemTitleText = ypayItemTitleText;
    this.ypayProgressView = ypayProgressView;
    this.ypaySplitItemRadio = ypaySplitItemRadio;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view given to bind; after inflate this is the caller's parent.
    return rootView;
  }

  @NonNull
  public static YpayViewSplitItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, the two-argument inflate adds the layout's views to parent. That is
    // why bind runs on parent rather than on a returned view.
    inflater.inflate(R.layout.ypay_view_split_item, parent);
    return bind(parent);
  }

  @NonNull
  public static YpayViewSplitItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, and a break leaves it on the missing one. For example, if
    // ypay_delimiter is absent, the message names it and the remaining five lookups never run.
    int id;
    missingId: {
      id = R.id.ypay_annotation;
      TextView ypayAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (ypayAnnotation == null) {
        break missingId;
      }

      id = R.id.ypay_annotation_tags;
      TextView ypayAnnotationTags = ViewBindings.findChildViewById(rootView, id);
      if (ypayAnnotationTags == null) {
        break missingId;
      }

      id = R.id.ypay_bottom_barrier;
      // A view with this id that is not a Barrier fails here with a ClassCastException instead of
      // the missing-view error, because the generic lookup's result is cast on assignment.
      Barrier ypayBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ypayBottomBarrier == null) {
        break missingId;
      }

      id = R.id.ypay_controllers_barrier;
      Barrier ypayControllersBarrier = ViewBindings.findChildViewById(rootView, id);
      if (ypayControllersBarrier == null) {
        break missingId;
      }

      id = R.id.ypay_delimiter;
      View ypayDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (ypayDelimiter == null) {
        break missingId;
      }

      id = R.id.ypay_expand_description;
      TextView ypayExpandDescription = ViewBindings.findChildViewById(rootView, id);
      if (ypayExpandDescription == null) {
        break missingId;
      }

      id = R.id.ypay_item_background;
      View ypayItemBackground = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemBackground == null) {
        break missingId;
      }

      id = R.id.ypay_item_title_text;
      TextView ypayItemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ypayItemTitleText == null) {
        break missingId;
      }

      id = R.id.ypay_progress_view;
      // The result layout uses the same id. The lookup stays inside rootView's hierarchy, so the
      // shared id does not cross layouts.
      SplitProgressView ypayProgressView = ViewBindings.findChildViewById(rootView, id);
      if (ypayProgressView == null) {
        break missingId;
      }

      id = R.id.ypay_split_item_radio;
      ImageView ypaySplitItemRadio = ViewBindings.findChildViewById(rootView, id);
      if (ypaySplitItemRadio == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new YpayViewSplitItemBinding(rootView, ypayAnnotation, ypayAnnotationTags,
          ypayBottomBarrier, ypayControllersBarrier, ypayDelimiter, ypayExpandDescription,
          ypayItemBackground, ypayItemTitleText, ypayProgressView, ypaySplitItemRadio);
    }
    // Converts the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
