/*
 * Backs the settings screen. It exposes a dark-mode flag mirrored from AppPrefsStorage and
 * one-shot settings events, and forwards screen views and actions to TrackingService. Reading and
 * writing dark mode are separate paths: saveDarkModeState writes to storage, and the flow
 * collection started at construction pushes the stored value back into darkMode.
 */
package de.meldalio.herzrasen.presentation.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.meldalio.herzrasen.data.preference.AppPrefsStorage
import de.meldalio.herzrasen.presentation.Event
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.ActionEvent
import de.meldalio.herzrasen.presentation.tracking.event.ScreenViewedEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val appPrefsStorage: AppPrefsStorage,
    private val trackingService: TrackingService,
    application: Application
) : AndroidViewModel(application) {

    private val _events = MutableLiveData<Event<SettingsEvent>>()
    val events: LiveData<Event<SettingsEvent>>
        get() = _events

    private val _darkMode = MutableLiveData<Boolean>()
    val darkMode: LiveData<Boolean>
        get() = _darkMode

    /**
     * Collection starts at construction and runs until viewModelScope is cancelled when the
     * ViewModel is cleared.
     */
    init {
        observeDarkMode()
    }

    fun sendSettingsEvent(event: SettingsEvent) {
        // Assigning value directly means this must be called on the main thread.
        _events.value = Event(event)
    }

    /**
     * _darkMode is not set here. The UI changes only after storage emits the new value to the
     * collector in observeDarkMode.
     */
    fun saveDarkModeState(value: Boolean) {
        viewModelScope.launch {
            appPrefsStorage.setIsDarkTheme(getApplication(), value)
        }
    }

    private fun updateDarkMode(darkMode: Boolean?) {
        _darkMode.value = darkMode
    }

    private fun observeDarkMode() {
        viewModelScope.launch {
            appPrefsStorage.isDarkTheme.collect { value -> updateDarkMode(value) }
        }
    }

    fun screenViewed() {
        trackingService.track(ScreenViewedEvent("Screen_Settings"))
    }

    fun onAction(action: String) {
        trackingService.track(ActionEvent(action))
    }
}
