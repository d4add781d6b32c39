/*
 * Overlay view that shows either an empty-state message or a no-internet panel with a retry
 * button. It starts gone, and each show call makes it visible. showNetworkError runs the network
 * check off the main thread and switches panels back on the main thread.
 */
package de.meldalio.herzrasen.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes

import dagger.hilt.android.AndroidEntryPoint

import de.meldalio.herzrasen.databinding.ErrorViewLayoutBinding
import de.meldalio.herzrasen.util.NetworkUtil
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Hilt_ErrorView(context, attrs, defStyleAttr) {

    private var binding = ErrorViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Holds the running network check, so a later showNetworkError call can tell whether one is
     * still in progress.
     */
    private var determineErrorDeferred: Deferred<Unit>? = null

    init {
        // Being clickable and focusable makes the overlay consume touches, so they do not reach
        // the views beneath it.
        isClickable = true
        isFocusable = true
        setGone()
    }

    fun setOnRetryButtonClickListener(action: () -> Unit) {
        binding.retryBtn.setOnClickListener {
            GlobalScope.async {
                withContext(Dispatchers.Main) {
                    binding.progressBar.setVisible()
                    // The spinner stays up for 400 ms before the action runs on the main thread.
                    delay(400L)
                    action.invoke()
                }
            }
        }
    }

    fun showNetworkError() {
        setVisible()

        binding.progressBar.setGone()

        // avoid multiple simultaneous error determinations
        determineErrorDeferred?.let {
            // While a check is still active, the method returns after making the view visible and
            // starts no second check.
            if (it.isActive) {
                return
            }
        }

        determineErrorDeferred = GlobalScope.async {
            val error = NetworkUtil.determineError(context)
            withContext(Dispatchers.Main) {
                when (error) {
                    // GeneralError leaves the panels as they were.
                    NetworkUtil.NetworkError.GeneralError -> Unit
                    NetworkUtil.NetworkError.NoInternet -> {
                        binding.noDataLabel.setGone()
                        binding.noInternetContent.setVisible()
                    }
                }
            }
        }
    }

    fun showEmptyStateError(@StringRes stringRes: Int) {
        setVisible()
        binding.noDataLabel.setVisible()
        binding.noInternetContent.setGone()
        binding.noDataLabel.text = context.getString(stringRes)
    }
}
