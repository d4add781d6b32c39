/*
 * Turns the fragment_summary layout into an object with typed final fields for its five child
 * views. Both inflate overloads inflate the layout without attaching it, add the root to the
 * parent only on request, and pass the root to bind. bind looks each child up by ID in a fixed
 * order and builds the binding only when all of them are found.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalix.adIntegration.MelsalixAdView;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.ErrorView;

/**
 * Binds fragment_summary: the summary list and the ad container below it, both in one container,
 * with the error view and loading indicator.
 */
public final class FragmentSummaryBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a layout whose root has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MelsalixAdView summaryAdContainer;

  @NonNull
  public final RecyclerView summaryRecyclerView;

  /**
   * Private, so instances only come from bind, after every view was found non-null.
   */
  private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ErrorView errorView,
      @NonNull ProgressBar progressBar, @NonNull MelsalixAdView summaryAdContainer,
      @NonNull RecyclerView summaryRecyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.summaryAdContainer = summaryAdContainer;
    this.summaryRecyclerView = summaryRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflate returns the layout root rather than the
    // parent, while the parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_summary, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.summary_ad_container;
      MelsalixAdView summaryAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryAdContainer == null) {
        break missingId;
      }

      id = R.id.summary_recycler_view;
      RecyclerView summaryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecyclerView == null) {
        break missingId;
      }

      return new FragmentSummaryBinding((ConstraintLayout) rootView, container, errorView,
          progressBar, summaryAdContainer, summaryRecyclerView);
    }
    // id still holds the failed ID. If only summary_ad_container is absent, the first three
    // lookups pass and id is R.id.summary_ad_container here, which getResourceName turns into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
