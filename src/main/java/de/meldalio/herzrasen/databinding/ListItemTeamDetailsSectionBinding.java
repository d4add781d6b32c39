/*
 * Binds the team-details section header, an ImageView and a TextView under a ConstraintLayout
 * root. It uses the same ids and the same inflate-then-bind flow as ListItemSectionBinding; only
 * the layout resource differs.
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

public final class ListItemTeamDetailsSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final TextView tvSectionTitle;

  private ListItemTeamDetailsSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSection, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.imgSection = imgSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemTeamDetailsSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view has no parent, and no layout params from its XML root, until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemTeamDetailsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_team_details_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemTeamDetailsSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_section;
      // Each lookup matches only below rootView, so a missing view surfaces as null rather than as
      // a view from another part of the screen.
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Building the binding only after both checks means its @NonNull fields hold real views.
      return new ListItemTeamDetailsSectionBinding((ConstraintLayout) rootView, imgSection,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id into package:type/name form for the message. For this class
    // the name ends in img_section or tv_section_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
