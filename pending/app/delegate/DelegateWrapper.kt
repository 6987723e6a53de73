/*
 * Adapts one untyped delegate object to several unrelated jobs: image reading, VAT ID validation,
 * phone pattern matching, setting a header map entry, foreground availability and callback
 * futures. Each method casts delegate to the one type it needs, so the object given to the
 * constructor decides which methods work, and a method whose cast does not match throws at the
 * cast. The image methods forward to an ImageReaderImpl and rewrap every acquired image through
 * toSizedImage. checkAvailability and submitAsync do not cast delegate but pass this on to
 * ForegroundObserver and DelegateTask.
 */
package app.delegate

import android.util.Size
import android.view.Surface
import androidx.compose.runtime.g_2
import androidx.work.impl.WorkDatabase
import com.renneno.ecommerce.data.api.enums.VatIdValidationStatus
import com.renneno.ecommerce.data.repositories.StoreRepository
import config.ApiConfig
import futures.CallbackFutures
import futures.awaitListener
import image.ImageProxy
import image.ProxyWithSize
import imagecore.FragmentCallback
import imagecore.InfoItem
import imagecore.LoyaltyBanner
import imageholder.ImageInfoHolder
import imageinfo.ImageInfoImpl
import imagereader.ImageReaderImpl
import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneNumberDesc
import io.michaelrocks.libphonenumber.android.internal.a_2
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executor
import lifecycle.AppLifecycleMonitor
import listenable.ListenableFuture
import app.cart5.ResponseFieldExtractor
import observers.ConstantComposeState
import observers.ForegroundObserver
import precondition.Preconditions
import reader.ImageReader
import state.ComposeState
import tasks.DelegateTask
import threading.ThreadChecker

@Suppress("unused")
class DelegateWrapper : ImageReader, InfoItem {

    /**
     * Public and mutable, so it can be reassigned after construction; the no-argument constructor
     * leaves it null, and every method that casts it fails until it is set.
     */
    @JvmField
    var delegate: Any? = null

    constructor()

    constructor(o: Any?) {
        delegate = o
    }

    constructor(storeRepository: StoreRepository) {
        delegate = storeRepository
    }

    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }

    /**
     * Passes the config to Preconditions.checkNotNull before storing it, while the other
     * constructors store their argument without any check.
     */
    constructor(delegate: ApiConfig) {
        Preconditions.checkNotNull(delegate)
        this.delegate = delegate
    }

    override fun getSurface(): Surface? {
        return (delegate as ImageReaderImpl).getSurface()
    }

    override fun getWidth(): Int {
        return (delegate as ImageReaderImpl).getWidth()
    }

    override fun getHeight(): Int {
        return (delegate as ImageReaderImpl).getHeight()
    }

    override fun getImageFormat(): Int {
        return (delegate as ImageReaderImpl).getImageFormat()
    }

    override fun getMaxImages(): Int {
        return (delegate as ImageReaderImpl).getMaxImages()
    }

    /**
     * A null image from the reader comes back as null; any other image is rewrapped with its size
     * and timestamp captured now.
     */
    override fun acquireLatestImage(): ImageProxy? {
        return toSizedImage((delegate as ImageReaderImpl).acquireLatestImage())
    }

    override fun acquireNextImage(): ImageProxy? {
        return toSizedImage((delegate as ImageReaderImpl).acquireNextImage())
    }

    override fun discard() {
        (delegate as ImageReaderImpl).discard()
    }

    override fun close() {
        (delegate as ImageReaderImpl).close()
    }

    /**
     * The reader gets a DelegateTask built with mode 1, this wrapper and the caller's callback,
     * not the callback itself.
     */
    override fun setOnImageAvailableListener(callback: FragmentCallback, executor: Executor) {
        (delegate as ImageReaderImpl).setOnImageAvailableListener(
            DelegateTask(1, this, callback),
            executor
        )
    }

    /**
     * Checks run in order and the network is used only when both pass: a null or empty vatId
     * returns FORMAT_OK even if countryCode is also missing, and a blank countryCode with a
     * non-empty vatId returns FORMAT_ERROR.
     */
    suspend fun validateVatId(vatId: String?, countryCode: String?, skipVies: Boolean): VatIdValidationStatus {
        if (vatId.isNullOrEmpty()) {
            return VatIdValidationStatus.FORMAT_OK
        }
        if (countryCode.isNullOrBlank()) {
            return VatIdValidationStatus.FORMAT_ERROR
        }
        val storeRepository = delegate as StoreRepository
        val apiService = storeRepository.apiService
        // The request nests number, country and skip_vies under a single "vat" key; skip_vies is
        // sent as the string "1" or "0", not as a boolean.
        val body = mapOf(
            "vat" to mapOf(
                "number" to vatId,
                "country" to countryCode,
                "skip_vies" to if (skipVies) "1" else "0",
            )
        )
        // Suspends until the call's result, mapped through the VAT_STATUS extractor, is available.
        return awaitListener(apiService.validateVatId(body).map(ResponseFieldExtractor.VAT_STATUS))
    }

    /**
     * Requires the pattern to cover the whole sequence: with pattern \d{3}, "123" gives true, but
     * "1234" gives false because lookingAt succeeds and matches then fails. An empty pattern
     * returns false before delegate is touched.
     */
    fun matchesPhoneDesc(sequence: CharSequence?, phoneNumberDesc: PhoneNumberDesc): Boolean {
        val pattern = phoneNumberDesc.e
        if (pattern.length == 0) {
            return false
        }
        val matcher = (delegate as a_2).a(pattern).matcher(sequence)
        return if (matcher.lookingAt()) matcher.matches() else false
    }

    /**
     * The key is lowercased with Locale.ROOT to "cache-control", and any values already stored
     * under it are replaced by a one-element list, which holds null when str is null.
     */
    fun setCacheControl(str: String?) {
        @Suppress("UNCHECKED_CAST")
        val map = delegate as LinkedHashMap<String, MutableList<String?>>
        val key = "Cache-Control".lowercase(Locale.ROOT)
        map[key] = mutableListOf(str)
    }

    /**
     * The started count is read once per call, and every call made while it is zero registers one
     * more ForegroundObserver.
     */
    fun checkAvailability(): ComposeState<Boolean> {
        val lifecycleMonitor = AppLifecycleMonitor.getInstance()
        val startedCount: Int = lifecycleMonitor.getStartedCount()
        // With at least one started component the answer is fixed at true; a count of zero
        // yields a state that starts false and is updated by a ForegroundObserver.
        return if (startedCount >= 1) {
            ConstantComposeState(true)
        } else {
            val state = g_2.i(false)
            lifecycleMonitor.addObserver(ForegroundObserver(state, this))
            state
        }
    }

    fun submitAsync(o: Any?): ListenableFuture<Any?> {
        // Must run on the thread ThreadChecker expects; the future is resolved by a DelegateTask
        // built with mode 2, this wrapper and o.
        ThreadChecker.assertCallbackThread()
        return CallbackFutures.fromResolver(DelegateTask(2, this, o))
    }

    companion object {

        // Wraps the image so that its size and info are fixed at acquisition time
        @JvmStatic
        fun toSizedImage(imageProxy: ImageProxy?): ProxyWithSize? {
            // A null input returns null without building a wrapper.
            imageProxy ?: return null
            return ProxyWithSize(
                imageProxy,
                Size(imageProxy.getWidth(), imageProxy.getHeight()),
                ImageInfoHolder(ImageInfoImpl(null, LoyaltyBanner.DEFAULT, imageProxy.getImageInfo().getTimestamp()))
            )
        }
    }
}
