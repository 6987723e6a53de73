package com.renneno.ecommerce.data.api.models

/**
 * The answer to notifyAboutB2bCampaignParticipation. Callers only need the call to succeed, so its fields stay as the
 * server sends them.
 */
typealias EliteActivationResponse = Map<String, Any?>
