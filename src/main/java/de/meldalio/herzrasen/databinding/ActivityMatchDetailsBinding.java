/*
 * Wraps the inflated match details screen in typed, non-null fields for its header views, tab
 * strip and pager, plus a nested binding for the included result view. Callers get an instance
 * from either inflate overload, which inflates the layout and passes the root to bind, or by
 * calling bind on a root that is already inflated. bind looks up every view ID once and throws
 * NullPointerException naming the first absent ID. An instance therefore exists only when all nine
 * views were found, and its final fields never change afterwards.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import de.meldalio.herzrasen.R;

/**
 * Binds activity_match_details: the match header, with the included result view bound through its
 * own binding, the tabs and the pager.
 */
public final class ActivityMatchDetailsBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView competitionNameText;

  /**
   * Holds the nested binding rather than the included View; that binding's root is the view found
   * under incl_match_result_view.
   */
  @NonNull
  public final MatchDetailsResultViewBinding inclMatchResultView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ImageView notificationsToggle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this. Three parameters are ImageViews, so swapping two of them would compile
   * and bind the wrong views.
   */
  private ActivityMatchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull TextView competitionNameText,
      @NonNull MatchDetailsResultViewBinding inclMatchResultView, @NonNull ImageView infoButton,
      @NonNull ImageView notificationsToggle, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.competitionNameText = competitionNameText;
    this.inclMatchResultView = inclMatchResultView;
    this.infoButton = infoButton;
    this.notificationsToggle = notificationsToggle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself, not parent, is returned and
    // passed to bind; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_match_details, parent, false);
    // Passing true requires a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookup order decides which ID is reported when several views are absent. A new view must set
    // id before its lookup, or the previous ID would be reported instead.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.competition_name_text;
      TextView competitionNameText = ViewBindings.findChildViewById(rootView, id);
      if (competitionNameText == null) {
        break missingId;
      }

      id = R.id.incl_match_result_view;
      // Looked up as a plain View because only the binding built from it is kept.
      View inclMatchResultView = ViewBindings.findChildViewById(rootView, id);
      if (inclMatchResultView == null) {
        break missingId;
      }
      // Runs before the later lookups, so anything this call throws surfaces before a missing
      // info_button or later view is checked.
      MatchDetailsResultViewBinding binding_inclMatchResultView = MatchDetailsResultViewBinding.bind(inclMatchResultView);

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.notifications_toggle;
      ImageView notificationsToggle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsToggle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ActivityMatchDetailsBinding((CoordinatorLayout) rootView, appBarLayout, backButton,
          competitionNameText, binding_inclMatchResultView, infoButton, notificationsToggle,
          tabLayout, toolbar, viewPager);
    }
    // Turns the int ID into its full resource name, so a missing back_button yields a message
    // ending in id/back_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
