package app.network.api

import a60.l_2
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.SubmitContactFormResponse
import com.renneno.ecommerce.data.models.SubmitContactFormInput
import tc0.Body
import tc0.GET
import tc0.POST

interface ContactApi {

    /**
     * Topics come back as plain strings, not as objects with ids.
     */
    @GET("/contact/topics")
    fun getContactTopics(): l_2<FlareonResponse<List<String>>>

    @POST("/contact/submit-contact-form")
    fun submitContactForm(
        @Body input: SubmitContactFormInput,
    ): l_2<FlareonResponse<SubmitContactFormResponse>>
}
