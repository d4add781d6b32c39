/*
 * Binds the game_day_date_item layout, a LinearLayout holding a divider and the tv_game_date text
 * view. inflate builds it and calls bind. bind requires both children and throws, naming the
 * missing id, if either is absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class GameDayDateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvGameDate;

  private GameDayDateItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TextView tvGameDate) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvGameDate = tvGameDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameDayDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameDayDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_day_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameDayDateItemBinding bind(@NonNull View rootView) {
    int id;
    // divider is checked before tv_game_date, so if both were absent the error names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_game_date;
      TextView tvGameDate = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDate == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots elsewhere, this root is cast to LinearLayout; a
      // different root type would throw ClassCastException.
      return new GameDayDateItemBinding((LinearLayout) rootView, divider, tvGameDate);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
