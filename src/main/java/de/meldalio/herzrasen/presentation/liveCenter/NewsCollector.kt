/*
 * Routes each news result from the flow to the view model. A successful article list goes to news
 * setup, and a server or network error runs a NewsErrorHandler.
 */
package de.meldalio.herzrasen.presentation.liveCenter

import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.Article
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class NewsCollector(private val viewModel: LiveCenterViewModel) :
    FlowCollector<ActionState<List<Article>, String>> {
    override suspend fun emit(value: ActionState<List<Article>, String>) {
        when (value) {
            is ActionState.Success -> {
                viewModel.setupNewsArticles(value.param)
            }
            is ActionState.ServerError, is ActionState.NetworkError -> {
                // The error handler runs on the main dispatcher, and collection waits until it
                // returns.
                withContext(Dispatchers.Main) {
                    NewsErrorHandler(viewModel).invoke()
                }
            }
        }
    }
}
