/*
 * Stand-in for a type of the Gravite backfill ad network plugin, which can't be had here: only what
 * the ad code uses.
 */
package com.valrevik.plugins.backfill.error;

/**
 * Asks for the Gravite backfill even when it is not started.
 */
public class DirectCallToGravite extends Exception {
    public DirectCallToGravite() {
        super("The Gravite backfill is called directly");
    }
}
