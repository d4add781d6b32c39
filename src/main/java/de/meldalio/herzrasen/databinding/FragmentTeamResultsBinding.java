/*
 * Exposes the views of the fragment_team_results layout as typed fields: an ErrorView, a
 * ProgressBar and the rv_team_results RecyclerView. Callers get an instance from inflate, which
 * builds the view tree and then binds it, or from bind on an existing root. Construction happens
 * only after all three lookups succeed, so no field is null.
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

public final class FragmentTeamResultsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeamResults;

  private FragmentTeamResultsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTeamResults) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.rvTeamResults = rvTeamResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself always gets attach set to false. When the caller asks for attachment,
    // the root is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_team_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamResultsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run error_view, progress_bar, rv_team_results. The first one not found ends the
    // block early, and id keeps that value for the message below.
    missingId: {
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

      id = R.id.rv_team_results;
      RecyclerView rvTeamResults = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamResults == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new FragmentTeamResultsBinding((ConstraintLayout) rootView, errorView, progressBar,
          rvTeamResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
