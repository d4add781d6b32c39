/*
 * Gives typed, non-null access to the ErrorView and RecyclerView of the inflated present matches
 * layout, whose root is a LinearLayout. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks up error_view and then recycler_view_main, throws NullPointerException
 * naming the first ID that is absent, and otherwise returns both views with the root.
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

/**
 * Binds fragment_present_matches: an ErrorView and the main RecyclerView below a LinearLayout root.
 */
public final class FragmentPresentMatchesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView recyclerViewMain;

  /**
   * Only bind calls this, so neither field can be null.
   */
  private FragmentPresentMatchesBinding(@NonNull LinearLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView recyclerViewMain) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.recyclerViewMain = recyclerViewMain;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPresentMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPresentMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root itself.
    View root = inflater.inflate(R.layout.fragment_present_matches, parent, false);
    // true requires a non-null parent; with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPresentMatchesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // error_view is checked first, so it is reported whenever it is missing, even if
    // recycler_view_main is also absent.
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

      // The root must be a LinearLayout here, unlike the ConstraintLayout roots of similar list
      // bindings, or the cast throws ClassCastException.
      return new FragmentPresentMatchesBinding((LinearLayout) rootView, errorView, recyclerViewMain);
    }
    // A missing recycler_view_main produces text ending in id/recycler_view_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
