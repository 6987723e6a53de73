package newsui

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import com.renneno.ecommerce.data.api.models.BasketballNews

/** The news screen's article (declared nowhere; written from its call): the news' HTML content as text. */
class BasketballNewsTextView(context: Context) : AppCompatTextView(context) {

    fun setBasketballNews(news: BasketballNews?) {
        text = news?.let { HtmlCompat.fromHtml(it.content, HtmlCompat.FROM_HTML_MODE_COMPACT) }
    }
}
