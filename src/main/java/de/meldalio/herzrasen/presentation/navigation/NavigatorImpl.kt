/*
 * Carries out each Navigator request against an injected activity context, logging most screen
 * opens to TrackingService before starting the activity. Screen opens build their intent through
 * the target activity's own factory, except the notifications screen, which gets a bare intent and
 * no tracking. The two dialog methods build an AlertDialog, show it, then recolour its positive
 * button. The competitions-edit LiveData is created here, but nothing in this class posts to it.
 */
package de.meldalio.herzrasen.presentation.navigation

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.qualifiers.ActivityContext
import de.meldalio.herzrasen.R
import de.meldalio.herzrasen.presentation.Event
import de.meldalio.herzrasen.presentation.competition_details.DetailsCompetitionActivity
import de.meldalio.herzrasen.presentation.match_details.MatchDetailsActivity
import de.meldalio.herzrasen.presentation.model.MatchViewData
import de.meldalio.herzrasen.presentation.model.team_details.ToolbarUiState
import de.meldalio.herzrasen.presentation.notifications.NotificationsActivity
import de.meldalio.herzrasen.presentation.team_details.TeamDetailsActivity
import de.meldalio.herzrasen.presentation.tracking.TrackingService
import de.meldalio.herzrasen.presentation.tracking.event.DidOpenScreenWithOriginEvent
import javax.inject.Inject

/**
 * An activity context is needed because the dialogs are built on it, and startActivity from a
 * non-activity context would require FLAG_ACTIVITY_NEW_TASK.
 */
class NavigatorImpl @Inject constructor(
  @ActivityContext private val context: Context,
  val trackingService: TrackingService
) : Navigator {

  /**
   * A new instance is created for each NavigatorImpl, so observers only see events posted through
   * this same object.
   */
  override val onStartCompetitionsEditEvent = MutableLiveData<Event<Boolean>>()

  override fun openCompetitionDetails(
    competitionId: Int, competitionName: String, countryName: String?,
    icon: String?, hasKnockout: Boolean, hasStandings: Boolean, hasNotifications: Boolean
  ) {
    // The event carries no origin here, unlike the match and team opens.
    trackingService.track(DidOpenScreenWithOriginEvent("DidEnterCompetition"))
    context.startActivity(
      DetailsCompetitionActivity.with(
        context, competitionId, competitionName,
        countryName, icon, hasKnockout, hasStandings, hasNotifications
      )
    )
  }

  /**
   * No extras are passed and no tracking event is sent.
   */
  override fun openNotificationActivity() {
    context.startActivity(Intent(context, NotificationsActivity::class.java))
  }

  override fun openMatchDetails(competitionId: Int?, matchId: Int?, matchViewData: MatchViewData?, origin: String) {

    // The origin string decides two things. With "MatchNotification" no event is tracked and true
    // is passed as the last intent argument. With any other origin, such as a list screen, the
    // origin is tracked and false is passed.
    if (origin != "MatchNotification") {
      trackingService.track(DidOpenScreenWithOriginEvent("DidOpenMatch", origin))
    }

    context.startActivity(
      MatchDetailsActivity.createIntent(
        context, competitionId, matchId,
        matchViewData,
        origin == "MatchNotification"
      )
    )
  }

  override fun openTeamDetails(teamId: Int, toolbarUiState: ToolbarUiState, origin: String) {
    // The origin is only tracked and is not forwarded to the intent.
    trackingService.track(DidOpenScreenWithOriginEvent("DidOpenTeamDetails", origin))

    context.startActivity(
      TeamDetailsActivity.createIntent(context, teamId, toolbarUiState)
    )
  }

  override fun showNotificationErrorDialog(errorMessage: String) {
    AlertDialog.Builder(context).setMessage(errorMessage)
      .setPositiveButton(context.getString(R.string.whats_new_dialog_button_ok)) { dialog, _ ->
        dialog.dismiss()
      }.create().also { alertDialog ->
        alertDialog.show()
        // The button can only be fetched after show(), because AlertDialog creates its views then;
        // before that getButton returns null.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
          .setTextColor(context.getColor(R.color.dialog_positive_button_color))
      }
  }

  /**
   * This overrides the interface's empty default and always shows a fixed string resource instead
   * of a caller-supplied message.
   */
  override fun showNotificationInfoDialog() {
    AlertDialog.Builder(context)
      .setMessage(context.getString(R.string.notification_error_not_available))
      .setPositiveButton(context.getString(R.string.whats_new_dialog_button_ok)) { dialog, _ ->
        dialog.dismiss()
      }.create().also { alertDialog ->
        alertDialog.show()
        // Recolouring after show() follows the same ordering rule as in the error dialog.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
          .setTextColor(context.getColor(R.color.dialog_positive_button_color))
      }
  }
}
