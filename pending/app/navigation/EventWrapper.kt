/*
 * Turns one untyped callback into a function value that converts each raw argument into a typed
 * screen event. The conversion is chosen by an integer kind that is fixed at construction.
 * EventWrapper is itself a (Any?) -> Unit, so it can be passed anywhere such a listener is
 * expected. The kind-specific lambda is selected once into strategy, and invoke only forwards to
 * it. Most kinds wrap the value in an event class, but kinds 13 and 14 pass a plain Long or a
 * parsed Float? straight through.
 */
package app.navigation

import app.account.change.ApartmentChange
import app.account.change.BuildingChange
import app.account.change.CityChange
import app.account.change.CompanyChange
import app.account.change.CountryChange
import app.account.change.FirstNameChange
import app.account.change.LastNameChange
import app.account.change.PhoneChange
import app.account.change.PostcodeChange
import app.account.change.PrefixChange
import app.account.change.RegionChange
import app.account.change.StreetChange
import app.account.change.VatIdChange
import app.base.PermissionResult
import app.cart.invoice.TitleToken
import address.AddressItem
import address.EditAddressClicked
import com.renneno.ecommerce.data.api.models.Product

/**
 * Each kind from 0 to 28 has its own branch, and any other value, including a negative one, falls
 * to the TitleToken branch.
 */
class EventWrapper(val kind: Int, val callback: (Any?) -> Unit) : (Any?) -> Unit {

    // Wraps the received value into the event selected by kind and hands it to the callback
    private val strategy: (Any?) -> Unit = when (kind) {
        // Kinds 0 to 7 alternate: even kinds build CarouselProductClicked and odd kinds build
        // CarouselAddToCartClicked, and all of them expect a Product.
        0 -> { product -> callback(CarouselProductClicked(product as Product)) }
        1 -> { product -> callback(CarouselAddToCartClicked(product as Product)) }
        2 -> { product -> callback(CarouselProductClicked(product as Product)) }
        3 -> { product -> callback(CarouselAddToCartClicked(product as Product)) }
        4 -> { product -> callback(CarouselProductClicked(product as Product)) }
        5 -> { product -> callback(CarouselAddToCartClicked(product as Product)) }
        6 -> { product -> callback(CarouselProductClicked(product as Product)) }
        7 -> { product -> callback(CarouselAddToCartClicked(product as Product)) }
        8 -> { id -> callback(ColorClicked(id as Int)) }
        9 -> { name -> callback(SizeClicked(name as String)) }
        10 -> { position -> callback(GalleryButtonClicked(position as Int)) }
        11 -> { isGranted ->
            callback(PermissionResult(isGranted as Boolean))
        }
        12 -> { address -> callback(EditAddressClicked(address as AddressItem)) }
        // The Long reaches the callback unwrapped, so the receiver gets the raw id rather than an
        // event object.
        13 -> { id ->
            callback(id as Long) }
        // A null value or text that is not a number yields null, so "12,5" gives null while "12.5"
        // gives 12.5f.
        14 -> { price ->
            callback((price as String?)?.toFloatOrNull()) }
        // Kinds 15 and 16 both produce CityChange.
        15 -> { city -> callback(CityChange(city as String)) }
        16 -> { city -> callback(CityChange(city as String)) }
        17 -> { region -> callback(RegionChange(region as String)) }
        18 -> { country -> callback(CountryChange(country as String)) }
        19 -> { prefix -> callback(PrefixChange(prefix as String)) }
        20 -> { phone -> callback(PhoneChange(phone as String)) }
        21 -> { lastName -> callback(LastNameChange(lastName as String)) }
        22 -> { company -> callback(CompanyChange(company as String)) }
        23 -> { vatId -> callback(VatIdChange(vatId as String)) }
        24 -> { street -> callback(StreetChange(street as String)) }
        25 -> { building -> callback(BuildingChange(building as String)) }
        26 -> { firstName -> callback(FirstNameChange(firstName as String)) }
        27 -> { apt -> callback(ApartmentChange(apt as String)) }
        28 -> { postcode -> callback(PostcodeChange(postcode as String)) }
        else -> { token ->
            callback(TitleToken(token as String))
        }
    }

    /**
     * The cast inside the chosen branch throws at this call if the value's runtime type differs
     * from the one the branch expects, and a null value also throws for a non-nullable cast.
     */
    override fun invoke(p1: Any?) {
        strategy(p1)
    }
}
