/*
 * Gives typed access to the views of the competition list item layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up eight required children by ID in a fixed order and returns a binding that holds all of
 * them, or throws on the first one it cannot find. The binding keeps nothing but these final view
 * references, so a new one can be built for any inflated root of the same layout.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class CompetitionListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both guidelines are bound even though code rarely touches them, so bind still requires them
   * and removing either from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ImageView icArrow;

  @NonNull
  public final ImageButton icEdit;

  @NonNull
  public final RelativeLayout icLayout;

  @NonNull
  public final ImageView imgCompetition;

  @NonNull
  public final TextView tvCompetitionName;

  @NonNull
  public final TextView tvCountryName;

  private CompetitionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineRight,
      @NonNull ImageView icArrow, @NonNull ImageButton icEdit, @NonNull RelativeLayout icLayout,
      @NonNull ImageView imgCompetition, @NonNull TextView tvCompetitionName,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineRight = guidelineRight;
    this.icArrow = icArrow;
    this.icEdit = icEdit;
    this.icLayout = icLayout;
    this.imgCompetition = imgCompetition;
    this.tvCompetitionName = tvCompetitionName;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompetitionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompetitionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is done by addView below, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.competition_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompetitionListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id names the view that
    // failed. For example, if ic_edit is absent, the first three lookups succeed, id holds
    // R.id.ic_edit, and the message ends with that ID's resource name.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      ImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageButton icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.ic_layout;
      RelativeLayout icLayout = ViewBindings.findChildViewById(rootView, id);
      if (icLayout == null) {
        break missingId;
      }

      id = R.id.img_competition;
      ImageView imgCompetition = ViewBindings.findChildViewById(rootView, id);
      if (imgCompetition == null) {
        break missingId;
      }

      id = R.id.tv_competition_name;
      TextView tvCompetitionName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionName == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new CompetitionListItemBinding((ConstraintLayout) rootView, guideline,
          guidelineRight, icArrow, icEdit, icLayout, imgCompetition, tvCompetitionName,
          tvCountryName);
    }
    // getResourceName turns the numeric ID into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
