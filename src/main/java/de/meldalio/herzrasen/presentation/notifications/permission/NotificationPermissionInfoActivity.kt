/*
 * Shows a screen that explains the notification permission and then closes. The skip button
 * finishes the activity at once. The confirm button asks the system for POST_NOTIFICATIONS through
 * a launcher registered in onCreate. The activity finishes once the system returns an answer,
 * whatever that answer is. The window is set to full screen with no title bar, and the button area
 * is padded by the bottom insets.
 */
package de.meldalio.herzrasen.presentation.notifications.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.databinding.ActivityNotificationPermissionInfoBinding
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets

@AndroidEntryPoint
class NotificationPermissionInfoActivity : Hilt_NotificationPermissionInfoActivity() {

    private lateinit var binding: ActivityNotificationPermissionInfoBinding
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationPermissionInfoBinding.inflate(layoutInflater)
        // The layout is inflated before this call because enterFullScreen pads a view from the
        // binding. It also runs before setContentView, because the framework accepts
        // requestWindowFeature only before content is added.
        enterFullScreen()
        setContentView(binding.root)

        setOnClickListeners()

        // The launcher is registered in onCreate because result launchers must be registered
        // before the activity reaches STARTED.
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) {
                // The granted flag is ignored, so granting and denying both just close the screen.
                finish()
            }
    }

    private fun setOnClickListeners() {
        binding.btnSkip.setOnClickListener {
            finish()
        }
        binding.btnConfirm.setOnClickListener {
            requestNotificationPermission()
        }
    }

    private fun requestNotificationPermission() {
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    @Suppress("DEPRECATION")
    private fun enterFullScreen() {
        binding.buttonHolderLayout.updateBottomPaddingWithInsets()
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationPermissionInfoActivity::class.java)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
