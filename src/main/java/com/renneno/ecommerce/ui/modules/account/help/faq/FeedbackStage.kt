package com.renneno.ecommerce.ui.modules.account.help.faq

/** Where an answer's "was it helpful" feedback stands (FeedbackStageContent draws each). */
enum class FeedbackStage { Question, Form, ThankYou, Finished }
