/*
 * Hosts the notifications screens in one fragment container, with a competitions list as the root
 * and a teams screen pushed on top of it. It shares one NotificationsViewModel with its fragments.
 * The list fragment writes a selection and events into that view model, and this activity observes
 * the events to navigate. It also observes the loading state and the toolbar title to update its
 * own views. onCreate must set up the binding before initUi and subscribeToViewModel, because both
 * of them read it.
 */
package de.meldalio.herzrasen.presentation.notifications

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.ActivityNotificationsBinding
import de.meldalio.herzrasen.presentation.EventObserver
import de.meldalio.herzrasen.util.setVisible
import de.meldalio.herzrasen.util.updateTopPaddingWithInsets

@AndroidEntryPoint
class NotificationsActivity : Hilt_NotificationsActivity() {

    /**
     * Turns each event into navigation; the only case, CompetitionItemClicked, pushes the teams
     * screen.
     */
    private val notificationsEventObserver by lazy {
        EventObserver<NotificationsEvent> {
            when (it) {
                NotificationsEvent.CompetitionItemClicked -> startNotificationsCompetitionDetailsFragment()
            }
        }
    }

    private lateinit var viewModel: NotificationsViewModel
    private lateinit var binding: ActivityNotificationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the fragments get this same instance when they ask
        // ViewModelProvider for the class with requireActivity().
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        binding = ActivityNotificationsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
            it.root.updateTopPaddingWithInsets()
        }
        initUi()
        subscribeToViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background and a recreation.
        viewModel.screenViewed()
    }

    private fun initUi() {
        binding.notificationsToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The list is the root screen and is not put on the back stack, so back from it leaves the
        // activity. After recreation the restored fragment is kept.
        if (supportFragmentManager.findFragmentById(R.id.notifications_fragment_container) == null) {
            startNotificationsCompetitionsFragment()
        }
    }

    private fun startNotificationsCompetitionsFragment() {
        startFragment(
            fragment = NotificationsCompetitionsFragment(),
            addToBackStack = false,
            tag = NotificationsCompetitionsFragment.TAG,
        )
    }

    private fun startNotificationsCompetitionDetailsFragment() {
        // Added to the back stack, so back pops it and the list fragment returns to the container.
        startFragment(
            fragment = NotificationsTeamsFragment(),
            addToBackStack = true,
            tag = "NotificationsTeamsFragm",
        )
    }

    private fun setToolbarTitle(toolbarTitle: String) {
        binding.notificationsToolbarTitle.text = toolbarTitle
    }

    private fun subscribeToViewModel() = with(viewModel) {
        events.observe(this@NotificationsActivity, notificationsEventObserver)
        isLoading.observe(this@NotificationsActivity) { isLoading ->
            showProgress(isLoading)
        }
        toolbarTitle.observe(this@NotificationsActivity) { toolbarTitle ->
            // Called on the activity: inside with(viewModel) the bare name is the view model's
            // setter, which would set the observed title again.
            this@NotificationsActivity.setToolbarTitle(toolbarTitle)
        }
    }

    private fun showProgress(show: Boolean) {
        binding.notificationsProgressBar.setVisible(show)
    }

    private fun startFragment(
        fragment: Fragment,
        addToBackStack: Boolean,
        tag: String,
    ) {
        // replace removes whatever fragment is in the container before it adds the new one under
        // the given tag.
        val transaction = supportFragmentManager.beginTransaction()
            .replace(R.id.notifications_fragment_container, fragment, tag)
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        // commit is asynchronous: the fragment changes when the main thread runs the pending
        // transaction.
        transaction.commit()
    }
}
