package nk

/** The older summary's store check under R8's name (declared nowhere; written from its call). */
object g_2 {
    /** Whether [storeCode] is the Polish shop's (blank, or its store code "default"). */
    fun x(storeCode: String?): Boolean = storeCode.isNullOrBlank() || storeCode == "default"
}
