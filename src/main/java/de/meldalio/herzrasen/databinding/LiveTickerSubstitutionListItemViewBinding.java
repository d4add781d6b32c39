/*
 * Binds a substitution list item that holds the names of the players going in and out, their
 * labels, a description and the match minute. inflate creates the tree from the layout and calls
 * bind. bind resolves the six children by id in a fixed order and builds the holder only when
 * every one exists. The root must be a MaterialCardView and is stored both as the root and as
 * cardView. A missing child ends binding with a NullPointerException that names its id.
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

public final class LiveTickerSubstitutionListItemViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView inLabel;

  @NonNull
  public final TextView matchMinute;

  @NonNull
  public final TextView outLabel;

  @NonNull
  public final TextView substitutionInPlayerName;

  @NonNull
  public final TextView substitutionOutPlayerName;

  private LiveTickerSubstitutionListItemViewBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView description,
      @NonNull TextView inLabel, @NonNull TextView matchMinute, @NonNull TextView outLabel,
      @NonNull TextView substitutionInPlayerName, @NonNull TextView substitutionOutPlayerName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.description = description;
    this.inLabel = inLabel;
    this.matchMinute = matchMinute;
    this.outLabel = outLabel;
    this.substitutionInPlayerName = substitutionInPlayerName;
    this.substitutionOutPlayerName = substitutionOutPlayerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveTickerSubstitutionListItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveTickerSubstitutionListItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout parameters from the
    // parent. Attaching, if requested, happens through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.live_ticker_substitution_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveTickerSubstitutionListItemViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The card reference is the root cast. A root of any other type throws ClassCastException
      // before any child is checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The lookups run in this order, so if both in_label and out_label are absent, only in_label
      // is named in the exception.
      id = R.id.in_label;
      TextView inLabel = ViewBindings.findChildViewById(rootView, id);
      if (inLabel == null) {
        break missingId;
      }

      id = R.id.matchMinute;
      TextView matchMinute = ViewBindings.findChildViewById(rootView, id);
      if (matchMinute == null) {
        break missingId;
      }

      id = R.id.out_label;
      TextView outLabel = ViewBindings.findChildViewById(rootView, id);
      if (outLabel == null) {
        break missingId;
      }

      id = R.id.substitution_in_player_name;
      TextView substitutionInPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (substitutionInPlayerName == null) {
        break missingId;
      }

      id = R.id.substitution_out_player_name;
      TextView substitutionOutPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (substitutionOutPlayerName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the constructor just stores each reference.
      return new LiveTickerSubstitutionListItemViewBinding((MaterialCardView) rootView, cardView,
          description, inLabel, matchMinute, outLabel, substitutionInPlayerName,
          substitutionOutPlayerName);
    }
    // id still holds the last value assigned, which is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
