package json

/** A registration the returns InPost step closes with its view (an R8 name declared nowhere; written from its calls). */
fun interface JsonReaderOptions {
    fun close()
}
