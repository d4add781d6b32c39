/*
 * A session event with no data, shown only as "GamRequested".
 */
package com.melsalix.adIntegration.ReportingSession.Events;

public class GamRequested extends SessionEvent {
}
