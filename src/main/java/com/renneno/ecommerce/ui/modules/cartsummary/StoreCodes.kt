package com.renneno.ecommerce.ui.modules.cartsummary

/** The older summary's store check (declared nowhere; written from its call). */
object StoreCodes {
    /** Whether [storeCode] is the Polish shop's (blank, or its store code "default"). */
    fun isPolishStore(storeCode: String?): Boolean = storeCode.isNullOrBlank() || storeCode == "default"
}
