/*
 * A session event with no data; its text is only its class name.
 */
package com.melsalix.adIntegration.ReportingSession.Events;

public class AdViewPrepared extends SessionEvent {
}
