package adapters

/** Splits a phone number into its calling-code prefix and the rest (the survey question's view model holds it). */
class GetPrefixFromPhoneNumberUseCase
