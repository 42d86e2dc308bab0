/*
 * Writes Resource values into LiveData, each with a state, carrying the last data through loading
 * and error, and filters LiveData down to changed values. Each setter builds a new Resource and
 * hands it to publish; the plain functions let Java callers use the same setters.
 */
package com.lanvalio.internal

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/**
 * Sets the value directly on the main thread and posts it from any other, so view models can call
 * these from Rx worker threads.
 */
private fun <T> MutableLiveData<Resource<T>>.publish(resource: Resource<T>) {
    // The carried-over data comes from value, so a resource still waiting in postValue is not yet
    // seen by the next setter.
    if (Looper.myLooper() == Looper.getMainLooper()) value = resource else postValue(resource)
}

/**
 * Keeps the previous data so the screen can still show it while loading.
 */
fun <T> MutableLiveData<Resource<T>>.setLoading() =
    publish(Resource(ResourceState.LOADING, value?.data))

fun <T> MutableLiveData<Resource<T>>.setSuccess(data: T?) =
    publish(Resource(ResourceState.SUCCESS, data))

fun <T> MutableLiveData<Resource<T>>.setError(message: String?, exception: Throwable? = null) =
    publish(Resource(ResourceState.ERROR, value?.data, message, exception))

fun <T> MutableLiveData<Resource<T>>.setErrorWithException(exception: Throwable) =
    publish(Resource(ResourceState.ERROR, value?.data, exception.message, exception))

@JvmName("setLoadingOn")
fun <T> setLoading(liveData: MutableLiveData<Resource<T>>) = liveData.setLoading()

@JvmName("setSuccessOn")
fun <T> setSuccess(liveData: MutableLiveData<Resource<T>>, data: T?) = liveData.setSuccess(data)

@JvmName("setErrorOn")
fun <T> setError(liveData: MutableLiveData<Resource<T>>, message: String?, exception: Throwable? = null) =
    liveData.setError(message, exception)

@JvmName("setErrorWithExceptionOn")
fun <T> setErrorWithException(liveData: MutableLiveData<Resource<T>>, exception: Throwable) =
    liveData.setErrorWithException(exception)

/**
 * Passes a value on only when it differs from the one passed before.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinct = MediatorLiveData<T>()
    var initialized = false
    var last: T? = null
    // initialized lets the first value through even when it is null, the value last starts as.
    distinct.addSource(this) { value ->
        if (!initialized || value != last) {
            initialized = true
            last = value
            distinct.value = value
        }
    }
    return distinct
}
