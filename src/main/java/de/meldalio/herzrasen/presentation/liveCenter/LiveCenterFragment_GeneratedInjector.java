/*
 * Declares the one entry point that injects dependencies into a LiveCenterFragment instance.
 */
package de.meldalio.herzrasen.presentation.liveCenter;

public interface LiveCenterFragment_GeneratedInjector {
  void injectLiveCenterFragment(LiveCenterFragment liveCenterFragment);
}
