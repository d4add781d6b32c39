/*
 * Holds typed references into the big article card layout. inflate builds the tree from
 * R.layout.article_big_layout and hands it to bind. bind takes the root itself as the card, then
 * looks up the image, the done marker and the two text views in order, throwing with the first id
 * it cannot find. The root ends up stored twice, as rootView and as articleLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import de.meldalio.herzrasen.R;

public final class ArticleBigLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CardView articleLayout;

  @NonNull
  public final ShapeableImageView imgBigArticle;

  @NonNull
  public final ImageView imgDone;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvTime;

  private ArticleBigLayoutBinding(@NonNull CardView rootView, @NonNull CardView articleLayout,
      @NonNull ShapeableImageView imgBigArticle, @NonNull ImageView imgDone,
      @NonNull TextView tvHeadline, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.articleLayout = articleLayout;
    this.imgBigArticle = imgBigArticle;
    this.imgDone = imgDone;
    this.tvHeadline = tvHeadline;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleBigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleBigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching happens below, and a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.article_big_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleBigLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Taken directly from the root instead of searched for, so no missing-id check covers it. A
      // root that is not a CardView throws ClassCastException here, before any lookup runs.
      CardView articleLayout = (CardView) rootView;

      // If both img_big_article and tv_time are absent, the message names img_big_article, because
      // lookups stop at the first failure.
      id = R.id.img_big_article;
      ShapeableImageView imgBigArticle = ViewBindings.findChildViewById(rootView, id);
      if (imgBigArticle == null) {
        break missingId;
      }

      id = R.id.img_done;
      ImageView imgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgDone == null) {
        break missingId;
      }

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

      // The first two arguments are the same root view, once as the private root and once as the
      // public card field.
      return new ArticleBigLayoutBinding((CardView) rootView, articleLayout, imgBigArticle, imgDone,
          tvHeadline, tvTime);
    }
    // id holds whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
