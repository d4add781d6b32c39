package de.meldalio.herzrasen.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.gms.ads.admanager.AdManagerAdView
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.domain.model.TeamInfo
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Locale
import java.util.TimeZone

/**
 * Tries to convert the String into a ZonedDateTime instance.
 */
fun String.formatToDateTime(): ZonedDateTime? = try {
    // Parses an ISO-8601 string that carries an offset or zone, then moves it to the device time
    // zone while keeping the same instant. Unparseable input gives null.
    ZonedDateTime.parse(this).withZoneSameInstant(TimeZone.getDefault().toZoneId())
} catch (e: DateTimeParseException) {
    null
}

/**
 * Formats a ZonedDateTime into "HH:mm" time string.
 */
fun ZonedDateTime.formatToHourMinute(): String = this.format(DateTimeFormatter.ofPattern("HH:mm")) ?: ""

/**
 * Creates a String representation of the ZonedDateTime Month and day.
 */
fun ZonedDateTime.matchStartDate(): String {
    // Uses the English enum name whatever the device locale. For example, MARCH becomes "march",
    // then "March", then "Mar". The shortest month name (MAY) has three letters, so substring(0,
    // 3) never overflows.
    val month = month.name.lowercase(Locale.getDefault()).replaceFirstChar { if (it.isLowerCase()) it.titlecase(
        Locale.getDefault()) else it.toString() }.substring(0, 3)
    val day = dayOfMonth
    return "$day $month"
}

/**
 * Formats a DateTimeString into a ZonedDateTime object.
 */
fun String.formatArticleToZonedDateTime(): ZonedDateTime? {
    val formatter = DateTimeFormatter.ofPattern("EE, dd MMM yyyy HH:mm:ss z")
    return try {
        // The US locale makes the English day and month abbreviations ("EE", "MMM") parse on
        // devices with any language. Mismatching input returns null.
        ZonedDateTime.parse(this, formatter.withLocale(Locale.US))
    } catch(e: DateTimeParseException) {
        null
    }

}

/**
 * Checks if the Application runs in night mode.
 */
fun Context?.isDarkTheme(): Boolean {
    val uiMode = this?.resources?.configuration?.uiMode
    // A null context, resources or configuration counts as not dark.
    return uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

/**
 * Detaches the adapter from RecyclerView
 */
fun RecyclerView.detachAdapter() {
    this.adapter = null
}

/**
 * Combines two LiveData using the provided function to call when there's a change in either of them.
 */
fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // Each source recomputes with the other's current value, which may still be null if it has not
    // emitted yet.
    result.addSource(this) { result.value = block(this.value, liveData.value) }
    result.addSource(liveData) { result.value = block(this.value, liveData.value) }
    return result
}

/**
 * Uses the [Glide] engine to show team icons on the provided [ImageView].
 */
fun ImageView.loadTeamIcon(teamInfo: TeamInfo?) {
    val placeholder = ContextCompat.getDrawable(context, R.drawable.ic_placeholder_team)
    val url = if (context.isDarkTheme()) {
        // The dark image is used only when it is non-empty, otherwise the light one. A null
        // teamInfo gives an empty URL.
        if (teamInfo?.darkImageUrl.isNullOrEmpty()) teamInfo?.imageUrl ?: "" else teamInfo!!.darkImageUrl
    } else {
        teamInfo?.imageUrl ?: ""
    }
    Glide.with(context)
        .load(url)
        .placeholder(placeholder)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .error(placeholder)
        .into(this)
}

/**
 * Removes the AdManagerAdView from its parent ViewGroup, if it has one.
 */
fun AdManagerAdView?.clearParent() {
    if (this == null) return
    // Returns when the view has no parent or a parent that is not a ViewGroup. A view with a
    // parent cannot be added to another container.
    val parentView: ViewGroup = parent as? ViewGroup ?: return
    parentView.removeView(this)
}

/**
 * Restarts the current Activity without transition animations.
 */
fun Activity.reloadActivity() {
    // Both overrides pass 0, 0 so neither the closing nor the reopening is animated. The activity
    // is restarted with its own launching intent.
    finish()
    overridePendingTransition(0, 0)
    startActivity(intent)
    overridePendingTransition(0, 0)
}

/**
 * Switches the status bar to light icons for the dark theme.
 */
@Suppress("DEPRECATION")
fun Activity.applyStatusBarDarkModeColors() {
    val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
    windowInsetsController.isAppearanceLightStatusBars = false
}

/**
 * Extension function to observe LiveData once only using the lambda syntax.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            // Removed after the first value. A value already held is delivered at once when the
            // owner is active.
            removeObserver(this)
        }
    })
}
