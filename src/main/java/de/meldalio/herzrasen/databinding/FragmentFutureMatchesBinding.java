/*
 * Binds a layout whose root is a LinearLayout holding a required ErrorView and RecyclerView.
 * inflate builds the tree and hands the root to bind. bind resolves both children by ID in order
 * and returns a binding, or throws a NullPointerException naming the first missing ID.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.ErrorView;

public final class FragmentFutureMatchesBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; bind casts the root to this type, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerViewMain;

  /**
   * Private so that only bind, having checked both views for null, can construct it.
   */
  private FragmentFutureMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerViewMain) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerViewMain = recyclerViewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFutureMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFutureMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; attaching happens through addView, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_future_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFutureMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups run error_view first and recycler_view_main second, so with both absent the
    // exception names error_view.
    missingId: {
      id = R.id.error_view;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.recycler_view_main;
      RecyclerView recyclerViewMain = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMain == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here, after both
      // children were found.
      return new FragmentFutureMatchesBinding((LinearLayout) rootView, errorView,
          recyclerViewMain);
    }
    // id holds the ID of the lookup that failed and is converted to its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
