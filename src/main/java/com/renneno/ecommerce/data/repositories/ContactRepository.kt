/*
 * Builds the contact form from the user's input and sends it to the contact API, turning each
 * attached file's URI into an attachment input through FileRepository first; topics come from the
 * same API.
 */
package com.renneno.ecommerce.data.repositories

import app.network.api.ContactApi
import app.account.contact.AttachedFile
import com.renneno.ecommerce.data.models.SubmitContactFormInput
import javax.inject.Inject
import kotlinx.coroutines.rx3.await as awaitListener

class ContactRepository @Inject constructor(
    private val contactService: ContactApi,
    private val fileRepository: FileRepository,
) {

    suspend fun getContactTopics(): List<String> {
        // A missing data field yields an empty list.
        return contactService.getContactTopics().awaitListener().data ?: emptyList()
    }

    suspend fun submitContactForm(
        email: String,
        subject: String,
        message: String,
        orderNumber: String?,
        phoneNumber: String?,
        attachedFiles: List<AttachedFile>
    ): Boolean {

        val input = SubmitContactFormInput(
            email = email,
            subject = subject,
            message = message,
            orderNumber = orderNumber?.takeIf { it.isNotBlank() },
            phoneNumber = phoneNumber?.takeIf { it.isNotBlank() },
            attachments = attachedFiles.mapNotNull {
                // Files whose URI gives null are left out of the form.
                fileRepository.createAttachmentInputFromUri(it.uri)
            }
        )
        // Only the API call is inside the try: it returns false instead of throwing.
        return try {
            contactService.submitContactForm(input).awaitListener()
            true
        } catch (ignore: Throwable) {
            false
        }
    }
}
