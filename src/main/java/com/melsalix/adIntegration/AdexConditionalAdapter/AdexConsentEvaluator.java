/*
 * A single yes-or-no check on whether data may be sent to AdEx.
 */
package com.melsalix.adIntegration.AdexConditionalAdapter;

public interface AdexConsentEvaluator {
    boolean canWeSendToTheAdex();
}
