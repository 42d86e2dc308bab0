package com.lanvalio.internal

/**
 * Row view types of the profile lists: value is the RecyclerView view type.
 */
enum class AssetItemType(val value: Int) {
    /**
     * The two values must differ, since each is used as a view type.
     */
    EDITABLE(1),
    NOT_EDITABLE(0)
}
