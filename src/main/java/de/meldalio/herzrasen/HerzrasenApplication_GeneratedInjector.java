package de.meldalio.herzrasen;

/**
 * The singleton component implements this to fill HerzrasenApplication's injected fields.
 */
public interface HerzrasenApplication_GeneratedInjector {
  void injectHerzrasenApplication(HerzrasenApplication herzrasenApplication);
}
