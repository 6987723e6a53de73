package core

import java.security.MessageDigest

/** SHA-256 of the text's UTF-8 bytes, as 64 lowercase hex digits. */
fun sha256Hex(text: String): String =
    MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
