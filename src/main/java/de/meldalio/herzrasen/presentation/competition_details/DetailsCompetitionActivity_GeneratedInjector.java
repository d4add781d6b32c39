/*
 * Declares the one method that injects dependencies into a DetailsCompetitionActivity.
 */
package de.meldalio.herzrasen.presentation.competition_details;

public interface DetailsCompetitionActivity_GeneratedInjector {
  void injectDetailsCompetitionActivity(DetailsCompetitionActivity detailsCompetitionActivity);
}
