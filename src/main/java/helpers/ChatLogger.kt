package helpers

import app.holders.ConversationStarter

/** The referral action of a new conversation: [useCase] starts the conversation with its referral. */
class ChatLogger(val useCase: ConversationStarter)
