/*
 * Binds one news_small_item card: the root CardView, which also fills newsSmallLayout, and five
 * children found by ID. inflate always routes through bind, which fails with a
 * NullPointerException naming the first absent ID, so a returned binding has no null view.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.meldalio.herzrasen.R;

public final class NewsSmallItemBinding implements ViewBinding {
  /**
   * The same object as newsSmallLayout; both are the CardView that bind received.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final ShapeableImageView imgSmallArticle;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CardView newsSmallLayout;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvTime;

  private NewsSmallItemBinding(@NonNull CardView rootView, @NonNull ImageView imgDone,
      @NonNull ShapeableImageView imgSmallArticle, @NonNull ConstraintLayout layout,
      @NonNull CardView newsSmallLayout, @NonNull TextView tvHeadline, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgDone = imgDone;
    this.imgSmallArticle = imgSmallArticle;
    this.layout = layout;
    this.newsSmallLayout = newsSmallLayout;
    this.tvHeadline = tvHeadline;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the card rather than the parent; an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.news_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmallItemBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

      id = R.id.img_small_article;
      // Requires the view under this ID to be a ShapeableImageView; a plain ImageView there would
      // throw ClassCastException at this assignment.
      ShapeableImageView imgSmallArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgSmallArticle == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // No lookup here: findChildViewById never matches the root, so this field is the root
      // itself. A root that is not a CardView throws ClassCastException at this point, after the
      // first three lookups.
      CardView newsSmallLayout = (CardView) rootView;

      id = R.id.tv_headline;
      TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadline == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new NewsSmallItemBinding((CardView) rootView, imgDone, imgSmallArticle, layout,
          newsSmallLayout, tvHeadline, tvTime);
    }
    // Reached only through a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
