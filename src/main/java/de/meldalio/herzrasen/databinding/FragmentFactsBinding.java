/*
 * Binds a layout with a ConstraintLayout root that holds an ErrorView, a RecyclerView and a
 * ProgressBar, all required. inflate builds the view tree and delegates to bind. bind resolves the
 * three children by ID in a fixed order and returns a binding with all of them, or throws a
 * NullPointerException naming the first missing ID.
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

public final class FragmentFactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView factsRecyclerView;

  /**
   * Looked up by progress_bar; the lookup returns the first descendant found with that ID, so a
   * second view sharing it elsewhere in the tree would not be the one bound.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, once all three views are known to be non-null.
   */
  private FragmentFactsBinding(@NonNull ConstraintLayout rootView, @NonNull ErrorView errorView,
      @NonNull RecyclerView factsRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.factsRecyclerView = factsRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_facts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Order is error_view, then facts_recycler_view, then progress_bar. For example, if only the
    // RecyclerView is missing, id holds R.id.facts_recycler_view at the break and the ProgressBar
    // is never looked up.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.facts_recycler_view;
      RecyclerView factsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (factsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new FragmentFactsBinding((ConstraintLayout) rootView, errorView, factsRecyclerView,
          progressBar);
    }
    // Converts the ID of the failed lookup into its package:id/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
