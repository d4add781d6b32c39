/*
 * The ad formats a Session is labelled with; the name heads its text.
 */
package com.melsalix.adIntegration.ReportingSession;

public enum SessionAdType {
    BANNER,
    INTERSTITIAL,
    REWARDED
}
