/*
 * Writes the given email and password into the account repository's preferences as the saved
 * registration email and password when run.
 */
package app.cart5

import com.renneno.ecommerce.data.repositories.AccountRepository
import d60.a_2

class CredentialsSaver(val repository: AccountRepository, val email: String, val password: String) : a_2 {
    override fun run() {
        repository.preferencesRepository.run {
            savedRegisterEmail = email
            savedRegisterPassword = password
        }
    }
}
