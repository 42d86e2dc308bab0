package com.lanvalio.internal

/**
 * A value on its way to the screen, with its state; built by setLoading, setSuccess, setError and
 * setErrorWithException.
 */
data class Resource<out T>(
    val state: ResourceState,
    val data: T? = null,
    val message: String? = null,
    val exception: Throwable? = null
)
