/*
 * Holds the list of file types allowed for upload, compared and hashed by the list's contents.
 */
package chat.model

internal class FileUploadConfiguration(
    val allowFileTypes: List<String>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FileUploadConfiguration) return false

        if (allowFileTypes != other.allowFileTypes) return false

        return true
    }

    override fun hashCode(): Int {
        // The seed is the hash of the constant true, so it is the same for every instance and only
        // allowFileTypes makes two hashes differ.
        var result = true.hashCode()
        result = 31 * result + allowFileTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "FileUploadConfiguration(" +
            "allowFileUpload=true, " +
            "allowFileTypes=$allowFileTypes)"
    }
}
