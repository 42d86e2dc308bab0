package com.lanvalio.internal

/**
 * State of a [Resource]: loading, loaded or failed.
 */
sealed class ResourceState {
    /**
     * Each state is a single object, so states are compared by identity or matched with is.
     */
    object LOADING : ResourceState()
    object SUCCESS : ResourceState()
    object ERROR : ResourceState()
}
