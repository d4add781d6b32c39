/*
 * Binds one team-info row of the bench list, with seven children: coach label and name, a divider,
 * a shirt icon and its background, and a team icon and name. inflate builds
 * R.layout.bench_team_info_list_item and passes the tree to bind. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first missing one; otherwise it builds a
 * holder whose fields never change.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class BenchTeamInfoListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coachLabel;

  @NonNull
  public final TextView coachName;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView shirtIcon;

  /**
   * Typed as plain View, so any view class with the shirt_icon_background id satisfies the lookup.
   */
  @NonNull
  public final View shirtIconBackground;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final TextView teamName;

  private BenchTeamInfoListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coachLabel, @NonNull TextView coachName, @NonNull View divider,
      @NonNull ImageView shirtIcon, @NonNull View shirtIconBackground,
      @NonNull ImageView teamIcon, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.coachLabel = coachLabel;
    this.coachName = coachName;
    this.divider = divider;
    this.shirtIcon = shirtIcon;
    this.shirtIconBackground = shirtIconBackground;
    this.teamIcon = teamIcon;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BenchTeamInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenchTeamInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bench_team_info_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenchTeamInfoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first gap. For example, if coach_name and team_name are both absent,
      // only coach_name is named in the exception.
      id = R.id.coach_label;
      TextView coachLabel = ViewBindings.findChildViewById(rootView, id);
      if (coachLabel == null) {
        break missingId;
      }

      id = R.id.coach_name;
      TextView coachName = ViewBindings.findChildViewById(rootView, id);
      if (coachName == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.shirt_icon;
      ImageView shirtIcon = ViewBindings.findChildViewById(rootView, id);
      if (shirtIcon == null) {
        break missingId;
      }

      id = R.id.shirt_icon_background;
      View shirtIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (shirtIconBackground == null) {
        break missingId;
      }

      id = R.id.team_icon;
      // The result is cast to ImageView, so a view of another class under team_icon throws
      // ClassCastException rather than reaching the null check.
      ImageView teamIcon = ViewBindings.findChildViewById(rootView, id);
      if (teamIcon == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new BenchTeamInfoListItemBinding((ConstraintLayout) rootView, coachLabel, coachName,
          divider, shirtIcon, shirtIconBackground, teamIcon, teamName);
    }
    // Converts the failed id into its resource name, such as "<package>:id/team_icon", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
