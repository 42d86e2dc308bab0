/*
 * Holds one LiveData flag that screens observe and any thread may set.
 */
package com.lanvalio.data.repository.search

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Whether the search bar shows, shared by the search screens.
 */
class SearchRepositoryImpl {

    private val searchBarVisibility = MutableLiveData<Boolean>()

    fun getSearchBarVisibility(): LiveData<Boolean> = searchBarVisibility

    fun setSearchBarVisibility(visible: Boolean) {
        // LiveData allows setValue only on the main thread, so other threads post and the value
        // lands later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) searchBarVisibility.value = visible
        else searchBarVisibility.postValue(visible)
    }
}
