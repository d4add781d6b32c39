/*
 * Binds the game_day_item layout: a card, a child RecyclerView, and an included section whose own
 * views are reached through a nested SectionRoundViewBinding. inflate builds the layout and calls
 * bind. bind finds the three children in order, binds the included section on the view it found,
 * and only then constructs this object.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class GameDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView childRecyclerView;

  /**
   * Holds the binding made by SectionRoundViewBinding.bind from the view with id
   * tv_game_day_layout, not that view itself.
   */
  @NonNull
  public final SectionRoundViewBinding tvGameDayLayout;

  private GameDayItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView childRecyclerView, @NonNull SectionRoundViewBinding tvGameDayLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.childRecyclerView = childRecyclerView;
    this.tvGameDayLayout = tvGameDayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_day_item, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDayItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.child_recycler_view;
      RecyclerView childRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (childRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_game_day_layout;
      // Looked up as a plain View because it is passed on to SectionRoundViewBinding.bind rather
      // than stored directly.
      View tvGameDayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDayLayout == null) {
        break missingId;
      }
      // Runs only after all three ids here are found, so the missingId message below never
      // concerns the section's own children.
      SectionRoundViewBinding binding_tvGameDayLayout = SectionRoundViewBinding.bind(tvGameDayLayout);

      return new GameDayItemBinding((ConstraintLayout) rootView, cardView, childRecyclerView,
          binding_tvGameDayLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
