/*
 * Declares the single hook through which a TeamDetailsActivity receives its injected members.
 */
package de.meldalio.herzrasen.presentation.team_details;

public interface TeamDetailsActivity_GeneratedInjector {
  void injectTeamDetailsActivity(TeamDetailsActivity teamDetailsActivity);
}
