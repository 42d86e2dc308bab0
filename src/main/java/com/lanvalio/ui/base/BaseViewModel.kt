package com.lanvalio.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens' view models: subscriptions added to compositeDisposable end with the view
 * model; fetchData loads the screen, refresh loads it again. pullToRefresh is set while a load
 * asked for by the user (or a refresh) is to fetch again what is already held.
 */
abstract class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    /**
     * Volatile, so a write on one thread is seen by reads on others.
     */
    @Volatile
    @get:JvmName("pullToRefresh")
    @set:JvmName("pullToRefresh")
    var pullToRefresh = false

    fun isPullToRefresh(): Boolean = pullToRefresh

    fun setPullToRefresh(value: Boolean) {
        pullToRefresh = value
    }

    abstract fun fetchData()

    abstract fun refresh()

    override fun onCleared() {
        // Disposes every added subscription when the view model is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
