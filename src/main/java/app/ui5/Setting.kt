package app.ui5

/** A setting that is either its default or a number (ShippingMethodUi's hasCustomValue tells which). */
sealed interface Setting {
    data object Default : Setting
}

/** A setting's numeric value. */
data class NumericSetting(val value: Long) : Setting
