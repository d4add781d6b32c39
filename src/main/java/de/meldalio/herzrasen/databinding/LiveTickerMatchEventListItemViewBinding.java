/*
 * Connects a match-event list item layout to typed view references. inflate builds the view tree
 * from the layout and passes it to bind, which looks up each required child by id and keeps them
 * together with the root. The root must be a MaterialCardView. It is returned by getRoot and also
 * stored as cardView, so both refer to the same object. If a child is absent, binding fails with a
 * NullPointerException that names the first missing id.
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

public final class LiveTickerMatchEventListItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final TextView title;

  private LiveTickerMatchEventListItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description, @NonNull ImageView icon,
      @NonNull TextView matchMinute, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.icon = icon;
    this.matchMinute = matchMinute;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTickerMatchEventListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTickerMatchEventListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can take its layout parameters from it, but attaching
    // happens in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.live_ticker_match_event_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTickerMatchEventListItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is any other type. This field needs
      // no lookup because it is the root itself.
      MaterialCardView cardView = (MaterialCardView) rootView;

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

      id = R.id.matchMinute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new LiveTickerMatchEventListItemViewBinding((MaterialCardView) rootView, cardView,
          description, icon, matchMinute, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
