package com.lanvalio.internal

import android.content.Context
import android.view.ViewGroup
import com.lanvalio.ui.empty_state.EmptyState

/**
 * The empty state for a screen's resource: no internet when the error is a
 * NoConnectivityException, else "something went wrong", its button calling retry. It joins root
 * at once when the resource is an error; otherwise the caller attaches it when one comes.
 */
fun Resource<*>.handleErrorWithEmptyState(context: Context, root: ViewGroup, retry: () -> Unit): EmptyState {
    // Only NoConnectivityException gives the no-internet state; any other exception, or none,
    // gives SomethingWentWrong.
    val type = if (exception is NoConnectivityException) EmptyState.Companion.StateType.NoInternet
    else EmptyState.Companion.StateType.SomethingWentWrong
    val emptyState = EmptyState(type, context, root, object : EmptyState.Listener {
        override fun clickedButton(isBackToHome: Boolean?) = retry()
    })
    // Not attached while loading or on success; the caller keeps the returned state and attaches
    // it when an error arrives.
    if (state == ResourceState.ERROR) emptyState.attach()
    return emptyState
}

@JvmName("handleErrorWithEmptyStateOf")
fun handleErrorWithEmptyState(resource: Resource<*>, context: Context, root: ViewGroup, retry: () -> Unit) =
    resource.handleErrorWithEmptyState(context, root, retry)
