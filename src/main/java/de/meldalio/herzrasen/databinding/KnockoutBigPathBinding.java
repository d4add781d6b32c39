/*
 * Binds the knockout_big_path layout, a ConstraintLayout whose one required child is the img_path
 * ImageView. inflate builds the layout and delegates to bind. bind finds that image under the root
 * and wraps both, or throws naming img_path if it is absent.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;

public final class KnockoutBigPathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPath;

  private KnockoutBigPathBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgPath) {
    this.rootView = rootView;
    this.imgPath = imgPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnockoutBigPathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnockoutBigPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.knockout_big_path, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnockoutBigPathBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a break here can only mean img_path is missing, which the message below
      // reports.
      id = R.id.img_path;
      ImageView imgPath = ViewBindings.findChildViewById(rootView, id);
      if (imgPath == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new KnockoutBigPathBinding((ConstraintLayout) rootView, imgPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
