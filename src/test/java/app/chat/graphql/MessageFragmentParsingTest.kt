/*
 * Feeds SendTextMutation hand-written JSON answers and checks the parsed message fragment: the
 * author with its metadata, the payload member matching the __typename, and the status enum. The
 * parse helper keeps the author, id and time fixed and varies only the payload object and the
 * status string.
 */
package app.chat.graphql

import ai.priledex.obfs.type.MessageStatus
import com.apollographql.apollo.api.json.BufferedSourceJsonReader
import com.apollographql.apollo.api.parseResponse
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The chat server's Message (fragment Message) as the SDK parses it from a SendText answer. */
class MessageFragmentParsingTest {
    /**
     * The payload string is spliced into the JSON raw, so callers must pass a JSON object, not a
     * quoted string.
     */
    private fun parse(payload: String, status: String = "SENT") = SendTextMutation("c1", "hi").parseResponse(
        BufferedSourceJsonReader(Buffer().writeUtf8(
            """{"data":{"sendText":{"__typename":"Message","id":"m1","time":"1700000000000",
            "author":{"__typename":"User","appId":"a","userId":"u1","metadata":{"instanceId":"i","appId":"a","userId":"u1",
            "firstName":"Ann","lastName":null,"profilePictureUrl":null}},"payload":$payload,"status":"$status"}}}"""))
    ).dataOrThrow().sendText.message

    @Test
    fun textMessageWithItsAuthorAndStatus() {
        val m = parse("""{"__typename":"Text","value":"hello"}""", "READ")
        assertEquals("hello", m.payload.text?.value)
        assertNull(m.payload.button)
        assertEquals("u1", m.author.userId)
        assertEquals("Ann", m.author.metadata.firstName)
        assertEquals(MessageStatus.READ, m.status)
    }

    @Test
    fun quickButtonsAndAnUnknownStatus() {
        val m = parse("""{"__typename":"QuickButtonsTemplate","message":"Pick","buttons":[{"caption":"Yes","buttonId":"b1"}]}""", "NEW")
        assertEquals(listOf("b1"), m.payload.quickButtonsTemplate?.buttons?.map { it.buttonId })
        assertNull(m.payload.text)
        // A status the schema doesn't know, such as NEW, becomes UNKNOWN__ instead of failing the
        // parse.
        assertEquals(MessageStatus.UNKNOWN__, m.status)
    }
}
