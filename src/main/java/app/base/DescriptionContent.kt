package app.base

/** The push agreement sheet's events as its handler (PushAgreementEventHandler) takes them. */
interface DescriptionContent

/** Load the sheet again (retry). */
data object ComponentBuilder : DescriptionContent
