/*
 * Binds a list item layout whose root is a MaterialCardView holding one required text view.
 * inflate builds the tree and hands the root to bind. bind checks for the single text child and
 * either returns a binding or throws with the missing ID's name.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.meldalio.herzrasen.R;

public final class FactsListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, because bind takes the card from the root itself instead of
   * looking it up by ID.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  private FactsListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FactsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and calling addView afterwards means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.facts_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactsListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // No lookup is done for the card, so a root that is not a MaterialCardView throws
      // ClassCastException here, before id is set; id is read only after the description lookup
      // has assigned it.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new FactsListItemBinding((MaterialCardView) rootView, cardView, description);
    }
    // Reached only when the description lookup returned null, so the message always names
    // R.id.description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
