package com.valrevik.ads.config

import android.content.Context

/**
 * Process-wide state of the ad code: the application context set at start by
 * Melsalix.setApplicationName, and the inspection mode, which stays on until the process ends.
 */
class ConfigurationManager private constructor() {

    var applicationContext: Context? = null

    companion object {
        private val instance = ConfigurationManager()
        private var inspectionMode = false

        @JvmStatic
        fun getInstance(): ConfigurationManager = instance

        @JvmStatic
        fun enableInspectionMode() {
            inspectionMode = true
        }

        @JvmStatic
        fun isInspectionMode(): Boolean = inspectionMode
    }
}
