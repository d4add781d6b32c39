/*
 * Wraps one settings row built from a layout whose root is a ConstraintLayout containing a
 * SwitchCompat and a TextView, and gives typed access to them. Either inflate overload builds the
 * view tree and passes it to bind. bind finds both children by id and stores them with the root.
 * bind can also be called directly on a view that is already inflated. Instances hold only these
 * view references and no other state.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class SettingsItemSwitchableViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView and as the value of getRoot(), because bind assigns the
   * root to both.
   */
  @NonNull
  public final ConstraintLayout switchableItemContainer;

  @NonNull
  public final SwitchCompat switchableItemSwitch;

  @NonNull
  public final TextView switchableItemTitle;

  private SettingsItemSwitchableViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout switchableItemContainer,
      @NonNull SwitchCompat switchableItemSwitch, @NonNull TextView switchableItemTitle) {
    this.rootView = rootView;
    this.switchableItemContainer = switchableItemContainer;
    this.switchableItemSwitch = switchableItemSwitch;
    this.switchableItemTitle = switchableItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemSwitchableViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemSwitchableViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that the inflater returns the new row instead of parent.
    // parent only supplies layout parameters, and the row is attached by hand below when
    // requested.
    View root = inflater.inflate(R.layout.settings_item_switchable_view, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemSwitchableViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout switchableItemContainer = (ConstraintLayout) rootView;

      id = R.id.switchable_item_switch;
      SwitchCompat switchableItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (switchableItemSwitch == null) {
        break missingId;
      }

      id = R.id.switchable_item_title;
      TextView switchableItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchableItemTitle == null) {
        break missingId;
      }

      return new SettingsItemSwitchableViewBinding((ConstraintLayout) rootView,
          switchableItemContainer, switchableItemSwitch, switchableItemTitle);
    }
    // On reaching this point, id still holds the lookup that came back null. For example, if only
    // the title is absent, the message ends with the switchable_item_title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
