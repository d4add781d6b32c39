/*
 * Runs the settings screen. Each click is turned into a SettingsEvent and handed to
 * SettingsViewModel. The fragment observes the model's events LiveData and runs the matching
 * action: open the notification screen, flip dark mode, open a web page or the privacy manager,
 * show the what's-new dialog, or compose a feedback email. The dark mode switch shows the model's
 * stored value, or the system night mode when nothing is stored. The view model is fetched in
 * onCreateView, so the observers set up in onViewCreated can use it.
 */
package de.meldalio.herzrasen.presentation.settings

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentSettingsBinding
import de.meldalio.herzrasen.presentation.EventObserver
import de.meldalio.herzrasen.presentation.navigation.Navigator
import de.meldalio.herzrasen.util.ConsentUtil
import de.meldalio.herzrasen.util.IntentUtil
import de.meldalio.herzrasen.util.StringUtils
import javax.inject.Inject

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private var _binding: FragmentSettingsBinding? = null

    @Inject
    lateinit var navigator: Navigator

    /**
     * Throws a NullPointerException if used outside the span from onCreateView to onDestroyView,
     * because _binding is null there.
     */
    private val binding: FragmentSettingsBinding
        get() = _binding!!

    private lateinit var settingsViewModel: SettingsViewModel

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so it fires again each time the screen becomes visible, not just
        // on first creation.
        settingsViewModel.screenViewed()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the model to this fragment, so the same instance survives
        // configuration changes.
        settingsViewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The observers are bound to viewLifecycleOwner, so they stop at onDestroyView, before
     * _binding is cleared.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModelData()
        setupViewEvents()
        observeUIEvents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        val appVersion = " 5.2.1"
        // Appends to the text the item already has, and the leading space keeps the version apart
        // from its label.
        binding.settingsItemVersion.append(appVersion)
    }

    private fun setupViewEvents() {
        binding.settingsItemNotifications.setOnClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.PushNotificationItemClicked)
        }
        binding.settingsSwitchDarkMode.setOnSwitchClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.DarkModeSwitched)
        }
        binding.settingsItemImpressum.setOnClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.ImpressumItemClicked)
        }
        binding.settingsItemTermsConditions.setOnClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.TermsConditionsItemClicked)
        }
        binding.settingsItemPrivacy.setOnClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.PrivacyItemClicked)
        }
        binding.settingsItemWhatsNew.setOnClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.WhatsNewItemClicked)
        }
        binding.settingsItemFeedback.setOnClickListener {
            settingsViewModel.sendSettingsEvent(SettingsEvent.FeedbackItemClicked)
        }
    }

    private fun observeUIEvents() {
        settingsViewModel.events.observe(viewLifecycleOwner, EventObserver { uiEvent ->
            when (uiEvent) {
                SettingsEvent.PushNotificationItemClicked -> {
                    navigateToPushNotificationScreen()
                }
                SettingsEvent.DarkModeSwitched -> {
                    switchDarkMode()
                }
                SettingsEvent.ImpressumItemClicked -> {
                    openImpressum()
                }
                SettingsEvent.TermsConditionsItemClicked -> {
                    openTermsConditions()
                }
                SettingsEvent.PrivacyItemClicked -> {
                    openPrivacyManager()
                }
                SettingsEvent.WhatsNewItemClicked -> {
                    showWhatsNewDialog()
                }
                SettingsEvent.FeedbackItemClicked -> {
                    sendFeedback()
                }
            }
        })
    }

    private fun observeViewModelData() {
        settingsViewModel.darkMode.observe(viewLifecycleOwner) {
            // A null value means no choice has been stored yet. In that case the switch follows
            // the system: with the device in night mode it shows checked.
            it?.let { binding.settingsSwitchDarkMode.setIsChecked(it) }
                ?: kotlin.run {
                    binding.settingsSwitchDarkMode.setIsChecked(
                        isInSystemDarkModeEnabled(requireContext())
                    )
                }
        }
    }

    private fun navigateToPushNotificationScreen(){
        navigator.openNotificationActivity()
    }

    private fun switchDarkMode() {
        // The switch is toggled first and then read, so the state saved is the new one. For
        // example, if it was off, it turns on, "Action_DarkMode" is reported, and true is saved.
        binding.settingsSwitchDarkMode.toggle()
        val darkModeOn = binding.settingsSwitchDarkMode.isChecked()
        if (darkModeOn) {
            settingsViewModel.onAction("Action_DarkMode")
        }
        // Saved on every switch, both on and off, while the action is reported only when turning
        // it on.
        settingsViewModel.saveDarkModeState(binding.settingsSwitchDarkMode.isChecked())
    }

    private fun openImpressum() {
        IntentUtil.browseUrl(
            "https://www.publisher.example/impressum/",
            requireContext()
        )
    }

    private fun openTermsConditions() {
        IntentUtil.browseUrl(
            "https://www.publisher.example/datenschutz/",
            requireContext()
        )
    }

    private fun openPrivacyManager() {
        // The consent result is not needed here
        val consent = ConsentUtil.getConsent(requireActivity()) { _ -> }
        consent.showPrivacyManager(ConsentUtil.getMessageLanguage(requireContext()))
    }

    private fun showWhatsNewDialog() {
        AlertDialog.Builder(requireContext(), R.style.AlertDialog)
            .setTitle(R.string.whats_new_dialog_title)
            .setMessage(R.string.whats_new_dialog_message)
            .setPositiveButton(R.string.whats_new_dialog_button_ok, null)
            .show()
    }

    private fun sendFeedback() {
        // The email body is an empty string. The two string resources are passed for the start
        // message and the failure message.
        IntentUtil.sendEmail(
            requireContext(),
            StringUtils.composeMailAddress(requireContext()),
            StringUtils.composeMailTitle(requireContext()),
            "",
            R.string.report_problem_start_with,
            R.string.report_problem_failed
        )
    }

    private fun isInSystemDarkModeEnabled(context: Context): Boolean {
        // Masks uiMode down to its night bits. Only UI_MODE_NIGHT_YES gives true, so NIGHT_NO and
        // UNDEFINED both give false.
        return (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES
    }
}
