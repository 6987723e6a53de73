// Stand-in's media content: web pages that the web view screen opens (seed.json "pages", served as HTML by name) and
// documents that the PDF screen shows (seed.json "documents": each a title and the text of its pages, written out as
// a PDF with one page per text). 404 for a name it does not hold.
package stubs.backend

import mockwebserver3.MockResponse
import okio.Buffer

class Media(private val b: Backend) {
    init {
        b.route("GET", "/pages/{name}") { c ->
            val page = b.list("pages").find { it["name"] == c.p("name") } ?: throw HttpError(404, "no page")
            MockResponse.Builder().code(200).addHeader("Content-Type", "text/html; charset=utf-8")
                .body("<html><head><title>${page["title"]}</title></head><body><h1>${page["title"]}</h1>${page["body"]}</body></html>").build()
        }
        b.route("GET", "/documents/{name}") { c ->
            val document = b.list("documents").find { it["name"] == c.p("name") } ?: throw HttpError(404, "no document")
            MockResponse.Builder().code(200).addHeader("Content-Type", "application/pdf")
                .body(Buffer().write(pdf(document["title"] as String, (document["pages"] as List<*>).map { it as String }))).build()
        }
    }

    companion object {
    /** A PDF of one A4 page per text: the title and the text in Helvetica (an order's documents too). */
    fun pdf(title: String, texts: List<String>): ByteArray {
        fun escape(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val objects = mutableListOf<String>()
        val firstPage = 4
        objects += "<< /Type /Catalog /Pages 2 0 R >>"
        objects += "<< /Type /Pages /Kids [${texts.indices.joinToString(" ") { "${firstPage + 2 * it} 0 R" }}] /Count ${texts.size} >>"
        objects += "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        texts.forEachIndexed { i, text ->
            val content = "BT /F1 20 Tf 72 770 Td (${escape(title)}) Tj 0 -40 Td /F1 12 Tf (${escape(text)}) Tj ET"
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${firstPage + 2 * i + 1} 0 R >>"
            objects += "<< /Length ${content.length} >>\nstream\n$content\nendstream"
        }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
    }
}
