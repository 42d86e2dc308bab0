package com.lanvalio.ui.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens' view models: subscriptions added to compositeDisposable end with the view
 * model; fetchData loads the screen, refresh loads it again.
 */
abstract class BaseViewModel : ViewModel() {

    val compositeDisposable = CompositeDisposable()

    abstract fun fetchData()

    abstract fun refresh()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
