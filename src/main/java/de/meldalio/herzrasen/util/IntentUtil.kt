/*
 * Opens web links and email drafts in other apps through static helpers. browseUrl tries a Custom
 * Tab first and falls back to the private openInBrowser, which shows a toast when no app can open
 * the link. sendEmail sends its intent through a chooser limited to email apps.
 */
package de.meldalio.herzrasen.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import de.meldalio.herzrasen.R

/**
 * Provides utility functions to interact with other apps and services.
 */
class IntentUtil {

    companion object {

        /**
         * Opens the URL in a Custom Tab, falling back to a browser.
         */
        fun browseUrl(url: String, context: Context) {
            val customTabsIntent = CustomTabsIntent.Builder().build()
            try {
                customTabsIntent.launchUrl(context, Uri.parse(url))
            } catch (e: ActivityNotFoundException) {
                // Only ActivityNotFoundException leads to the plain browser intent; any other
                // exception propagates to the caller.
                openInBrowser(url, context)
            }
        }

        /**
         * Opens an email app chooser with the given address, subject and body.
         */
        fun sendEmail(context: Context?, emailAddress: String, subject: String, body: String, startsWithRes: Int, failedRes: Int) {
            try {
                val emailUri = Uri.parse("mailto:")
                val emailIntent = Intent(Intent.ACTION_SEND)
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
                emailIntent.putExtra(Intent.EXTRA_TEXT, body)
                // The ACTION_SENDTO selector with a mailto: URI limits the chooser to email apps,
                // while the ACTION_SEND intent still carries the address, subject and body.
                emailIntent.selector = Intent(Intent.ACTION_SENDTO, emailUri)
                // With a null context nothing is started, so the catch block is never reached.
                context?.startActivity(Intent.createChooser(emailIntent, context.getString(startsWithRes)))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, failedRes, Toast.LENGTH_LONG).show()
            }
        }

        private fun openInBrowser(article: String, context: Context) {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(article))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, context.getText(R.string.no_internet_browser_error), Toast.LENGTH_LONG).show()
            }
        }
    }
}
