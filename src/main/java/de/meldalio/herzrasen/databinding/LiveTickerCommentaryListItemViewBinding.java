/*
 * Binds the live-ticker commentary item, whose root is a MaterialCardView holding a description
 * TextView and a match-minute TextView. bind takes the card from the root with a cast and looks up
 * only the two texts, throwing on the first that is absent.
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

public final class LiveTickerCommentaryListItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the same object as rootView and getRoot, not to a separate card inside the layout.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView matchMinute;

  private LiveTickerCommentaryListItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description,
      @NonNull TextView matchMinute) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.matchMinute = matchMinute;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTickerCommentaryListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTickerCommentaryListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the card itself because attachToRoot is false; any attaching happens
    // afterwards by hand.
    View root = inflater.inflate(R.layout.live_ticker_commentary_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTickerCommentaryListItemViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a MaterialCardView. No id has
      // been assigned yet, so this step never sets the id that gets reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // R.id.description and R.id.matchMinute are one shared pair of constants for all three
      // live-ticker items, which works because each lookup is limited to this item's root.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.matchMinute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
        break missingId;
      }

      return new LiveTickerCommentaryListItemViewBinding((MaterialCardView) rootView, cardView,
          description, matchMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
