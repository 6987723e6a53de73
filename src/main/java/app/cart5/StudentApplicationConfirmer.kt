package app.cart5

import app.network.api.RenneNoApi as ApiService
import com.renneno.ecommerce.data.api.models.StudentApplication
import com.renneno.ecommerce.data.api.models.StudentApplicationBody
import com.renneno.ecommerce.data.api.models.StudentApplicationConfirmBody
import kotlinx.coroutines.rx3.await

class StudentApplicationConfirmer(val goodylabsService: ApiService) {

    /**
     * The request body carries only the email; the call is awaited until the service completes.
     */
    suspend fun confirmStudentApplication(email: String) {
        goodylabsService.confirmStudentApplication(StudentApplicationConfirmBody(email)).await()
    }

    /** Sends the student's e-mail (declared nowhere, written from the student form): the server mails it a link. */
    suspend fun checkEmail(email: String) {
        goodylabsService.submitStudentApplication(StudentApplicationBody(StudentApplication(email))).await()
    }
}
