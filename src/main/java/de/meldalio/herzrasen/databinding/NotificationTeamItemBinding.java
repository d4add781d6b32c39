/*
 * Binds one notification_team_item row made of a ConstraintLayout root, an icon, a SwitchCompat
 * and a title. The root doubles as notificationsTeamContainer, so only three children are looked
 * up. inflate always passes through bind, which throws a NullPointerException naming the first
 * absent ID.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class NotificationTeamItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, so this field and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayout notificationsTeamContainer;

  @NonNull
  public final ImageView notificationsTeamIcon;

  @NonNull
  public final SwitchCompat notificationsTeamSwitch;

  @NonNull
  public final TextView notificationsTeamTitle;

  private NotificationTeamItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notificationsTeamContainer,
      @NonNull ImageView notificationsTeamIcon, @NonNull SwitchCompat notificationsTeamSwitch,
      @NonNull TextView notificationsTeamTitle) {
    this.rootView = rootView;
    this.notificationsTeamContainer = notificationsTeamContainer;
    this.notificationsTeamIcon = notificationsTeamIcon;
    this.notificationsTeamSwitch = notificationsTeamSwitch;
    this.notificationsTeamTitle = notificationsTeamTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTeamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTeamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not the parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.notification_team_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTeamItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-view check can run.
      ConstraintLayout notificationsTeamContainer = (ConstraintLayout) rootView;

      id = R.id.notifications_team_icon;
      ImageView notificationsTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTeamIcon == null) {
        break missingId;
      }

      id = R.id.notifications_team_switch;
      // A view under this ID that is not a SwitchCompat fails this assignment with
      // ClassCastException.
      SwitchCompat notificationsTeamSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTeamSwitch == null) {
        break missingId;
      }

      id = R.id.notifications_team_title;
      TextView notificationsTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsTeamTitle == null) {
        break missingId;
      }

      // Both the first and second arguments are the same root view.
      return new NotificationTeamItemBinding((ConstraintLayout) rootView,
          notificationsTeamContainer, notificationsTeamIcon, notificationsTeamSwitch,
          notificationsTeamTitle);
    }
    // id names the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
