/*
 * Adds String.empty() on String's companion; JvmName makes Java see this file's class as StringKt.
 */
@file:JvmName("StringKt")

package de.meldalio.herzrasen.domain.extension

fun String.Companion.empty(): String = ""
