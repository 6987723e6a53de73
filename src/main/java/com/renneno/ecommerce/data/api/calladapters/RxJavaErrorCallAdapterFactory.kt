/*
 * Wraps the RxJava 3 adapters so that a failed HTTP call surfaces as ApiException instead of
 * HttpException. get delegates to the wrapped factory, adapt attaches an error mapping to the
 * reactive result, and map reads the error body for a message.
 */
package com.renneno.ecommerce.data.api.calladapters

import com.renneno.ecommerce.data.api.exceptions.ApiException
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * RxJava 3 call adapters whose HTTP errors reach the caller as [ApiException], carrying the
 * server's message and the status code, with the [HttpException] as cause.
 */
class RxJavaErrorCallAdapterFactory(private val moshi: Moshi) : CallAdapter.Factory() {

    /**
     * The wrapped factory, built on the first get call.
     */
    private val original by lazy { RxJavaErrorCallAdapterFactoryOriginalAction(this).invoke() }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = original.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            /**
             * Only Single, Completable, Maybe and Observable get the mapping; any other adapted
             * type, such as a Flowable, passes through with its errors unchanged.
             */
            override fun adapt(call: Call<Any>): Any = when (val rx = adapter.adapt(call)) {
                is Single<*> -> rx.onErrorResumeNext { Single.error(map(it)) }
                is Completable -> rx.onErrorResumeNext { Completable.error(map(it)) }
                is Maybe<*> -> rx.onErrorResumeNext { Maybe.error(map(it)) }
                is Observable<*> -> rx.onErrorResumeNext { Observable.error(map(it)) }
                else -> rx
            }
        }
    }

    private fun map(error: Throwable): Throwable {
        if (error !is HttpException) return error
        // A missing body, a read failure or unparsable JSON all leave body null, and the message
        // then falls back to the HTTP reason.
        val body = runCatching {
            error.response()?.errorBody()?.string()?.let { moshi.adapter<FlareonResponse<Any>>(Types.newParameterizedType(FlareonResponse::class.java, Any::class.java)).fromJson(it) }
        }.getOrNull()
        // Example: a 422 body with no message but errors whose first entry has message M gives
        // ApiException(M, 422).
        val message = body?.message ?: body?.errors?.firstOrNull()?.message ?: body?.error ?: error.message()
        return ApiException(message, error.code(), cause = error)
    }
}
