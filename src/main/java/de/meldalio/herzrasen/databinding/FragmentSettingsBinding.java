/*
 * Gives typed, non-null access to the eight views of the inflated settings screen under a
 * NestedScrollView root: six SettingsItemView rows, one SwitchableSettingsItem and one TextView.
 * Either inflate overload inflates the layout and passes its root to bind. bind resolves the eight
 * IDs in a fixed order and throws NullPointerException naming the first one absent. An instance is
 * built only once every lookup has succeeded, and its fields are final. This binding attaches no
 * listeners and sets no values.
 */
package de.meldalio.herzrasen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.meldalio.herzrasen.R;
import de.meldalio.herzrasen.presentation.view.SettingsItemView;
import de.meldalio.herzrasen.presentation.view.SwitchableSettingsItem;

/**
 * Binds fragment_settings: the settings rows, the dark mode switch and the version label.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final SettingsItemView settingsItemFeedback;

  @NonNull
  public final SettingsItemView settingsItemImpressum;

  @NonNull
  public final SettingsItemView settingsItemNotifications;

  @NonNull
  public final SettingsItemView settingsItemPrivacy;

  @NonNull
  public final SettingsItemView settingsItemTermsConditions;

  /**
   * A plain TextView, unlike the SettingsItemView rows around it.
   */
  @NonNull
  public final TextView settingsItemVersion;

  @NonNull
  public final SettingsItemView settingsItemWhatsNew;

  /**
   * The only SwitchableSettingsItem in the layout; no switch state is read or set here.
   */
  @NonNull
  public final SwitchableSettingsItem settingsSwitchDarkMode;

  /**
   * Only bind calls this. Six parameters are SettingsItemView, so a swapped argument would compile
   * and silently bind one row to another row's field; bind's argument order must follow this list
   * exactly.
   */
  private FragmentSettingsBinding(@NonNull NestedScrollView rootView,
      @NonNull SettingsItemView settingsItemFeedback,
      @NonNull SettingsItemView settingsItemImpressum,
      @NonNull SettingsItemView settingsItemNotifications,
      @NonNull SettingsItemView settingsItemPrivacy,
      @NonNull SettingsItemView settingsItemTermsConditions, @NonNull TextView settingsItemVersion,
      @NonNull SettingsItemView settingsItemWhatsNew,
      @NonNull SwitchableSettingsItem settingsSwitchDarkMode) {
    this.rootView = rootView;
    this.settingsItemFeedback = settingsItemFeedback;
    this.settingsItemImpressum = settingsItemImpressum;
    this.settingsItemNotifications = settingsItemNotifications;
    this.settingsItemPrivacy = settingsItemPrivacy;
    this.settingsItemTermsConditions = settingsItemTermsConditions;
    this.settingsItemVersion = settingsItemVersion;
    this.settingsItemWhatsNew = settingsItemWhatsNew;
    this.settingsSwitchDarkMode = settingsSwitchDarkMode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Covariant return lets callers use the NestedScrollView without casting.
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // true requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Lookups follow field order, feedback first and dark mode switch last, so when several views
    // are absent the earliest in that order is reported.
    missingId: {
      id = R.id.settings_item_feedback;
      SettingsItemView settingsItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemFeedback == null) {
        break missingId;
      }

      id = R.id.settings_item_impressum;
      SettingsItemView settingsItemImpressum = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemImpressum == null) {
        break missingId;
      }

      id = R.id.settings_item_notifications;
      SettingsItemView settingsItemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemNotifications == null) {
        break missingId;
      }

      id = R.id.settings_item_privacy;
      SettingsItemView settingsItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemPrivacy == null) {
        break missingId;
      }

      id = R.id.settings_item_terms_conditions;
      SettingsItemView settingsItemTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTermsConditions == null) {
        break missingId;
      }

      // Looked up as a TextView; the view under settings_item_version must be a TextView or
      // subclass for this assignment to hold.
      id = R.id.settings_item_version;
      TextView settingsItemVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemVersion == null) {
        break missingId;
      }

      id = R.id.settings_item_whats_new;
      SettingsItemView settingsItemWhatsNew = ViewBindings.findChildViewById(rootView, id);
      if (settingsItemWhatsNew == null) {
        break missingId;
      }

      id = R.id.settings_switch_dark_mode;
      // Declared type is SwitchableSettingsItem, not SettingsItemView, matching the field.
      SwitchableSettingsItem settingsSwitchDarkMode = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchDarkMode == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or the cast throws ClassCastException after all eight
      // lookups have succeeded.
      return new FragmentSettingsBinding((NestedScrollView) rootView, settingsItemFeedback,
          settingsItemImpressum, settingsItemNotifications, settingsItemPrivacy,
          settingsItemTermsConditions, settingsItemVersion, settingsItemWhatsNew,
          settingsSwitchDarkMode);
    }
    // A missing settings_item_privacy, for example, yields text ending in
    // id/settings_item_privacy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
