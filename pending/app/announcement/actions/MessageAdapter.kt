package app.announcement.actions

import ai.priledex.obfs.type.MessageStatus
import app.json.d_2
import app.json.e_2
import app.util.uc
import zh.a_2
import zh.c_2
import zh.i_2

/**
 * Holds the message mapping in static companion functions, so the class itself carries no state.
 */
abstract class MessageAdapter : a_2<Message> {
    companion object {

        @JvmField
        val RESPONSE_NAMES = listOf("__typename", "id", "time", "author", "payload", "status")

        @JvmStatic
        fun fromJson(reader: d_2, customScalarAdapters: i_2): Message {
            var typename: String? = null
            var id: String? = null
            var time: Any? = null
            var author: Author? = null
            var payload: Payload? = null
            var status: MessageStatus? = null

            while (true) {
                // Each case index matches the position in RESPONSE_NAMES; "__typename" must stay
                // first so case 0 fills typename.
                when (reader.M0(RESPONSE_NAMES)) {
                    0 -> typename = c_2.a.k(reader, customScalarAdapters)
                    1 -> id = c_2.a.k(reader, customScalarAdapters)
                    2 -> time = c_2.e.k(reader, customScalarAdapters)
                    3 -> author = c_2.c(AuthorAdapter, false).k(reader, customScalarAdapters)
                    4 -> payload = c_2.c(MessageTemplateAdapter, true).k(reader, customScalarAdapters)
                    // status is read as a raw string with no adapter, so a null value fails at the
                    // !! check.
                    5 -> {
                        // Unrecognised raw values map to UNKNOWN__.
                        val rawValue = reader.v()!!
                        // Falling back to UNKNOWN__ lets newer server statuses parse instead of
                        // failing the whole message.
                        status = MessageStatus.entries.firstOrNull { it.rawValue == rawValue } ?: MessageStatus.UNKNOWN__
                    }
                    else -> break
                }
            }

            // Every field is required; the first one missing goes to uc.a along with its name.
            return Message(
                typename ?: uc.a(reader, "__typename"),
                id ?: uc.a(reader, "id"),
                time ?: uc.a(reader, "time"),
                author ?: uc.a(reader, "author"),
                payload ?: uc.a(reader, "payload"),
                status ?: uc.a(reader, "status"),
            )
        }

        @JvmStatic
        fun toJson(writer: e_2, customScalarAdapters: i_2, value: Message) {
            writer.a1("__typename").run {
                c_2.a.f(writer, customScalarAdapters, value.typename)
            }
            writer.a1("id").run {
                c_2.a.f(writer, customScalarAdapters, value.id)
            }
            writer.a1("time").run {
                c_2.e.f(writer, customScalarAdapters, value.time)
            }
            writer.a1("author").run {
                c_2.c(AuthorAdapter, false).f(writer, customScalarAdapters, value.author)
            }
            writer.a1("payload").run {
                c_2.c(MessageTemplateAdapter, true).f(writer, customScalarAdapters, value.payload)
            }
            // Writes the raw string, so a status read as UNKNOWN__ is written as its own rawValue
            // rather than the original server string.
            writer.a1("status").run {
                value.status.let {
                    writer.L(it.rawValue)
                }
            }
        }
    }
}
