package mappers

import com.renneno.ecommerce.data.api.models.HelpCategory
import io.reactivex.rxjava3.functions.Function

/** Mappers of the API's wrapped answers (written from their callers). */
object ApiMappers {
    /** A FAQ category's answer (`{"faq": ...}`): the category. */
    @JvmField
    val HELP_CATEGORY = Function<Map<String, HelpCategory>, HelpCategory> { it.getValue("faq") }
}
