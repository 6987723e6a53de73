package Af

/** A collector of the postcode's cities (declared nowhere; an R8 holder that the blocks re-enter). */
fun interface PostcodeCitiesMapCollector {
    suspend fun emit(value: Any?): Any?
}
