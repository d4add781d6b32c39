/*
 * Binds a player-booking list item. inflate creates the view from its layout and passes it to
 * bind, which fetches the card icon, description and minute children by id and keeps them with the
 * root. The root must be a MaterialCardView and serves both as the root and as cardView. If a
 * child is absent, binding stops at the first one and throws a NullPointerException carrying its
 * resource name.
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

public final class LiveTickerPlayerBookingListItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView matchMinute;

  private LiveTickerPlayerBookingListItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView cardIcon, @NonNull MaterialCardView cardView,
      @NonNull TextView description, @NonNull TextView matchMinute) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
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
  public static LiveTickerPlayerBookingListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so no layout parameters come
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTickerPlayerBookingListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_ticker_player_booking_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTickerPlayerBookingListItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view was
      // missing. For example, if card_icon is found but description is not, the message names
      // description.
      id = R.id.card_icon;
      ImageView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // The root is cast only after the card icon lookup, so a missing card_icon is reported
      // before a wrong root type could throw ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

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

      return new LiveTickerPlayerBookingListItemViewBinding((MaterialCardView) rootView, cardIcon,
          cardView, description, matchMinute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
