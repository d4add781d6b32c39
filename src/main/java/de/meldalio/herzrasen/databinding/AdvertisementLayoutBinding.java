/*
 * Binds the advertisement layout. inflate builds the tree from R.layout.advertisement_layout, and
 * bind finds the one ad view under the root and stores both views in a holder that is never
 * changed after construction.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melsalix.adIntegration.MelsalixAdView;

import de.meldalio.herzrasen.R;

/**
 * Binding for advertisement_layout. Its only required child is the MelsalixAdView with id
 * ad_container.
 */
public final class AdvertisementLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MelsalixAdView adContainer;

  private AdvertisementLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MelsalixAdView adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done below, and a true attachToParent
    // needs a non-null parent or addView is called on null.
    View root = inflater.inflate(R.layout.advertisement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_container;
      // The found view is cast to MelsalixAdView through the generic result, so a view of another
      // class under ad_container throws ClassCastException instead of reaching the null check.
      MelsalixAdView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new AdvertisementLayoutBinding((RelativeLayout) rootView, adContainer);
    }
    // id can only hold R.id.ad_container here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
