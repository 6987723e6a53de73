package com.renneno.ecommerce.data.api.models

/** A product's full PIM data, of which the other version's size instruction dialog reads the size instruction. */
data class ProductPimData(val sizeInstruction: PimValue?)

/** A PIM attribute: its text. */
class PimValue(private val text: String?) {
    fun value(): String? = text
}
