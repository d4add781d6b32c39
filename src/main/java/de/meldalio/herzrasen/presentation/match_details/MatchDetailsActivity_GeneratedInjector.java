/*
 * Declares the one method a Hilt component calls to inject a MatchDetailsActivity.
 */
package de.meldalio.herzrasen.presentation.match_details;

public interface MatchDetailsActivity_GeneratedInjector {
  void injectMatchDetailsActivity(MatchDetailsActivity matchDetailsActivity);
}
