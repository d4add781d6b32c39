/*
 * Shows the teams of the competition selected in an activity-scoped view model as switch rows and
 * keeps topic subscriptions in step with them. The selected competition sets the toolbar title and
 * seeds this fragment's own view model with its teams. That view model's team items and all-switch
 * flag then feed the adapter. Switch changes flow back from the adapter through a listener into
 * the view model.
 */
package de.meldalio.herzrasen.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.databinding.FragmentTeamsNotificationBinding
import de.meldalio.herzrasen.domain.model.NotificationCompetition
import de.meldalio.herzrasen.presentation.model.NotificationTeamItem
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets

@AndroidEntryPoint
class NotificationsTeamsFragment : Hilt_NotificationsTeamsFragment() {

    companion object {
        const val TAG = "NotificationsTeamsFragm"
    }

    private var _binding: FragmentTeamsNotificationBinding? = null
    /**
     * Non-null accessor, valid only between onCreateView and onDestroyView; outside that window it
     * throws.
     */
    private val binding
        get() = _binding!!

    private val viewModel: NotificationsTeamsViewModel by viewModels()
    /**
     * Taken from the activity so this fragment and its host share one instance; assigned in
     * onCreateView, before the observers that use it are registered.
     */
    private lateinit var sharedViewModel: NotificationsViewModel
    private var adapter: NotificationsTeamsAdapter? = null

    private val selectedNotificationCompetitionObserver by lazy {
        Observer<NotificationCompetition> {
            sharedViewModel.setToolbarTitle(it.name)
            viewModel.initViewModel(it.teams)
        }
    }

    private val notificationTeamItemsObserver by lazy {
        Observer<List<NotificationTeamItem>> {
            adapter?.notificationTeamItems = it
            adapter?.notifyDataSetChanged()
            // topic names of all checked teams
            val topicIds =
                it.filter { notificationTeamItem -> notificationTeamItem.isChecked }
                    .map { notificationTeamItem -> "a_team_${notificationTeamItem.id}" }
                    .toSet()
            // Each emission re-saves the full set, for example checked ids 3 and 7 give a_team_3
            // and a_team_7, and no checked items give an empty set.
            viewModel.saveSubscriptionTeamIds(topicIds)
        }
    }

    private val subscribedToAllNotificationTeamItems by lazy {
        Observer<Boolean> {
            adapter?.allSwitchChecked = it
            // All rows are rebound after the all-switch state changes.
            adapter?.notifyDataSetChanged()
        }
    }

    private val notificationTeamsSwitchListener by lazy {
        object : NotificationsTeamsAdapter.NotificationTeamsSwitchListener {
            override fun teamSwitchChanged(teamId: Int, isChecked: Boolean) {
                // The topic is changed first; manageTeamSubscription then records the switch state
                // for that team.
                if (isChecked) viewModel.subscribeToTopic(teamId)
                else viewModel.unsubscribeFromTopic(teamId)
                viewModel.manageTeamSubscription(teamId, isChecked)
            }

            override fun allSwitchChanged(isChecked: Boolean) {
                viewModel.manageAllSubscriptions(isChecked)
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        sharedViewModel = ViewModelProvider(requireActivity()).get(NotificationsViewModel::class.java)
        _binding = FragmentTeamsNotificationBinding.inflate(inflater, container, false)
        binding.notificationsTeams.updateBottomPaddingWithInsets()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi runs first so the adapter and its listener exist when observers start delivering
        // values.
        initUi()
        subscribeToViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding must be dropped here because the fragment can outlive its view.
        _binding = null
    }

    private fun initUi() {
        adapter = NotificationsTeamsAdapter(requireContext()).apply {
            listener = notificationTeamsSwitchListener
        }
        binding.notificationsTeams.adapter = adapter
    }

    private fun subscribeToViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register them twice.
        sharedViewModel.selectedNotificationCompetition.observe(viewLifecycleOwner, selectedNotificationCompetitionObserver)
        viewModel.notificationTeamItems.observe(viewLifecycleOwner, notificationTeamItemsObserver)
        viewModel.subscribedToAllNotificationTeamItems.observe(viewLifecycleOwner, subscribedToAllNotificationTeamItems)
    }
}
