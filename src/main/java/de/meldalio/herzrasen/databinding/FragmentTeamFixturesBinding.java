/*
 * Binds the fragment_team_fixtures layout, exposing an error view, a progress bar and the
 * rv_team_fixtures list as fields. inflate creates the layout and passes its root to bind. bind
 * checks the three children in order and builds the object only if all exist; otherwise it throws
 * with the name of the first absent id. getRoot hands back the root ConstraintLayout.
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

public final class FragmentTeamFixturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTeamFixtures;

  private FragmentTeamFixturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvTeamFixtures) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.rvTeamFixtures = rvTeamFixtures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamFixturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamFixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamFixturesBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor and falls through to the error. id still
    // holds the lookup that returned null, for example rv_team_fixtures when the first two were
    // found.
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

      id = R.id.rv_team_fixtures;
      RecyclerView rvTeamFixtures = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamFixtures == null) {
        break missingId;
      }

      return new FragmentTeamFixturesBinding((ConstraintLayout) rootView, errorView, progressBar,
          rvTeamFixtures);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
