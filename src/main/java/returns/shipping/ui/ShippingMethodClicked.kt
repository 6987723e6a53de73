/*
 * Event carrying the shipping method the user tapped in the list.
 */
package returns.shipping.ui

data class ShippingMethodClicked (val shippingMethod: ReturnShippingMethodUiModel) :
    DescriptionContent
