package app.cart5

import app.network.api.ApiService
import com.renneno.ecommerce.data.api.models.StudentApplicationConfirmBody
import app.ui5.v5_2

class StudentApplicationConfirmer(val goodylabsService: ApiService) {

    /**
     * The request body carries only the email; the service result is passed to v5_2.a.
     */
    suspend fun confirmStudentApplication(email: String) {
        v5_2.a(
            goodylabsService.confirmStudentApplication(StudentApplicationConfirmBody(email))
        )
    }
}
