/*
 * Declares two Retrofit calls for the contact form, one fetching topic strings and one posting the
 * filled form. Each result comes wrapped in the shared response type and is emitted once through
 * an RxJava Single.
 */
package app.network.api

import io.reactivex.rxjava3.core.Single
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.SubmitContactFormResponse
import com.renneno.ecommerce.data.models.SubmitContactFormInput
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ContactApi {

    @GET("/contact/topics")
    fun getContactTopics(): Single<FlareonResponse<List<String>>>

    @POST("/contact/submit-contact-form")
    fun submitContactForm(
        @Body input: SubmitContactFormInput,
    ): Single<FlareonResponse<SubmitContactFormResponse>>
}
