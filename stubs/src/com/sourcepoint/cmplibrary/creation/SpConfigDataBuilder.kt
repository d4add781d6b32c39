/*
 * Stand-in for the Sourcepoint CMP library (com.sourcepoint.cmplibrary:cmplibrary, not served here):
 * only the members the app and its consent code call. Its consent message and privacy manager are
 * plain views built here, for the GDPR campaign alone; an answer is stored on the device as the IAB
 * TCF keys (IABTCF_*) in the default shared preferences, as a TCF CMP stores it.
 */
package com.sourcepoint.cmplibrary.creation

import com.sourcepoint.cmplibrary.exception.CampaignType
import com.sourcepoint.cmplibrary.model.MessageLanguage
import com.sourcepoint.cmplibrary.model.exposed.SpConfig

class SpConfigDataBuilder {
    private var messageLanguage = MessageLanguage.ENGLISH
    private val campaigns = mutableListOf<CampaignType>()

    fun addMessageLanguage(messageLanguage: MessageLanguage) = apply { this.messageLanguage = messageLanguage }

    fun addCampaign(campaignType: CampaignType) = apply { campaigns.add(campaignType) }

    fun build() = SpConfig(messageLanguage, campaigns.toList())
}
