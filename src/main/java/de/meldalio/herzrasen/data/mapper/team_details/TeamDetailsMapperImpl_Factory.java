/*
 * Builds TeamDetailsMapperImpl objects for Dagger and wires in a CompetitionsMatchesMapper, so
 * that team-detail mapping can use the competition and match mapper. The provider is stored at
 * construction and queried only inside get(). As a result, whatever the component binds to that
 * interface is looked up each time a mapper is built.
 */
package de.meldalio.herzrasen.data.mapper.team_details;

import dagger.internal.Factory;
import dagger.internal.Provider;

import de.meldalio.herzrasen.data.mapper.competition_matches.CompetitionsMatchesMapper;

public final class TeamDetailsMapperImpl_Factory implements Factory<TeamDetailsMapperImpl> {
  private final Provider<CompetitionsMatchesMapper> competitionsMatchesMapperProvider;

  public TeamDetailsMapperImpl_Factory(
      Provider<CompetitionsMatchesMapper> competitionsMatchesMapperProvider) {
    this.competitionsMatchesMapperProvider = competitionsMatchesMapperProvider;
  }

  @Override
  public TeamDetailsMapperImpl get() {
    return newInstance(competitionsMatchesMapperProvider.get());
  }

  public static TeamDetailsMapperImpl_Factory create(
      Provider<CompetitionsMatchesMapper> competitionsMatchesMapperProvider) {
    return new TeamDetailsMapperImpl_Factory(competitionsMatchesMapperProvider);
  }

  public static TeamDetailsMapperImpl newInstance(
      CompetitionsMatchesMapper competitionsMatchesMapper) {
    return new TeamDetailsMapperImpl(competitionsMatchesMapper);
  }
}
