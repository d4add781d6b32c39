/*
 * Binds one notification_competition_item row: a ConstraintLayout root and four children, a
 * divider, an icon and two text views. Both inflate overloads hand the freshly inflated row to
 * bind, which looks the children up in a fixed order and throws a NullPointerException naming the
 * first one missing; only a complete set reaches the private constructor.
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

public final class NotificationCompetitionItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView notificationsCompetitionHint;

  @NonNull
  public final ImageView notificationsCompetitionIcon;

  @NonNull
  public final TextView notificationsCompetitionTitle;

  /**
   * Called only from bind after all four lookups succeeded.
   */
  private NotificationCompetitionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView notificationsCompetitionHint,
      @NonNull ImageView notificationsCompetitionIcon,
      @NonNull TextView notificationsCompetitionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.notificationsCompetitionHint = notificationsCompetitionHint;
    this.notificationsCompetitionIcon = notificationsCompetitionIcon;
    this.notificationsCompetitionTitle = notificationsCompetitionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCompetitionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCompetitionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the row itself; attaching, when asked for, happens next
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_competition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCompetitionItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // With several IDs missing, the message names the earliest in this order, e.g. divider
      // before notifications_competition_title.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.notifications_competition_hint;
      TextView notificationsCompetitionHint = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCompetitionHint == null) {
        break missingId;
      }

      id = R.id.notifications_competition_icon;
      // findChildViewById looks only below rootView and returns null on a miss, which the check
      // below turns into the error path.
      ImageView notificationsCompetitionIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCompetitionIcon == null) {
        break missingId;
      }

      id = R.id.notifications_competition_title;
      TextView notificationsCompetitionTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsCompetitionTitle == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type throws ClassCastException only after every
      // child was found.
      return new NotificationCompetitionItemBinding((ConstraintLayout) rootView, divider,
          notificationsCompetitionHint, notificationsCompetitionIcon, notificationsCompetitionTitle);
    }
    // Resolves the failed lookup's ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
