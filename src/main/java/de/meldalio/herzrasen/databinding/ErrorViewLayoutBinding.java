/*
 * Gives typed access to seven child views of a layout with a ConstraintLayout root: four text
 * views, a linear container, a progress bar and a nested ConstraintLayout. inflate builds the tree
 * and delegates to bind, which resolves the children in declaration order. bind either returns a
 * binding holding all seven or throws a NullPointerException naming the first ID it could not
 * find.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class ErrorViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTxt;

  @NonNull
  public final TextView noDataLabel;

  @NonNull
  public final LinearLayout noInternetContent;

  @NonNull
  public final TextView noInternetLabel;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound as a ConstraintLayout, not as a button. The lookup result is cast to this type on
   * assignment, so the layout must declare this ID on a ConstraintLayout or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout retryBtn;

  @NonNull
  public final TextView retryBtnLabel;

  /**
   * Private because bind is the only place that has checked every view for null before
   * construction.
   */
  private ErrorViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTxt, @NonNull TextView noDataLabel,
      @NonNull LinearLayout noInternetContent, @NonNull TextView noInternetLabel,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout retryBtn,
      @NonNull TextView retryBtnLabel) {
    this.rootView = rootView;
    this.descriptionTxt = descriptionTxt;
    this.noDataLabel = noDataLabel;
    this.noInternetContent = noInternetContent;
    this.noInternetLabel = noInternetLabel;
    this.progressBar = progressBar;
    this.retryBtn = retryBtn;
    this.retryBtnLabel = retryBtnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; parent only provides layout params, and the
    // explicit addView needs a non-null parent when attaching is requested.
    View root = inflater.inflate(R.layout.error_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run in the same order as the fields. If both progress_bar and retry_btn are missing,
    // the first four succeed, the break happens at progress_bar, and only that ID appears in the
    // exception.
    missingId: {
      id = R.id.description_txt;
      TextView descriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTxt == null) {
        break missingId;
      }

      id = R.id.no_data_label;
      TextView noDataLabel = ViewBindings.findChildViewById(rootView, id);
      if (noDataLabel == null) {
        break missingId;
      }

      id = R.id.no_internet_content;
      LinearLayout noInternetContent = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContent == null) {
        break missingId;
      }

      id = R.id.no_internet_label;
      TextView noInternetLabel = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      ConstraintLayout retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_btn_label;
      TextView retryBtnLabel = ViewBindings.findChildViewById(rootView, id);
      if (retryBtnLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after all seven
      // children were found.
      return new ErrorViewLayoutBinding((ConstraintLayout) rootView, descriptionTxt, noDataLabel,
          noInternetContent, noInternetLabel, progressBar, retryBtn, retryBtnLabel);
    }
    // The ID left in id is turned into its resource name so the exception message reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
