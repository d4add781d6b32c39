package de.meldalio.herzrasen.presentation.team_details.players;

/**
 * The fragment component implements this to inject an existing PlayerListFragment instance.
 */
public interface PlayerListFragment_GeneratedInjector {
  void injectPlayerListFragment(PlayerListFragment playerListFragment);
}
