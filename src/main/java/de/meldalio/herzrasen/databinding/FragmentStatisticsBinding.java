/*
 * Gives typed, non-null access to the statistics layout: an ErrorView, the RecyclerView
 * matchStatisticsList and a ProgressBar under a ConstraintLayout root. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves the three IDs in order and throws
 * NullPointerException naming the first one absent. An instance therefore always holds all three
 * views.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.ErrorView;

/**
 * Binds fragment_statistics: the match statistics list with its error view and loading indicator.
 */
public final class FragmentStatisticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView matchStatisticsList;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind calls this; the argument order there must follow this parameter order.
   */
  private FragmentStatisticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView matchStatisticsList,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.matchStatisticsList = matchStatisticsList;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Order is error_view, match_statistics_list, progress_bar, so with the list and progress bar
    // both absent, match_statistics_list is reported.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.match_statistics_list;
      RecyclerView matchStatisticsList = ViewBindings.findChildViewById(rootView, id);
      if (matchStatisticsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentStatisticsBinding((ConstraintLayout) rootView, errorView,
          matchStatisticsList, progressBar);
    }
    // The message names the failing ID, e.g. text ending in id/progress_bar when only the progress
    // bar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
