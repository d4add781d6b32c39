/*
 * Binds the knockout_match_details layout, a LinearLayout root holding a title text, a divider and
 * two match sections, each made of a match-data part and a date part. bind finds each section view
 * under the root and at once wraps it in its own binding type (GameDayMatchItemBinding or
 * GameDayDateItemBinding), so callers reach those sections through nested binding objects instead
 * of plain View fields. Construction goes through inflate or bind; the private constructor only
 * stores what bind resolved.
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

public final class KnockoutMatchDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final GameDayMatchItemBinding firstMatchData;

  @NonNull
  public final GameDayDateItemBinding firstMatchDate;

  @NonNull
  public final GameDayMatchItemBinding secondMatchData;

  @NonNull
  public final GameDayDateItemBinding secondMatchDate;

  @NonNull
  public final TextView tvTitle;

  private KnockoutMatchDetailsBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull GameDayMatchItemBinding firstMatchData,
      @NonNull GameDayDateItemBinding firstMatchDate,
      @NonNull GameDayMatchItemBinding secondMatchData,
      @NonNull GameDayDateItemBinding secondMatchDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstMatchData = firstMatchData;
    this.firstMatchDate = firstMatchDate;
    this.secondMatchData = secondMatchData;
    this.secondMatchDate = secondMatchDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockoutMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockoutMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root; the view is added to it only by the branch
    // below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.knockout_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockoutMatchDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      // The match section is fetched as a plain View because its content is exposed through a
      // nested binding built right after the null check.
      View firstMatchData = ViewBindings.findChildViewById(rootView, R.id.first_match_data);
      if (firstMatchData == null) {
        id = R.id.first_match_data;
        break missingId;
      }
      // The nested bind runs before any later lookup, so a failure inside the first match section
      // surfaces before the date, second match or title are checked.
      GameDayMatchItemBinding binding_firstMatchData = GameDayMatchItemBinding.bind(firstMatchData);

      View firstMatchDate = ViewBindings.findChildViewById(rootView, R.id.first_match_date);
      if (firstMatchDate == null) {
        id = R.id.first_match_date;
        break missingId;
      }
      GameDayDateItemBinding binding_firstMatchDate = GameDayDateItemBinding.bind(firstMatchDate);

      View secondMatchData = ViewBindings.findChildViewById(rootView, R.id.second_match_data);
      if (secondMatchData == null) {
        id = R.id.second_match_data;
        break missingId;
      }
      GameDayMatchItemBinding binding_secondMatchData = GameDayMatchItemBinding.bind(secondMatchData);

      View secondMatchDate = ViewBindings.findChildViewById(rootView, R.id.second_match_date);
      if (secondMatchDate == null) {
        id = R.id.second_match_date;
        break missingId;
      }
      GameDayDateItemBinding binding_secondMatchDate = GameDayDateItemBinding.bind(secondMatchDate);

      // The title is checked last, so it is named in the error only after the divider and all four
      // match sections were found.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the nested
      // bindings are stored instead of their root views.
      return new KnockoutMatchDetailsBinding((LinearLayout) rootView, divider,
          binding_firstMatchData, binding_firstMatchDate, binding_secondMatchData,
          binding_secondMatchDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
