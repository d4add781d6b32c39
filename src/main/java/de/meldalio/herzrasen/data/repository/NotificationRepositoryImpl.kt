/*
 * Loads team notifications through the injected ResourceApiService and turns the response into one
 * ActionState in a cold flow. A successful response with a body becomes Success after mapping, and
 * other responses become ServerError. Exceptions become NetworkError. With no flowOn here, the
 * call runs in the collector's coroutine context.
 */
package de.meldalio.herzrasen.data.repository

import de.meldalio.herzrasen.data.mapper.notifications.NotificationsMapper
import de.meldalio.herzrasen.data.remote.api.ResourceApiService
import de.meldalio.herzrasen.domain.ActionState
import de.meldalio.herzrasen.domain.model.NotificationList
import de.meldalio.herzrasen.domain.repository.NotificationRepository
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class NotificationRepositoryImpl @Inject constructor(
    private val resourceApiService: ResourceApiService,
    private val notificationsMapper: NotificationsMapper
) : NotificationRepository {

    override fun getNotificationsTeams(): Flow<ActionState<NotificationList, String>> {
        return flow {
            try {
                val response = resourceApiService.getNotificationTeams()
                val value = response.body()
                // Both checks are needed, because a successful response without a body (for
                // example, HTTP 204) yields null and is reported as ServerError.
                if (response.isSuccessful && value != null) {
                    emit(ActionState.Success(notificationsMapper.mapToDomain(value)))
                } else {
                    emit(ActionState.ServerError("Internal error"))
                }
            } catch (ex: Exception) {
                // Cancellation is rethrown so the coroutine stops, and only real failures are
                // reported as NetworkError.
                if (ex is CancellationException) throw ex
                emit(ActionState.NetworkError(ex))
            }
        }
    }
}
