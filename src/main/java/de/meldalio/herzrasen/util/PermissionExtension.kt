/*
 * Extension that reports whether this context currently holds the POST_NOTIFICATIONS runtime
 * permission, by comparing the check result with PERMISSION_GRANTED.
 */
package de.meldalio.herzrasen.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

fun Context.hasPostNotificationPermission(): Boolean {
    return ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
}
