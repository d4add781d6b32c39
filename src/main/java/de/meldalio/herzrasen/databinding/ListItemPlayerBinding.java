/*
 * Holds direct references to every view of the player list-item layout, so callers set text and
 * images without their own id lookups. Either inflate overload creates the layout and hands its
 * root to bind, or bind is called on a root that already exists. bind resolves all thirteen
 * children by id and either returns a complete binding or throws, so no field is ever null. The
 * root must be a ConstraintLayout, and no field changes after construction.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.RoundBackgroundTextView;

public final class ListItemPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six Guideline fields are ConstraintLayout positioning helpers that draw nothing, but bind
   * still requires each one to be present.
   */
  @NonNull
  public final Guideline guidelineAgeEnd;

  @NonNull
  public final Guideline guidelineAgeStart;

  @NonNull
  public final Guideline guidelineCapsEnd;

  @NonNull
  public final Guideline guidelineGlsEnd;

  @NonNull
  public final Guideline guidelinePlayerNumberEnd;

  @NonNull
  public final Guideline guidelinePlayerNumberStart;

  @NonNull
  public final ImageView ivCountryFlag;

  @NonNull
  public final ImageView ivPlayerNumberPlaceholder;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtAppearances;

  @NonNull
  public final TextView txtGoals;

  @NonNull
  public final TextView txtPlayerName;

  @NonNull
  public final RoundBackgroundTextView txtPlayerNumber;

  /**
   * Private so that instances come only from bind, which checks every view first.
   */
  private ListItemPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineAgeEnd,
      @NonNull Guideline guidelineAgeStart, @NonNull Guideline guidelineCapsEnd,
      @NonNull Guideline guidelineGlsEnd, @NonNull Guideline guidelinePlayerNumberEnd,
      @NonNull Guideline guidelinePlayerNumberStart, @NonNull ImageView ivCountryFlag,
      @NonNull ImageView ivPlayerNumberPlaceholder, @NonNull TextView txtAge,
      @NonNull TextView txtAppearances, @NonNull TextView txtGoals, @NonNull TextView txtPlayerName,
      @NonNull RoundBackgroundTextView txtPlayerNumber) {
    this.rootView = rootView;
    this.guidelineAgeEnd = guidelineAgeEnd;
    this.guidelineAgeStart = guidelineAgeStart;
    this.guidelineCapsEnd = guidelineCapsEnd;
    this.guidelineGlsEnd = guidelineGlsEnd;
    this.guidelinePlayerNumberEnd = guidelinePlayerNumberEnd;
    this.guidelinePlayerNumberStart = guidelinePlayerNumberStart;
    this.ivCountryFlag = ivCountryFlag;
    this.ivPlayerNumberPlaceholder = ivPlayerNumberPlaceholder;
    this.txtAge = txtAge;
    this.txtAppearances = txtAppearances;
    this.txtGoals = txtGoals;
    this.txtPlayerName = txtPlayerName;
    this.txtPlayerNumber = txtPlayerNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, typed as ConstraintLayout instead of plain
    // View.
    return rootView;
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot build layout params for the root, so the root
    // element's layout_width and layout_height are not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false: the parent only supplies layout params, and the
    // inflater returns the new root itself. With true it would return the parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.list_item_player, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since the view is added here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPlayerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are absent the exception names
      // whichever comes first. With guideline_caps_end and txt_goals both missing, the block is
      // left at guideline_caps_end and txt_goals is never tried.
      id = R.id.guideline_age_end;
      // findChildViewById searches the views below rootView and returns null when nothing matches,
      // which is what each null check here catches.
      Guideline guidelineAgeEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAgeEnd == null) {
        break missingId;
      }

      id = R.id.guideline_age_start;
      Guideline guidelineAgeStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAgeStart == null) {
        break missingId;
      }

      id = R.id.guideline_caps_end;
      Guideline guidelineCapsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCapsEnd == null) {
        break missingId;
      }

      id = R.id.guideline_gls_end;
      Guideline guidelineGlsEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineGlsEnd == null) {
        break missingId;
      }

      id = R.id.guideline_player_number_end;
      Guideline guidelinePlayerNumberEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePlayerNumberEnd == null) {
        break missingId;
      }

      id = R.id.guideline_player_number_start;
      Guideline guidelinePlayerNumberStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePlayerNumberStart == null) {
        break missingId;
      }

      id = R.id.iv_country_flag;
      ImageView ivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryFlag == null) {
        break missingId;
      }

      id = R.id.iv_player_number_placeholder;
      ImageView ivPlayerNumberPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerNumberPlaceholder == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_appearances;
      TextView txtAppearances = ViewBindings.findChildViewById(rootView, id);
      if (txtAppearances == null) {
        break missingId;
      }

      id = R.id.txt_goals;
      TextView txtGoals = ViewBindings.findChildViewById(rootView, id);
      if (txtGoals == null) {
        break missingId;
      }

      id = R.id.txt_player_name;
      TextView txtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerName == null) {
        break missingId;
      }

      id = R.id.txt_player_number;
      // The generic lookup casts to the declared type on assignment, so a view with this id of a
      // different class throws ClassCastException instead of reaching the null check.
      RoundBackgroundTextView txtPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerNumber == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout. Only a binding with all thirteen views resolved is ever built.
      return new ListItemPlayerBinding((ConstraintLayout) rootView, guidelineAgeEnd,
          guidelineAgeStart, guidelineCapsEnd, guidelineGlsEnd, guidelinePlayerNumberEnd,
          guidelinePlayerNumberStart, ivCountryFlag, ivPlayerNumberPlaceholder, txtAge,
          txtAppearances, txtGoals, txtPlayerName, txtPlayerNumber);
    }
    // Turns the numeric id into its resource name, for example "de.meldalio.herzrasen:id/txt_age",
    // so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after the labeled block is left, so id holds the first missing id. The
    // exception takes the place of a return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
