package donationstart

/**
 * The other version's giving-away start's events (declared nowhere; written from its view model's handler): send the
 * clothes (the rules, or the prompt), retry, and the confirm sheet or the prompt closed.
 */
sealed interface DescriptionContent

object SendClothesClicked : DescriptionContent

object RetryClicked : DescriptionContent

object ConfirmSheetDismissed : DescriptionContent

object DonationPromptDismissed : DescriptionContent
