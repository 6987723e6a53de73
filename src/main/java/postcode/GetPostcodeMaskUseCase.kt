package postcode

/** A country's postcode mask for [mask.MaskFormatter], or null where postcodes are typed as they are. */
class GetPostcodeMaskUseCase {
    private val masks = mapOf("PL" to "##-###", "CZ" to "### ##", "SK" to "### ##", "LT" to "LT-#####", "LV" to "####")

    operator fun invoke(countryCode: String?): String? = masks[countryCode?.uppercase()]
}
