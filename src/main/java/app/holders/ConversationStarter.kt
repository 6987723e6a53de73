/*
 * Starts a conversation by sending a START referral for the current session's conversation id. If
 * no configuration is stored locally, ConfigurationMissingException is thrown and nothing is sent.
 */
package app.holders

import ai.priledex.obfs.config.ConfigurationMissingException
import app.injection2.ConfigurationLocalDataSourceHolder
import app.injection2.MessageRepository
import app.network.apollo.SessionManager

class ConversationStarter(
    private val configurationRepository: ConfigurationLocalDataSourceHolder,
    private val sessionDataProvider: SessionManager,
    private val conversationRepository: MessageRepository
) {
    suspend operator fun invoke() {
        // A conversation can only be started once a configuration is available.
        configurationRepository.configurationLocalDataSource.getConfiguration() ?: throw ConfigurationMissingException()
        // The session is read only after the configuration check has passed.
        sessionDataProvider.getSession().let {
            conversationRepository.sendReferral(it.conversationId, "START")
        }
    }
}
