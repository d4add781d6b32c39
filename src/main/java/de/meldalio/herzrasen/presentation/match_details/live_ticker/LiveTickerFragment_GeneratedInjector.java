/*
 * Declares the one method through which a LiveTickerFragment receives its injected dependencies.
 */
package de.meldalio.herzrasen.presentation.match_details.live_ticker;

public interface LiveTickerFragment_GeneratedInjector {
  void injectLiveTickerFragment(LiveTickerFragment liveTickerFragment);
}
