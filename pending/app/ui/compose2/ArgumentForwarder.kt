/*
 * Adapts a one-argument callback so that the raw value a field or control reports reaches it
 * wrapped in a typed event. The integer variant is fixed at construction and picks the event type
 * on every call. Each branch casts the argument with an unchecked `as`, so the caller must pair
 * each variant with a value of the matching type, or the call throws before the callback runs.
 */
package app.ui.compose2

import fields.BirthDateChanged
import fields.GenderChanged
import fields.LoginEmailChanged
import fields.NameChanged
import fields.PasswordChanged
import fields.PasswordConfirmationChanged
import app.ui.donation.PhoneNumberChanged
import fields.PromoCodeChanged
import fields.SurnameChanged
import fields.ZipCodeChanged
import app.ui.donation.CityChanged
import app.dornevo.CommentChanged
import form.CompanyNameChanged
import form.CountryChanged
import app.ui.donation.EmailChanged
import app.ui.donation.FirstNameChanged
import form.FlatNumberChanged
import form.HouseNumberChanged
import app.ui.donation.LastNameChanged
import form.PhoneChanged
import form.PostCodeChanged
import form.RegionChanged
import app.ui.donation.StreetChanged
import form.TaxIdChanged
import input.SearchQueryChanged
import toggles.ToggleChanged

/**
 * Wraps the received value in an event selected by [variant] and passes it to the callback.
 */
class ArgumentForwarder(
    private val variant: Int,
    private val callback: (Any?) -> Unit,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        // Only variants 0 to 28 are matched explicitly; any other integer, negatives included,
        // falls to the else branch and is forwarded as SearchQueryChanged, so 29 and -1 behave
        // alike.
        when (variant) {
            // Variants 0 and 1 build the same ListItemEvent, so either number gives identical
            // output, as do 3 and 4, and 20 and 21.
            0 -> callback(ListItemEvent(arg as ListItem))
            1 -> callback(ListItemEvent(arg as ListItem))
            2 -> {
                // the toggled value itself is not forwarded
                arg as Boolean
                // The Boolean cast above still rejects a non-Boolean argument, but ToggleChanged
                // is referenced without arguments, so the callback cannot tell on from off.
                callback(ToggleChanged)
            }
            // From here on every branch, the else branch included, expects a String, and a null
            // argument fails the non-null cast and throws instead of forwarding an empty value.
            3 -> callback(FirstNameChanged(arg as String))
            4 -> callback(FirstNameChanged(arg as String))
            5 -> callback(LastNameChanged(arg as String))
            6 -> callback(EmailChanged(arg as String))
            7 -> callback(PhoneChanged(arg as String))
            8 -> callback(StreetChanged(arg as String))
            9 -> callback(HouseNumberChanged(arg as String))
            10 -> callback(FlatNumberChanged(arg as String))
            11 -> callback(PostCodeChanged(arg as String))
            12 -> callback(CityChanged(arg as String))
            13 -> callback(CompanyNameChanged(arg as String))
            14 -> callback(TaxIdChanged(arg as String))
            15 -> callback(CountryChanged(arg as String))
            16 -> callback(RegionChanged(arg as String))
            17 -> callback(CommentChanged(arg as String))
            18 -> callback(LoginEmailChanged(arg as String))
            19 -> callback(PasswordChanged(arg as String))
            20 -> callback(PasswordConfirmationChanged(arg as String))
            21 -> callback(PasswordConfirmationChanged(arg as String))
            22 -> callback(NameChanged(arg as String))
            23 -> callback(SurnameChanged(arg as String))
            24 -> callback(PhoneNumberChanged(arg as String))
            25 -> callback(BirthDateChanged(arg as String))
            26 -> callback(GenderChanged(arg as String))
            27 -> callback(ZipCodeChanged(arg as String))
            28 -> callback(PromoCodeChanged(arg as String))
            else -> callback(SearchQueryChanged(arg as String))
        }
    }
}
