/*
 * Shows the news list. Articles observed from the activity-scoped view model go to
 * NewsViewModel.prepareAdapterData, and the items it publishes are submitted to the list adapter.
 * Errors from the shared view model replace the list with a retry view only while the adapter is
 * still empty. The binding exists only between onCreateView and onDestroyView, and the adapter is
 * created in onViewCreated, so both are used only within that span.
 */
package de.meldalio.herzrasen.presentation.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.meldalio.herzrasen.databinding.FragmentFutureMatchesBinding
import de.meldalio.herzrasen.domain.model.Article
import de.meldalio.herzrasen.presentation.liveCenter.LiveCenterViewModel
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.view.NewsSpacingDecoration
import de.meldalio.herzrasen.presentation.view.OnArticleClickInterface
import de.meldalio.herzrasen.util.detachAdapter
import de.meldalio.herzrasen.util.setGone
import de.meldalio.herzrasen.util.setVisible
import javax.inject.Inject

/**
 * The news tab. The articles come from the news feed held by the activity-scoped
 * LiveCenterViewModel; its layout is the plain list with an error view that the match tabs use.
 */
@AndroidEntryPoint
class NewsFragment : Hilt_NewsFragment(), OnArticleClickInterface {

    /**
     * Filled by the Hilt base class during onAttach, so it is set before onViewCreated passes it
     * to the adapter.
     */
    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Scoped to this fragment; it turns the shared articles into the list items shown here.
     */
    private val newsViewModel: NewsViewModel by viewModels()

    /**
     * The same instance is returned to every fragment of the host activity that asks for it, so
     * news, error state and refresh are shared through it.
     */
    private val liveCenterViewModel: LiveCenterViewModel by activityViewModels()

    private var _binding: FragmentFutureMatchesBinding? = null
    /**
     * Throws when read outside the span from onCreateView to onDestroyView, because _binding is
     * null there.
     */
    private val binding get() = _binding!!

    private lateinit var newsListAdapter: NewsListAdapter

    override fun onStart() {
        super.onStart()
        // Reported on each start, so coming back to the fragment counts as a new screen view.
        newsViewModel.screenViewed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentFutureMatchesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter needs the activity as context, because ad rows load banners through it.
        newsListAdapter = NewsListAdapter(requireActivity(), this, trackingService, viewLifecycleOwner.lifecycle)
        binding.recyclerViewMain.adapter = newsListAdapter
        binding.recyclerViewMain.addItemDecoration(NewsSpacingDecoration())

        // Each new article list is handed to NewsViewModel, which answers through the
        // newsListItems observer below.
        liveCenterViewModel.news.observe(viewLifecycleOwner) { articles ->
            newsViewModel.prepareAdapterData(articles)
        }
        // Any delivered item list hides the error view and shows the list again, even after an
        // error was displayed.
        newsViewModel.newsListItems.observe(viewLifecycleOwner) { newsListItems ->
            binding.errorView.setGone()
            binding.recyclerViewMain.setVisible()
            newsListAdapter.submitList(newsListItems)
        }
        // An error replaces the content only when nothing has been shown yet; if the adapter
        // already holds rows, the old list stays visible and the error is ignored.
        liveCenterViewModel.showError.observe(viewLifecycleOwner) { showError ->
            if (showError && newsListAdapter.itemCount == 0) {
                binding.recyclerViewMain.setGone()
                binding.errorView.showNetworkError()
                // Retry asks the shared view model to reload; a successful reload arrives through
                // the news observer, which restores the list.
                binding.errorView.setOnRetryButtonClickListener {
                    liveCenterViewModel.refreshData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad row loads only while resumed; the list is first bound before that, during the
        // enter transition, so it is bound again here.
        if (newsListAdapter.itemCount > NewsListAdapter.ADVERTISEMENT_POSITION) {
            // Reached only when itemCount is greater than the ad position; positions count from 0,
            // so the list needs at least that position plus one rows for the ad row to exist.
            newsListAdapter.notifyItemChanged(NewsListAdapter.ADVERTISEMENT_POSITION)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached from the list before the binding is dropped; the adapter field
        // lives on with the fragment and is replaced in the next onViewCreated.
        _binding?.recyclerViewMain?.detachAdapter()
        _binding = null
    }

    /**
     * Part of OnArticleClickInterface, which the adapter receives as this; saving is handed on to
     * the shared view model.
     */
    override fun saveArticle(articleItem: Article) {
        liveCenterViewModel.saveArticle(articleItem)
    }
}
