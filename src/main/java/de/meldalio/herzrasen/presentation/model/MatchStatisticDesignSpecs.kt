/*
 * Maps statistic keys to their localized display names and a flag for whether the value is a
 * percentage. The companion function builds a fresh map on every call from string resources, so it
 * needs a Context and reflects the current locale.
 */
package de.meldalio.herzrasen.presentation.model

import android.content.Context
import de.meldalio.herzrasen.R

/**
 * isPercentage defaults to false, so only entries that pass true explicitly are treated as
 * percentages.
 */
data class MatchStatisticDesignSpecs(val displayedName: String, val isPercentage: Boolean = false) {
    companion object {

        /**
         * Returns 17 entries, and only "possession" sets isPercentage. A HashMap get for a key not
         * listed here returns null, so callers must handle a missing spec. The card keys carry a
         * "total_" prefix that their resource names lack.
         */
        fun getAllMatchStatisticDesignSpecs(context: Context) : HashMap<String, MatchStatisticDesignSpecs>
            = hashMapOf(
            Pair("total_shots", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_total_shots))),
            Pair("shots_on_target", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_shots_on_target))),
            Pair("shots_off_target", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_shots_off_target))),
            Pair("shots_blocked", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_shots_blocked))),
            Pair("saves", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_saves))),
            Pair("possession", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_possession), true)),
            Pair("total_passes", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_total_passes))),
            Pair("accurate_passes", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_accurate_passes))),
            Pair("duels", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_duels))),
            Pair("corners", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_corners))),
            Pair("offsides", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_offsides))),
            Pair("fouls", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_fouls))),
            Pair("throws", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_throws))),
            Pair("total_yellow_cards", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_yellow_cards))),
            Pair("total_red_cards", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_red_cards))),
            Pair("crosses", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_crosses))),
            Pair("goal_kicks", MatchStatisticDesignSpecs(context.getString(R.string.match_statistics_goal_kicks)))
        )
    }
}
