package app.announcement.actions

import app.json.d_2
import app.json.e_2
import app.util.uc
import zh.a_2
import zh.c_2
import zh.i_2

/**
 * Maps user metadata in which only instanceId and appId are required; the other four fields may be
 * absent and stay null.
 */
object ProfileAdapter : a_2<UserMetadata> {
    @JvmField
    val RESPONSE_NAMES = listOf("instanceId", "appId", "userId", "firstName", "lastName", "profilePictureUrl")

    override fun k(reader: d_2, customScalarAdapters: i_2): UserMetadata {
        var instanceId: String? = null
        var appId: String? = null
        var userId: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var profilePictureUrl: String? = null

        while (true) {
            // The case indices follow RESPONSE_NAMES order, so instanceId is 0 and
            // profilePictureUrl is 5.
            when (reader.M0(RESPONSE_NAMES)) {
                0 -> instanceId = c_2.a.k(reader, customScalarAdapters)
                1 -> appId = c_2.a.k(reader, customScalarAdapters)
                // userId and the later fields use the same adapter as the nullable card fields and
                // are passed through as null when absent.
                2 -> userId = c_2.f.k(reader, customScalarAdapters)
                3 -> firstName = c_2.f.k(reader, customScalarAdapters)
                4 -> lastName = c_2.f.k(reader, customScalarAdapters)
                5 -> profilePictureUrl = c_2.f.k(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only instanceId and appId go to uc.a when missing; userId and the names stay null.
        return UserMetadata(
            instanceId ?: uc.a(reader, "instanceId"),
            appId ?: uc.a(reader, "appId"),
            userId,
            firstName,
            lastName,
            profilePictureUrl,
        )
    }

    /**
     * Writes all six keys, so a null optional field is still written under its name.
     */
    override fun f(writer: e_2, customScalarAdapters: i_2, value: UserMetadata) {
        writer.a1("instanceId").run {
            c_2.a.f(writer, customScalarAdapters, value.instanceId)
        }
        writer.a1("appId").run {
            c_2.a.f(writer, customScalarAdapters, value.appId)
        }
        writer.a1("userId").run {
            c_2.f.f(writer, customScalarAdapters, value.userId)
        }
        writer.a1("firstName").run {
            c_2.f.f(writer, customScalarAdapters, value.firstName)
        }
        writer.a1("lastName").run {
            c_2.f.f(writer, customScalarAdapters, value.lastName)
        }
        writer.a1("profilePictureUrl").run {
            c_2.f.f(writer, customScalarAdapters, value.profilePictureUrl)
        }
    }
}
