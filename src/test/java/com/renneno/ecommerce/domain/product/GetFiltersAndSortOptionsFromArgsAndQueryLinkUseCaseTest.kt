/*
 * Checks that GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase turns a shop listing address and
 * sort arguments into a query link, sort options and filters. The server maps the address through
 * a ProductRepository built like the one in ProductRepositoryTest, with its own preferences file
 * and testAnalytics. A Backend starts with each test instance and tearDown closes it.
 */
package com.renneno.ecommerce.domain.product

import app.cart5.AppPreferences
import app.cart5.WishListStore
import app.network.api.EcommerceApiService
import app.network.api.RenneNoApi
import app.wishlist2.WishListRepository
import com.renneno.ecommerce.data.api.adapters.ColorAdapter
import com.renneno.ecommerce.data.api.adapters.LocalDateTimeAdapter
import com.renneno.ecommerce.data.api.calladapters.RxJavaErrorCallAdapterFactory
import com.renneno.ecommerce.data.repositories.ProductRepository
import com.renneno.ecommerce.data.repositories.testAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.renneno.ecommerce.data.api.models.WishListItem
import core.AppInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.Backend

/** A shop listing address, mapped by the server, becomes the listing's category link, sort and filters. */
@RunWith(RobolectricTestRunner::class)
class GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCaseTest {
    private val backend = Backend.start()
    private val context = RuntimeEnvironment.getApplication()
    private val moshi = Moshi.Builder().add(ColorAdapter()).add(LocalDateTimeAdapter()).build()
    private val sharedPrefs = context.getSharedPreferences("filters-test", 0)
    private val prefs = AppPreferences(moshi, sharedPrefs)
    private val retrofit = Retrofit.Builder().baseUrl(AppInfo.server + "/")
        .addCallAdapterFactory(RxJavaErrorCallAdapterFactory(moshi)).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    /**
     * The wish-list adapter for List<WishListItem> is built inline, because this test never writes
     * a wish list itself.
     */
    private val useCase = GetFiltersAndSortOptionsFromArgsAndQueryLinkUseCase(ProductRepository(WishListStore(),
        retrofit.create(EcommerceApiService::class.java), retrofit.create(RenneNoApi::class.java),
        WishListRepository(prefs, sharedPrefs, moshi.adapter(Types.newParameterizedType(List::class.java, WishListItem::class.java))), prefs, AppInfo(context),
        testAnalytics(context, moshi, sharedPrefs, prefs, retrofit)))

    @After
    fun tearDown() = backend.close()

    @Test
    fun aListingAddressGivesCategorySortAndFilters() = runBlocking {
        // The result destructures into the query link, the sort options and the filters.
        val (queryLink, sorts, filters) =
            useCase.getDataFromArgs("https://shop.example/women/t-shirts?color[]=red&minPrice=10", "price", "DESC")

        // The link comes from the server's mapping of the path, not from the query string.
        assertEquals("categoryId=11", queryLink)
        // A "price" sort in "DESC" order becomes MAX_PRICE.
        assertEquals(listOf(ProductRepository.SortType.MAX_PRICE), sorts.map { it.type })
        // Each filter keeps its label and its request name. "min_price" is sent as "minPrice",
        // matching the listing request in ProductRepositoryTest.
        assertEquals(listOf("color" to "color", "min_price" to "minPrice"), filters.map { it.label to it.slug })
        // The values keep the order of the address's query parameters.
        assertEquals(listOf("red", "10"), filters.map { it.valueString })
        // Only price sorts are read from the arguments.
        assertEquals(emptyList<Any>(), useCase.getDataFromArgs(null, "name", "ASC").second)
    }
}
