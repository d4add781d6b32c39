/*
 * Shows the competitions list under a one-row header. Row clicks become a selection plus an event
 * on the view model that the host activity shares. The view model's competition items are observed
 * for the lifetime of the view and pushed into the adapter as a whole list. Each start reloads the
 * data and resets the toolbar title, so coming back from the teams screen restores both.
 */
package de.meldalio.herzrasen.presentation.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.databinding.FragmentNotificationsCompetitionsBinding
import de.meldalio.herzrasen.presentation.model.NotificationCompetitionItem
import de.meldalio.herzrasen.util.updateBottomPaddingWithInsets

@AndroidEntryPoint
class NotificationsCompetitionsFragment : Hilt_NotificationsCompetitionsFragment() {

    companion object {
        const val TAG = "NotificationsCompetitio"
    }

    /**
     * The selection is stored before the event is sent, so it is already in place when the
     * activity reacts and opens the teams screen.
     */
    private val notificationCompetitionListener by lazy {
        object : NotificationsCompetitionsAdapter.NotificationCompetitionListener {
            override fun onNotificationCompetitionItemClicked(competitionId: Int) {
                viewModel.setSelectedNotificationCompetitionById(competitionId)
                viewModel.sendEvent(NotificationsEvent.CompetitionItemClicked)
            }
        }
    }

    private val notificationCompetitionItemsObserver by lazy {
        Observer<List<NotificationCompetitionItem>> {
            notificationsCompetitionsAdapter?.notificationCompetitionItems = it
            // Redraws every row, since the whole list was swapped.
            notificationsCompetitionsAdapter?.notifyDataSetChanged()
        }
    }

    private var _binding: FragmentNotificationsCompetitionsBinding? = null
    private var notificationsCompetitionsAdapter: NotificationsCompetitionsAdapter? = null

    lateinit var viewModel: NotificationsViewModel
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentNotificationsCompetitionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Activity scope gives the same instance the activity holds.
        viewModel = ViewModelProvider(requireActivity())[NotificationsViewModel::class.java]
        initUi()
        subscribeToViewModel()
    }

    override fun onStart() {
        viewModel.fetchData()
        viewModel.setToolbarTitle(getString(R.string.notifications_toolbar_title))
        super.onStart()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view while it sits on the back stack, so the binding is
        // dropped here.
        _binding = null
    }

    private fun initUi() {
        notificationsCompetitionsAdapter =
            NotificationsCompetitionsAdapter(requireContext()).apply {
                notificationCompetitionListener = this@NotificationsCompetitionsFragment.notificationCompetitionListener
            }

        val notificationsHeaderAdapter = NotificationsHeaderAdapter(
            header = getString(R.string.notifications_header_leagues)
        )
        // The header adapter goes first: row 0 is the header and the competitions start at row 1.
        val concatAdapter =
            ConcatAdapter(notificationsHeaderAdapter, notificationsCompetitionsAdapter!!)
        binding.notificationsCompetitions.apply {
            updateBottomPaddingWithInsets()
            adapter = concatAdapter
        }
    }

    private fun subscribeToViewModel() = with(viewModel) {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again for
        // the next view.
        notificationCompetitionItems.observe(
            viewLifecycleOwner,
            notificationCompetitionItemsObserver
        )
    }
}
