/*
 * Contract for sending an unexpected exception off the device. The banner uses
 * HttpExceptionReporter.
 */
package com.melsalix.adIntegration.RemoteReporting;

public interface ExceptionReporter {
    void report(Exception exception);
}
