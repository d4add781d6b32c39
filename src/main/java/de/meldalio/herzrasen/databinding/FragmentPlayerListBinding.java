/*
 * Gives typed, non-null access to the player list layout: an ErrorView, a ProgressBar and the
 * RecyclerView rvPlayer under a ConstraintLayout root. Either inflate overload inflates the layout
 * and passes its root to bind. bind resolves the three IDs in a fixed order and throws
 * NullPointerException naming the first one absent. An instance therefore holds all three views or
 * is never created.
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
 * Binds fragment_player_list: the player list with its error view and loading indicator.
 */
public final class FragmentPlayerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPlayer;

  /**
   * Only bind calls this; the argument order there must follow this parameter order.
   */
  private FragmentPlayerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPlayer) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.rvPlayer = rvPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_player_list, parent, false);
    // Requires a non-null parent when true; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Checked order is error_view, progress_bar, rv_player, so with progress_bar and rv_player
    // both absent, progress_bar is reported.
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

      id = R.id.rv_player;
      RecyclerView rvPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentPlayerListBinding((ConstraintLayout) rootView, errorView, progressBar,
          rvPlayer);
    }
    // Turns the int ID into its resource name for the exception text, e.g. ending in id/rv_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
