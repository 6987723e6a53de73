package app.cart5

import app.network.api.RenneNoApi as ApiService
import com.renneno.ecommerce.data.api.models.StudentApplicationConfirmBody
import kotlinx.coroutines.rx3.await

class StudentApplicationConfirmer(val goodylabsService: ApiService) {

    /**
     * The request body carries only the email; the call is awaited until the service completes.
     */
    suspend fun confirmStudentApplication(email: String) {
        goodylabsService.confirmStudentApplication(StudentApplicationConfirmBody(email)).await()
    }
}
