package de.meldalio.herzrasen.domain.usecase

import de.meldalio.herzrasen.domain.BaseSuspendUseCase
import de.meldalio.herzrasen.domain.repository.NotificationRepository
import javax.inject.Inject

class GetNotificationsUseCase @Inject constructor(private val notificationRepository: NotificationRepository) :
    BaseSuspendUseCase {
    /**
     * The return type is Any?, so callers must cast the repository result themselves.
     */
    override suspend fun execute(): Any? = notificationRepository.getNotificationsTeams()
}
