/*
 * Binds a list item layout whose root is a MaterialCardView containing a required text view and
 * image view. inflate builds the tree and passes the root to bind. bind takes the card from the
 * root, finds the two children by ID in order, and returns a binding or throws naming the first ID
 * it could not find.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import de.meldalio.herzrasen.R;

public final class FactsMatchInfoListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView; bind assigns the cast root rather than searching for a child
   * card.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  private FactsMatchInfoListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.icon = icon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FactsMatchInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FactsMatchInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and addView attaches it only on request, so a null parent
    // is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.facts_match_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FactsMatchInfoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Casting before any lookup means a wrong root type fails with ClassCastException and never
      // reaches the missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // description is checked before icon, so when both are absent the exception names
      // description.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new FactsMatchInfoListItemBinding((MaterialCardView) rootView, cardView, description,
          icon);
    }
    // id holds whichever of the two IDs failed, converted to its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
