/*
 * Stand-in for a type of the Gravite backfill ad network plugin, which can't be had here: only what
 * the ad code uses.
 */
package com.valrevik.plugins.backfill.error;

/**
 * Gravite is forced to serve, so Ad Manager is not asked.
 */
public class ForceToExecute extends Exception {
    public ForceToExecute() {
        super("The Gravite backfill is forced to execute");
    }
}
