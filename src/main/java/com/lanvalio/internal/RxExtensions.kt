package com.lanvalio.internal

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the subscription in the view model's CompositeDisposable, so clearing it disposes this.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

/**
 * JvmName is needed because the extension compiles to this same static signature.
 */
@JvmName("addToComposite")
fun addTo(disposable: Disposable, compositeDisposable: CompositeDisposable): Disposable =
    disposable.addTo(compositeDisposable)

/**
 * Enqueues the call; onSuccess gets every response, successful or not, onError a failure to get
 * one.
 */
fun <T> Call<T>.executeAsync(onSuccess: (Response<T>) -> Unit, onError: (Throwable) -> Unit) {
    // A 4xx or 5xx response still arrives in onSuccess, so its code must be checked there.
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) = onSuccess(response)
        override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
    })
}
