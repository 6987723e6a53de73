/*
 * Checks ProductRepository in two ways: one test stores a guest's wish list as JSON in shared
 * preferences and expects the repository to read it back and publish its size, and the other sends
 * a product listing to a MockWebServer and inspects the query string that arrives. The fields
 * build one repository on the Backend started at construction, with the same Moshi, preferences
 * and Retrofit shared by the wish-list storage, the API services and testAnalytics. JUnit creates
 * a new instance for each test, so each test gets its own Backend, and tearDown closes it.
 */
package com.renneno.ecommerce.data.repositories

import app.cart5.AppPreferences
import app.cart5.WishListStore
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import app.wishlist2.WishListRepository
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.api.models.FilterOption
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.models.SortOption
import com.renneno.ecommerce.data.api.models.WishListItem
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import core.AppInfo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.rx3.await
import org.junit.After
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** ProductRepository as the graph builds it (DependencyProvider branch 63): a guest's wish list lives on the device. */
@RunWith(RobolectricTestRunner::class)
class ProductRepositoryTest {
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
    private val sharedPrefs = context.getSharedPreferences("product-test", 0)
    private val prefs = AppPreferences(moshi, sharedPrefs)
    /**
     * Both WishListRepository and the first test use this adapter, so the JSON the test writes is
     * in the shape the repository parses.
     */
    private val adapter = moshi.adapter<List<WishListItem>>(Types.newParameterizedType(List::class.java, WishListItem::class.java))
    private val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
        .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi)).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    /**
     * The repository gets the same prefs and sharedPrefs objects the tests write to, so a value
     * seeded there is what it reads.
     */
    private val repository = ProductRepository(WishListStore(), retrofit.create(EcommerceApiService::class.java),
        retrofit.create(RenneNoApi::class.java), WishListRepository(prefs, sharedPrefs, adapter), prefs, AppInfo(context),
        testAnalytics(context, moshi, sharedPrefs, prefs, retrofit))

    @After
    fun tearDown() = backend.close()

    @Test
    fun aGuestsWishListIsReadFromTheDeviceAndItsCountPublished() = runBlocking {
        val items = listOf(WishListItem(id = 1, product = Product(id = 7)), WishListItem(id = 2, product = Product(id = 9)))
        // The key comes from WishListRepository.wishListKey for the current store code, which puts
        // the list where the repository looks for it. commit() writes synchronously, so the entry
        // exists before observeWishList runs.
        sharedPrefs.edit().putString(WishListRepository.wishListKey(prefs.getAppStoreCode()), adapter.toJson(items)).commit()

        // Ids 7 and 9 must come back in stored order.
        assertEquals(listOf(7, 9), repository.observeWishList().await().items.map { it.product.id })
        assertEquals(2, repository.fetchWishListQuantity())
        // This is checked after fetchWishListQuantity, so the flow must hold the count of 2 by the
        // time that call returns.
        assertEquals(2, repository.wishListQuantityFlow.value)
    }

    @Test
    fun aListingSendsSortsAsParallelFieldAndOrderListsAndFiltersByTheirVariable() = runBlocking {
        // A separate MockWebServer records the raw request. One 200 response with an empty items
        // list is queued, which answers exactly one call.
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse.Builder().code(200).body("""{"data":{"items":[]}}""").build())
        val api = Retrofit.Builder().baseUrl(server.url("/")).addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi))
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(EcommerceApiService::class.java)
        // Only the EcommerceApiService differs from the shared setup and points at the mock
        // server; RenneNoApi still goes through the shared Retrofit.
        val listing = ProductRepository(WishListStore(), api, retrofit.create(RenneNoApi::class.java),
            WishListRepository(prefs, sharedPrefs, adapter), prefs, AppInfo(context), testAnalytics(context, moshi, sharedPrefs, prefs, retrofit))

        // The first filter names its request variable through parentRequestVar. The second has
        // only a label, "min_price".
        listing.getProducts(
            categoryId = 5,
            sortOptions = listOf(SortOption(type = ProductRepository.SortType.MIN_PRICE), SortOption(type = ProductRepository.SortType.NEWS)),
            filters = listOf(FilterOption(valueString = "red", parentRequestVar = "color"), FilterOption(label = "min_price", valueString = "10")),
        )

        // The recorded target holds only the path and query, so a scheme and host are added to
        // make it parsable for queryParameterValues. The server is closed only after takeRequest
        // has the request.
        val url = server.takeRequest().target.let { "http://x$it".toHttpUrl() }
        server.close()
        assertEquals("/products", url.encodedPath)
        assertEquals(listOf("5"), url.queryParameterValues("categoryId"))
        // The lists are parallel: MIN_PRICE becomes "price" paired with "ASC" at index 0, and NEWS
        // becomes "new" paired with "DESC" at index 1.
        assertEquals(listOf("price", "new"), url.queryParameterValues("sort[]"))
        assertEquals(listOf("ASC", "DESC"), url.queryParameterValues("order[]"))
        // The filter with parentRequestVar "color" is sent as the array parameter "color[]". The
        // one labelled "min_price" is sent as the single parameter "minPrice".
        assertEquals(listOf("red"), url.queryParameterValues("color[]"))
        assertEquals(listOf("10"), url.queryParameterValues("minPrice"))
    }
}
