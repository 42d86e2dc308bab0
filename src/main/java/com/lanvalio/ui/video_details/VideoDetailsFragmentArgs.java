/*
 * Holds the four navigation arguments of the video details screen (a details URL string, two flags
 * and an integer asset id) in a private map and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle put every one of the four keys into the
 * map, filling an absent key with "", false or 0. toBundle and toSavedStateHandle write all four
 * keys back, using the same defaults for any key the map lacks. The nested Builder starts from an
 * empty map or from a copy of an existing instance's map, and build() copies its map into a new
 * instance.
 */
package com.lanvalio.ui.video_details;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoDetailsFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value: a String for detailsUrl, a Boolean for the two flags
     * and an Integer for vodAssetId; getters cast by key, so a value of another type stored here
     * fails with a ClassCastException when read.
     */
    private final HashMap arguments;

    private VideoDetailsFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a fresh map, so later set calls on the Builder that supplied
     * argumentsMap do not change this instance.
     */
    private VideoDetailsFragmentArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static VideoDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoDetailsFragmentArgs __result = new VideoDetailsFragmentArgs();
        // The class loader is set before any read, so the bundle is unparcelled with this class's
        // loader.
        bundle.setClassLoader(VideoDetailsFragmentArgs.class.getClassLoader());
        // A present key holding null throws, while a missing key falls back to "": a bundle
        // without detailsUrl yields getDetailsUrl() == "", but one with detailsUrl mapped to null
        // is rejected.
        if (bundle.containsKey("detailsUrl")) {
            String detailsUrl = bundle.getString("detailsUrl");
            if (detailsUrl == null) {
                throw new IllegalArgumentException("Argument \"detailsUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("detailsUrl", detailsUrl);
        } else {
            __result.arguments.put("detailsUrl", "");
        }
        if (bundle.containsKey("isVideo")) {
            // getBoolean is only called when the key exists, so the false default below applies
            // only to a missing key.
            boolean isVideo = bundle.getBoolean("isVideo");
            __result.arguments.put("isVideo", Boolean.valueOf(isVideo));
        } else {
            __result.arguments.put("isVideo", false);
        }
        if (bundle.containsKey("vodAssetId")) {
            int vodAssetId = bundle.getInt("vodAssetId");
            __result.arguments.put("vodAssetId", Integer.valueOf(vodAssetId));
        } else {
            __result.arguments.put("vodAssetId", 0);
        }
        if (bundle.containsKey("isDeepLink")) {
            boolean isDeepLink = bundle.getBoolean("isDeepLink");
            __result.arguments.put("isDeepLink", Boolean.valueOf(isDeepLink));
        } else {
            __result.arguments.put("isDeepLink", false);
        }
        return __result;
    }

    @NonNull
    public static VideoDetailsFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        // Values come back from the handle as Object and are cast, so a value of another type
        // under one of these keys ends in a ClassCastException.
        VideoDetailsFragmentArgs __result = new VideoDetailsFragmentArgs();
        if (savedStateHandle.contains("detailsUrl")) {
            String detailsUrl = (String) savedStateHandle.get("detailsUrl");
            if (detailsUrl == null) {
                throw new IllegalArgumentException("Argument \"detailsUrl\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("detailsUrl", detailsUrl);
        } else {
            __result.arguments.put("detailsUrl", "");
        }
        if (savedStateHandle.contains("isVideo")) {
            Boolean isVideo = (Boolean) savedStateHandle.get("isVideo");
            // The stored Boolean is unboxed and boxed again, so the map holds a Boolean built from
            // a primitive.
            __result.arguments.put("isVideo", Boolean.valueOf(isVideo.booleanValue()));
        } else {
            __result.arguments.put("isVideo", false);
        }
        if (savedStateHandle.contains("vodAssetId")) {
            Integer vodAssetId = (Integer) savedStateHandle.get("vodAssetId");
            __result.arguments.put("vodAssetId", Integer.valueOf(vodAssetId.intValue()));
        } else {
            __result.arguments.put("vodAssetId", 0);
        }
        if (savedStateHandle.contains("isDeepLink")) {
            Boolean isDeepLink = (Boolean) savedStateHandle.get("isDeepLink");
            __result.arguments.put("isDeepLink", Boolean.valueOf(isDeepLink.booleanValue()));
        } else {
            __result.arguments.put("isDeepLink", false);
        }
        return __result;
    }

    @NonNull
    public String getDetailsUrl() {
        return (String) this.arguments.get("detailsUrl");
    }

    public boolean getIsVideo() {
        return ((Boolean) this.arguments.get("isVideo")).booleanValue();
    }

    public int getVodAssetId() {
        return ((Integer) this.arguments.get("vodAssetId")).intValue();
    }

    public boolean getIsDeepLink() {
        return ((Boolean) this.arguments.get("isDeepLink")).booleanValue();
    }

    @NonNull
    public Bundle toBundle() {
        // Every key is written even if the map lacks it, so passing this bundle to fromBundle
        // yields the same four values.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("detailsUrl")) {
            __result.putString("detailsUrl", (String) this.arguments.get("detailsUrl"));
        } else {
            __result.putString("detailsUrl", "");
        }
        if (this.arguments.containsKey("isVideo")) {
            __result.putBoolean("isVideo", ((Boolean) this.arguments.get("isVideo")).booleanValue());
        } else {
            __result.putBoolean("isVideo", false);
        }
        if (this.arguments.containsKey("vodAssetId")) {
            __result.putInt("vodAssetId", ((Integer) this.arguments.get("vodAssetId")).intValue());
        } else {
            __result.putInt("vodAssetId", 0);
        }
        if (this.arguments.containsKey("isDeepLink")) {
            __result.putBoolean("isDeepLink", ((Boolean) this.arguments.get("isDeepLink")).booleanValue());
        } else {
            __result.putBoolean("isDeepLink", false);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle for a SavedStateHandle, with the same defaults, so fromSavedStateHandle
        // reads back the same four values.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("detailsUrl")) {
            __result.set("detailsUrl", (String) this.arguments.get("detailsUrl"));
        } else {
            __result.set("detailsUrl", "");
        }
        if (this.arguments.containsKey("isVideo")) {
            Boolean isVideo = (Boolean) this.arguments.get("isVideo");
            __result.set("isVideo", Boolean.valueOf(isVideo.booleanValue()));
        } else {
            __result.set("isVideo", false);
        }
        if (this.arguments.containsKey("vodAssetId")) {
            Integer vodAssetId = (Integer) this.arguments.get("vodAssetId");
            __result.set("vodAssetId", Integer.valueOf(vodAssetId.intValue()));
        } else {
            __result.set("vodAssetId", 0);
        }
        if (this.arguments.containsKey("isDeepLink")) {
            Boolean isDeepLink = (Boolean) this.arguments.get("isDeepLink");
            __result.set("isDeepLink", Boolean.valueOf(isDeepLink.booleanValue()));
        } else {
            __result.set("isDeepLink", false);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoDetailsFragmentArgs that = (VideoDetailsFragmentArgs) object;
        // For each key, both objects must agree on whether the key is in the map before their
        // values are compared.
        if (this.arguments.containsKey("detailsUrl") != that.arguments.containsKey("detailsUrl")) {
            return false;
        }
        if (getDetailsUrl() != null) {
            if (!getDetailsUrl().equals(that.getDetailsUrl())) {
                return false;
            }
        } else if (that.getDetailsUrl() != null) {
            return false;
        }
        // The checks run left to right and stop at the first mismatch: the presence test for each
        // key comes before its value test.
        if (this.arguments.containsKey("isVideo") != that.arguments.containsKey("isVideo") || getIsVideo() != that.getIsVideo() || this.arguments.containsKey("vodAssetId") != that.arguments.containsKey("vodAssetId") || getVodAssetId() != that.getVodAssetId() || this.arguments.containsKey("isDeepLink") != that.arguments.containsKey("isDeepLink")) {
            return false;
        }
        if (getIsDeepLink() != that.getIsDeepLink()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the four values with multiplier 31; for detailsUrl "a" (hash 97), isVideo false,
        // vodAssetId 5 and isDeepLink true, it computes ((97+31)*31+0) = 3968, then 3968*31+5 =
        // 123013, then 123013*31+1 = 3813404. Objects that equals accepts have the same four
        // values and so the same hash.
        return (((((getDetailsUrl() != null ? getDetailsUrl().hashCode() : 0) + 31) * 31 + (getIsVideo() ? 1 : 0)) * 31) + getVodAssetId()) * 31 + (getIsDeepLink() ? 1 : 0);
    }

    /**
     * Returns the instance's own map rather than a copy; Builder(original) copies from it with
     * putAll.
     */
    public static HashMap getArguments(VideoDetailsFragmentArgs videoDetailsFragmentArgs) {
        return videoDetailsFragmentArgs.arguments;
    }

    @Override
    public String toString() {
        return "VideoDetailsFragmentArgs{detailsUrl=" + getDetailsUrl() + ", isVideo=" + getIsVideo() + ", vodAssetId=" + getVodAssetId() + ", isDeepLink=" + getIsDeepLink() + "}";
    }

    /**
     * Collects argument values in its own map so a caller can set them one at a time before
     * build().
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * The copy keeps set calls on this Builder from changing the instance it was made from.
         */
        public Builder(@NonNull VideoDetailsFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(VideoDetailsFragmentArgs.getArguments(original));
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        @NonNull
        public VideoDetailsFragmentArgs build() {
            // build() hands over the map, which the constructor copies, so the Builder can keep
            // changing values without affecting instances already built.
            return new VideoDetailsFragmentArgs(this.arguments);
        }

        @NonNull
        public Builder setDetailsUrl(@NonNull String detailsUrl) {
            // The @NonNull annotation is not enforced at run time, so this explicit check is what
            // rejects a null URL.
            if (detailsUrl == null) {
                throw new IllegalArgumentException("Argument \"detailsUrl\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("detailsUrl", detailsUrl);
            return this;
        }

        @NonNull
        public Builder setIsVideo(boolean isVideo) {
            this.arguments.put("isVideo", Boolean.valueOf(isVideo));
            return this;
        }

        @NonNull
        public Builder setVodAssetId(int vodAssetId) {
            this.arguments.put("vodAssetId", Integer.valueOf(vodAssetId));
            return this;
        }

        @NonNull
        public Builder setIsDeepLink(boolean isDeepLink) {
            this.arguments.put("isDeepLink", Boolean.valueOf(isDeepLink));
            return this;
        }

        @NonNull
        public String getDetailsUrl() {
            // Builder getters read the Builder's own map, so they show values set since it was
            // created or copied.
            return (String) this.arguments.get("detailsUrl");
        }

        public boolean getIsVideo() {
            return ((Boolean) this.arguments.get("isVideo")).booleanValue();
        }

        public int getVodAssetId() {
            return ((Integer) this.arguments.get("vodAssetId")).intValue();
        }

        public boolean getIsDeepLink() {
            return ((Boolean) this.arguments.get("isDeepLink")).booleanValue();
        }
    }
}
