/*
 * Declares LineupsViewModel, an AndroidX ViewModel subclass whose body is empty.
 */
package de.meldalio.herzrasen.presentation.match_details.lineups

import androidx.lifecycle.ViewModel

class LineupsViewModel : ViewModel() {}
