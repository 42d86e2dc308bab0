/*
 * Holds the navigation arguments of a content list screen in one map keyed by argument name, and
 * converts them to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle
 * read each of the six keys, fill -1 for a missing integer id and "" for a missing string, and
 * throw IllegalArgumentException when tag is missing or any string is null. toBundle and
 * toSavedStateHandle write the map back with the same defaults. The nested Builder starts from a
 * tag or from an existing instance, edits its own map and hands it to the private constructor,
 * which copies it, so a built instance does not change when the builder is reused.
 */
package com.lanvalio.ui.content_list;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContentFragmentArgs implements NavArgs {
  /**
   * Values are boxed Integer for carouselId and categoryId and String for the other keys; the
   * getters cast on that assumption, so putting another type under a key makes the matching getter
   * throw ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two factory methods, which put every key themselves before returning or
   * throw.
   */
  private ContentFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ContentFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later Builder setter calls do not reach
    // an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ContentFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ContentFragmentArgs __result = new ContentFragmentArgs();
    // Gives the bundle this class's loader before the reads below, so unparcelling its contents
    // uses the app's classes.
    bundle.setClassLoader(ContentFragmentArgs.class.getClassLoader());
    // An absent key yields the -1 default; a present key is read with getInt, which returns 0 if
    // the stored value is not an int.
    if (bundle.containsKey("carouselId")) {
      int carouselId;
      carouselId = bundle.getInt("carouselId");
      __result.arguments.put("carouselId", carouselId);
    } else {
      __result.arguments.put("carouselId", (int) -1);
    }
    if (bundle.containsKey("carouselUrl")) {
      String carouselUrl;
      carouselUrl = bundle.getString("carouselUrl");
      // A key that is present with a null value is rejected rather than replaced by the ""
      // default; only an absent key gets the default.
      if (carouselUrl == null) {
        throw new IllegalArgumentException("Argument \"carouselUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("carouselUrl", carouselUrl);
    } else {
      __result.arguments.put("carouselUrl", "");
    }
    if (bundle.containsKey("carouselTitle")) {
      String carouselTitle;
      carouselTitle = bundle.getString("carouselTitle");
      if (carouselTitle == null) {
        throw new IllegalArgumentException("Argument \"carouselTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("carouselTitle", carouselTitle);
    } else {
      __result.arguments.put("carouselTitle", "");
    }
    if (bundle.containsKey("contentSize")) {
      String contentSize;
      contentSize = bundle.getString("contentSize");
      if (contentSize == null) {
        throw new IllegalArgumentException("Argument \"contentSize\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentSize", contentSize);
    } else {
      __result.arguments.put("contentSize", "");
    }
    // tag has no default: an absent key throws, so every instance built here holds a tag.
    if (bundle.containsKey("tag")) {
      String tag;
      tag = bundle.getString("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("categoryId")) {
      int categoryId;
      categoryId = bundle.getInt("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      __result.arguments.put("categoryId", (int) -1);
    }
    // Example: a bundle holding only tag "news" yields carouselId -1, categoryId -1, and "" for
    // carouselUrl, carouselTitle and contentSize.
    return __result;
  }

  /**
   * Mirrors fromBundle key by key, with the same defaults and the same exceptions, reading from a
   * SavedStateHandle instead.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static ContentFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ContentFragmentArgs __result = new ContentFragmentArgs();
    if (savedStateHandle.contains("carouselId")) {
      int carouselId;
      // get returns the stored object, which is unboxed into an int here, so the handle must hold
      // a non-null Integer under this key.
      carouselId = savedStateHandle.get("carouselId");
      __result.arguments.put("carouselId", carouselId);
    } else {
      __result.arguments.put("carouselId", (int) -1);
    }
    if (savedStateHandle.contains("carouselUrl")) {
      String carouselUrl;
      carouselUrl = savedStateHandle.get("carouselUrl");
      if (carouselUrl == null) {
        throw new IllegalArgumentException("Argument \"carouselUrl\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("carouselUrl", carouselUrl);
    } else {
      __result.arguments.put("carouselUrl", "");
    }
    if (savedStateHandle.contains("carouselTitle")) {
      String carouselTitle;
      carouselTitle = savedStateHandle.get("carouselTitle");
      if (carouselTitle == null) {
        throw new IllegalArgumentException("Argument \"carouselTitle\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("carouselTitle", carouselTitle);
    } else {
      __result.arguments.put("carouselTitle", "");
    }
    if (savedStateHandle.contains("contentSize")) {
      String contentSize;
      contentSize = savedStateHandle.get("contentSize");
      if (contentSize == null) {
        throw new IllegalArgumentException("Argument \"contentSize\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("contentSize", contentSize);
    } else {
      __result.arguments.put("contentSize", "");
    }
    if (savedStateHandle.contains("tag")) {
      String tag;
      tag = savedStateHandle.get("tag");
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("tag", tag);
    } else {
      throw new IllegalArgumentException("Required argument \"tag\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("categoryId")) {
      int categoryId;
      categoryId = savedStateHandle.get("categoryId");
      __result.arguments.put("categoryId", categoryId);
    } else {
      __result.arguments.put("categoryId", (int) -1);
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer; every instance from the factories holds this key, but one built
   * from Builder(String) holds it only if setCarouselId was called.
   */
  public int getCarouselId() {
    return (int) arguments.get("carouselId");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getCarouselUrl() {
    return (String) arguments.get("carouselUrl");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getCarouselTitle() {
    return (String) arguments.get("carouselTitle");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getContentSize() {
    return (String) arguments.get("contentSize");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String getTag() {
    return (String) arguments.get("tag");
  }

  public int getCategoryId() {
    return (int) arguments.get("categoryId");
  }

  /**
   * Writes every key, using -1 and "" for keys the map lacks, so fromBundle on the result gives
   * back the same getter values.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("carouselId")) {
      int carouselId = (int) arguments.get("carouselId");
      __result.putInt("carouselId", carouselId);
    } else {
      __result.putInt("carouselId", (int) -1);
    }
    if (arguments.containsKey("carouselUrl")) {
      String carouselUrl = (String) arguments.get("carouselUrl");
      __result.putString("carouselUrl", carouselUrl);
    } else {
      __result.putString("carouselUrl", "");
    }
    if (arguments.containsKey("carouselTitle")) {
      String carouselTitle = (String) arguments.get("carouselTitle");
      __result.putString("carouselTitle", carouselTitle);
    } else {
      __result.putString("carouselTitle", "");
    }
    if (arguments.containsKey("contentSize")) {
      String contentSize = (String) arguments.get("contentSize");
      __result.putString("contentSize", contentSize);
    } else {
      __result.putString("contentSize", "");
    }
    // tag has no default here; every instance reaches this point with a tag, since both factories
    // and both Builder constructors require one.
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.putString("tag", tag);
    }
    if (arguments.containsKey("categoryId")) {
      int categoryId = (int) arguments.get("categoryId");
      __result.putInt("categoryId", categoryId);
    } else {
      __result.putInt("categoryId", (int) -1);
    }
    return __result;
  }

  /**
   * Same key-by-key output and defaults as toBundle, written into a new SavedStateHandle.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("carouselId")) {
      int carouselId = (int) arguments.get("carouselId");
      __result.set("carouselId", carouselId);
    } else {
      __result.set("carouselId", (int) -1);
    }
    if (arguments.containsKey("carouselUrl")) {
      String carouselUrl = (String) arguments.get("carouselUrl");
      __result.set("carouselUrl", carouselUrl);
    } else {
      __result.set("carouselUrl", "");
    }
    if (arguments.containsKey("carouselTitle")) {
      String carouselTitle = (String) arguments.get("carouselTitle");
      __result.set("carouselTitle", carouselTitle);
    } else {
      __result.set("carouselTitle", "");
    }
    if (arguments.containsKey("contentSize")) {
      String contentSize = (String) arguments.get("contentSize");
      __result.set("contentSize", contentSize);
    } else {
      __result.set("contentSize", "");
    }
    if (arguments.containsKey("tag")) {
      String tag = (String) arguments.get("tag");
      __result.set("tag", tag);
    }
    if (arguments.containsKey("categoryId")) {
      int categoryId = (int) arguments.get("categoryId");
      __result.set("categoryId", categoryId);
    } else {
      __result.set("categoryId", (int) -1);
    }
    return __result;
  }

  /**
   * Equal only when, for each of the six keys, both instances hold it or both lack it and the
   * getter values match; ints compare with != and strings with equals.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ContentFragmentArgs that = (ContentFragmentArgs) object;
    if (arguments.containsKey("carouselId") != that.arguments.containsKey("carouselId")) {
      return false;
    }
    if (getCarouselId() != that.getCarouselId()) {
      return false;
    }
    if (arguments.containsKey("carouselUrl") != that.arguments.containsKey("carouselUrl")) {
      return false;
    }
    if (getCarouselUrl() != null ? !getCarouselUrl().equals(that.getCarouselUrl()) : that.getCarouselUrl() != null) {
      return false;
    }
    if (arguments.containsKey("carouselTitle") != that.arguments.containsKey("carouselTitle")) {
      return false;
    }
    if (getCarouselTitle() != null ? !getCarouselTitle().equals(that.getCarouselTitle()) : that.getCarouselTitle() != null) {
      return false;
    }
    if (arguments.containsKey("contentSize") != that.arguments.containsKey("contentSize")) {
      return false;
    }
    if (getContentSize() != null ? !getContentSize().equals(that.getContentSize()) : that.getContentSize() != null) {
      return false;
    }
    if (arguments.containsKey("tag") != that.arguments.containsKey("tag")) {
      return false;
    }
    if (getTag() != null ? !getTag().equals(that.getTag()) : that.getTag() != null) {
      return false;
    }
    if (arguments.containsKey("categoryId") != that.arguments.containsKey("categoryId")) {
      return false;
    }
    if (getCategoryId() != that.getCategoryId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the six getter values in a fixed order with the multiplier 31; for example, a
    // carouselId of -1 gives 31 * 1 + (-1) = 30 after the first step, and a null string adds 0.
    int result = 1;
    result = 31 * result + getCarouselId();
    result = 31 * result + (getCarouselUrl() != null ? getCarouselUrl().hashCode() : 0);
    result = 31 * result + (getCarouselTitle() != null ? getCarouselTitle().hashCode() : 0);
    result = 31 * result + (getContentSize() != null ? getContentSize().hashCode() : 0);
    result = 31 * result + (getTag() != null ? getTag().hashCode() : 0);
    result = 31 * result + getCategoryId();
    return result;
  }

  @Override
  public String toString() {
    return "ContentFragmentArgs{"
        + "carouselId=" + getCarouselId()
        + ", carouselUrl=" + getCarouselUrl()
        + ", carouselTitle=" + getCarouselTitle()
        + ", contentSize=" + getContentSize()
        + ", tag=" + getTag()
        + ", categoryId=" + getCategoryId()
        + "}";
  }

  /**
   * Accumulates argument values in its own map; build passes that map to the private constructor,
   * which copies it, so one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ContentFragmentArgs original) {
      // Copies the original's entries, so setters called here never alter the original instance.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with only tag set; the other keys stay absent until a setter puts them.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
    }

    @NonNull
    public ContentFragmentArgs build() {
      ContentFragmentArgs result = new ContentFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCarouselId(int carouselId) {
      // Overwrites any earlier value; each setter returns this, so calls can be chained before
      // build.
      this.arguments.put("carouselId", carouselId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCarouselUrl(@NonNull String carouselUrl) {
      // Null is rejected here, as in fromBundle, so a built instance never holds a null string.
      if (carouselUrl == null) {
        throw new IllegalArgumentException("Argument \"carouselUrl\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carouselUrl", carouselUrl);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCarouselTitle(@NonNull String carouselTitle) {
      if (carouselTitle == null) {
        throw new IllegalArgumentException("Argument \"carouselTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("carouselTitle", carouselTitle);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setContentSize(@NonNull String contentSize) {
      if (contentSize == null) {
        throw new IllegalArgumentException("Argument \"contentSize\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("contentSize", contentSize);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setTag(@NonNull String tag) {
      if (tag == null) {
        throw new IllegalArgumentException("Argument \"tag\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tag", tag);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setCategoryId(int categoryId) {
      this.arguments.put("categoryId", categoryId);
      return this;
    }

    /**
     * Unboxes the stored value, so this key must have been put, either by setCarouselId or by
     * copying an instance that holds it.
     */
    public int getCarouselId() {
      return (int) arguments.get("carouselId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCarouselUrl() {
      return (String) arguments.get("carouselUrl");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCarouselTitle() {
      return (String) arguments.get("carouselTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getContentSize() {
      return (String) arguments.get("contentSize");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTag() {
      return (String) arguments.get("tag");
    }

    @SuppressWarnings("unchecked")
    public int getCategoryId() {
      return (int) arguments.get("categoryId");
    }
  }
}
