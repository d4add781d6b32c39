/*
 * Binds a settings row that has only a title. inflate builds the view tree from the layout
 * resource and hands it to bind, which finds the title TextView under the root and stores both
 * references.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class SettingsItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView settingsItemTitle;

  private SettingsItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView settingsItemTitle) {
    this.rootView = rootView;
    this.settingsItemTitle = settingsItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the row root rather than parent, so bind receives the
    // right view. Attaching happens just below, if requested.
    View root = inflater.inflate(R.layout.settings_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.settings_item_title;
      // A null result means no view with this id exists under the root. The break then sends
      // control to the error path after the block, with id naming the missing view.
      TextView settingsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTitle == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a missing title is reported before a
      // wrong root class would be.
      return new SettingsItemViewBinding((ConstraintLayout) rootView, settingsItemTitle);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry, so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
