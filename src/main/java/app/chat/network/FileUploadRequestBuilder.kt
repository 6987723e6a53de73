/*
 * Builds an OkHttp POST that uploads one file as multipart form data to
 * /instances/{instanceId}/conversations/{conversationId}/files on the configured chat host, but
 * does not execute it. A missing configuration or chatHost throws ConfigurationMissingException
 * before anything else is built. The okHttpClient is exposed but not used in this class.
 */
package app.chat.network

import ai.priledex.obfs.model.MimeType as U
import ai.priledex.obfs.config.ConfigurationMissingException
import config.ConfigurationLocalDataSource
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import socket.NetworkUtils
import java.io.File

class FileUploadRequestBuilder(
    val okHttpClient: OkHttpClient,
    private val configurationLocalDataSource: ConfigurationLocalDataSource,
    private val networkUtils: NetworkUtils
) {

    fun buildUploadRequest(
        conversationId: String,
        instanceId: String,
        mimeType: U,
        file: File,
        fileName: String
    ): Request {
        val host = configurationLocalDataSource.getConfiguration()?.chatHost ?: throw ConfigurationMissingException()

        val urlString = networkUtils.buildURL(host) +
                "/instances/" + instanceId +
                "/conversations/" + conversationId + "/files"

        val mediaType = mimeType.d.toMediaType()
        // asRequestBody reads the file only when the request body is written, so the file must
        // still exist and be readable when the call executes, not just when this method runs.
        val fileRequestBody = file.asRequestBody(mediaType)

        val requestBody = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            addFormDataPart("file", fileName, fileRequestBody)
        }.build()

        return Request.Builder()
            .url(urlString)
            .post(requestBody)
            .build()
    }
}
