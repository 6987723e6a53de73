package mappers

import com.renneno.ecommerce.data.api.models.HelpCategory
import io.reactivex.rxjava3.functions.Function

/** The help categories' answer (`{"faqs": [...]}`): the categories in their position order (written from the help screen's call). */
object CategoryComparator {
    @JvmField
    val DEFAULT = Function<Map<String, List<HelpCategory>>, List<HelpCategory>> { answer ->
        answer.getValue("faqs").sortedBy { it.position ?: Int.MAX_VALUE }
    }
}
