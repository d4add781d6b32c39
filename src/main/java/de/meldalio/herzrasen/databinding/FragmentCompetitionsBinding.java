/*
 * Binds a layout with a ConstraintLayout root that holds a RecyclerView and an ErrorView, each
 * required by ID. inflate builds the tree and hands the root to bind. bind looks up the two
 * children in order and returns a binding holding both, or throws a NullPointerException naming
 * the first missing ID.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.ErrorView;

public final class FragmentCompetitionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView competitionsRecyclerView;

  /**
   * ErrorView belongs to the app's presentation layer; bind only requires a descendant with this
   * ID whose type can be cast to it.
   */
  @NonNull
  public final ErrorView errorView;

  /**
   * Private so that instances come only from bind, after both lookups succeeded.
   */
  private FragmentCompetitionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView competitionsRecyclerView, @NonNull ErrorView errorView) {
    this.rootView = rootView;
    this.competitionsRecyclerView = competitionsRecyclerView;
    this.errorView = errorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lends layout params to the root; the explicit addView attaches it
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_competitions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The RecyclerView is looked up first, so when both views are missing the exception names
    // competitions_recycler_view.
    missingId: {
      id = R.id.competitions_recycler_view;
      RecyclerView competitionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (competitionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      // Found children are cast on assignment, and the root is cast here; a type mismatch throws
      // ClassCastException instead of the missing-view error.
      return new FragmentCompetitionsBinding((ConstraintLayout) rootView, competitionsRecyclerView,
          errorView);
    }
    // id still holds the ID of the failed lookup and is turned into its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
