/*
 * Team row for notification selection, where isChecked is mutable and also takes part in
 * data-class equality.
 */
package de.meldalio.herzrasen.presentation.model

data class NotificationTeamItem (val id: Int,
                                 val name: String,
                                 val image: String?,
                                 val darkImage: String?,
                                 var isChecked: Boolean)
