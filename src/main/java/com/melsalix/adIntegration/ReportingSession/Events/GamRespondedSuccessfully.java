/*
 * A session event with no data, shown only as its class name.
 */
package com.melsalix.adIntegration.ReportingSession.Events;

public class GamRespondedSuccessfully extends SessionEvent {
}
