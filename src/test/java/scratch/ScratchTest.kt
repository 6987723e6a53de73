package scratch

import app.network.api.EcommerceApiService
import com.renneno.ecommerce.data.api.adapters.*
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.squareup.moshi.Moshi
import core.AppInfo
import org.junit.After
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

class ScratchTest {
    private val backend = Backend.start()
    @After fun tearDown() = backend.close()
    @Test fun parse() {
        val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).add(LocalDateAdapter()).add(ZonedDateTimeAdapter()).build()
        val api = Retrofit.Builder().baseUrl(AppInfo.server + "/")
            .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(EcommerceApiService::class.java)
        val r = api.getProducts(mapOf()).blockingGet().data!!
        println("PRODUCTS " + r.items.size + " " + r.items.first())
        val cartId = api.createCart().blockingGet().data!!
        println("CART " + runCatching { api.getCart(cartId).blockingGet().data })
        println("ITEMS " + api.getCartItems(cartId).blockingGet().data)
    }
}
