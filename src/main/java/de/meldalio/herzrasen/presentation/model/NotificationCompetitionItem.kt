/*
 * Bundles a competition's display data, nullable light and dark images, its full team list, and a
 * separately held subscribedTeams list.
 */
package de.meldalio.herzrasen.presentation.model

import de.meldalio.herzrasen.domain.model.NotificationTeam

data class NotificationCompetitionItem (val id: Int,
                                        val name: String,
                                        val image: String?,
                                        val darkImage: String?,
                                        val teams: List<NotificationTeam>,
                                        val subscribedTeams: List<NotificationTeam>)
