/*
 * Binds the section-header list item, an ImageView and a TextView under a ConstraintLayout root.
 * It uses the same ids, img_section and tv_section_title, as ListItemTeamDetailsSectionBinding and
 * differs from it only in the layout resource it inflates.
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

public final class ListItemSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSection;

  @NonNull
  public final TextView tvSectionTitle;

  private ListItemSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgSection,
      @NonNull TextView tvSectionTitle) {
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
  public static ListItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_width and layout_height are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSectionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is tried first, so if both views are absent the exception names img_section.
      id = R.id.img_section;
      ImageView imgSection = ViewBindings.findChildViewById(rootView, id);
      if (imgSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      // The search stays below this item's root, so the same id used in other layouts cannot match
      // a view outside it.
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ListItemSectionBinding((ConstraintLayout) rootView, imgSection, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind before any binding is built, so callers never see a half-filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
