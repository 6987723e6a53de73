package verification

import addressinput.AddressFieldVerifier
import addressinput.AddressProblems
import addressinput.AddressRequest
import com.google.i18n.addressinput.common.AddressField

/** libaddressinput's address verifier under R8's name (declared nowhere): each field checked, the wrong ones noted. */
class AddressVerifier(private val verifier: AddressFieldVerifier) {
    fun verify(request: AddressRequest, problems: AddressProblems) {
        AddressField.values().filterNot { verifier.verify(request, it) }.forEach { problems.problems[it] = "INVALID_FORMAT" }
    }
}
