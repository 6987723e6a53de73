/*
 * Checks how MimeType.fromFileName reads a file name. It covers an upper-case extension, a name
 * with two dots, a name with no extension and a PDF name checked through its string form.
 */
package ai.priledex.domain.model

import ai.priledex.obfs.model.MimeType
import org.junit.Assert.assertEquals
import org.junit.Test

/** The MIME type an attachment is uploaded with, from its file name. */
class MimeTypeResolverTest {
    @Test
    fun extensionDecidesCaseInsensitivelyAndUnknownIsOctetStream() {
        assertEquals(MimeType.IMAGE_JPEG, MimeType.fromFileName("Photo.JPEG"))
        // Only the last extension decides, so "archive.tar.7z" is expected to resolve through 7z,
        // not tar.
        assertEquals(MimeType.APPLICATION_X_ZIP_COMPRESSED, MimeType.fromFileName("archive.tar.7z"))
        assertEquals(MimeType.APPLICATION_OCTET_STREAM, MimeType.fromFileName("README"))
        assertEquals("application/pdf", MimeType.fromFileName("invoice.pdf").d)
    }
}
