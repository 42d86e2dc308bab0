package com.lanvalio.data.repository.local;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanvalio.data.models.ManipulationModel;
import com.lanvalio.data.models.api.PublicLinksResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-memory state shared between screens, one instance for the app: the favourites,
 * follows and reminders that a screen has just changed (each tagged with the view model that made
 * the change, so the others can apply it), the public links and the side menu's dashboard URL.
 * Java, so that callers may take the lists as List or MutableList.
 */
public class LanvaLioRepository {

    /**
     * There is no initial value, so getValue() is null and observers are not called until the
     * first set.
     */
    private final MutableLiveData<List<ManipulationModel>> manipulatedFavoriteAssets = new MutableLiveData<>();
    private final MutableLiveData<List<ManipulationModel>> manipulatedFollowedAssets = new MutableLiveData<>();
    private final MutableLiveData<List<ManipulationModel>> manipulatedReminderAssets = new MutableLiveData<>();
    /**
     * volatile, so a value set on one thread is seen by the others without locking.
     */
    private volatile PublicLinksResponse publicLinks;
    private volatile String sideMenuDashboardUrl;

    public LiveData<List<ManipulationModel>> getManipulatedFavoriteAssets() {
        return manipulatedFavoriteAssets;
    }

    public void setManipulatedFavoriteAssets(List<ManipulationModel> assets) {
        publish(manipulatedFavoriteAssets, assets);
    }

    public LiveData<List<ManipulationModel>> getManipulatedFollowedAssets() {
        return manipulatedFollowedAssets;
    }

    public void setManipulatedFollowedAssets(List<ManipulationModel> assets) {
        publish(manipulatedFollowedAssets, assets);
    }

    public LiveData<List<ManipulationModel>> getManipulatedReminderAssets() {
        return manipulatedReminderAssets;
    }

    public void setManipulatedReminderAssets(List<ManipulationModel> assets) {
        publish(manipulatedReminderAssets, assets);
    }

    /** Null until MainViewModel has loaded the tenant's links. */
    public PublicLinksResponse getPublicLinks() {
        return publicLinks;
    }

    public void setPublicLinks(PublicLinksResponse publicLinks) {
        this.publicLinks = publicLinks;
    }

    /** The side menu's (CATEGORY_DASHBOARD) dashboard URL; null until the bottom bar has loaded. */
    public String getSideMenuDashboardUrl() {
        return sideMenuDashboardUrl;
    }

    public void setSideMenuDashboardUrl(String sideMenuDashboardUrl) {
        this.sideMenuDashboardUrl = sideMenuDashboardUrl;
    }

    /** View models set these from their IO threads as well as from the main thread. */
    private static void publish(MutableLiveData<List<ManipulationModel>> data, List<ManipulationModel> assets) {
        // Copied, so later changes to the caller's list do not alter what observers received. A
        // null list throws here.
        List<ManipulationModel> copy = new ArrayList<>(assets);
        // setValue throws off the main thread, so other threads use postValue. postValue keeps
        // only the latest value, so two quick posts deliver just the second.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            data.setValue(copy);
        } else {
            data.postValue(copy);
        }
    }
}
