/*
 * Describes one colour theme as a Room row in the table ThemeNew, with Gson JSON names on its
 * fields, and turns that row into a ThemeDto for the rest of the app. Logo, preview and colour
 * values are stored as plain strings and are converted to resource values only when toThemeDto
 * runs.
 */
package com.lanvalio.data.room_database.entities

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.lanvalio.data.models.ThemeDto
import com.lanvalio.internal.toColorResource
import com.lanvalio.internal.toDrawableResource

@Entity(tableName = "ThemeNew")
data class ThemeEntity(
    @PrimaryKey(autoGenerate = false)
    var theme_id: Int = 0,
    @SerializedName("theme_name")
    var theme_name: String = "",
    @SerializedName("theme_logo")
    var theme_logo: String = "",
    @SerializedName("theme_preview")
    var theme_preview: String = "",
    @SerializedName("gradient_start")
    var gradient_start: String = "",
    @SerializedName("gradient_center")
    var gradient_center: String = "",
    @SerializedName("gradient_end")
    var gradient_end: String = "",
    @SerializedName("selected_item_color")
    var selected_item_color: String = "",
    @SerializedName("button_text_color")
    var button_text_color: String = "",
    @SerializedName("selected_indicator_page")
    var selected_indicator_page: String = "",
    @SerializedName("section_separator_color")
    var section_separator_color: String = "",
    @SerializedName("is_default")
    var is_default: Boolean = false,
    @SerializedName("selected")
    var selected: Boolean = false,
    @SerializedName("deleted")
    var deleted: Boolean = false
) {
    // Room must use the full constructor, so the empty one is hidden from it
    @Ignore
    constructor() : this(0, "", "", "", "", "", "", "", "", "", "", false, false, false)

    /**
     * Builds a ThemeDto by passing each logo and preview string through toDrawableResource and
     * each colour string through toColorResource; deleted is not carried over.
     */
    fun toThemeDto(): ThemeDto {
        // Arguments are positional, with logo and preview before the name, so this order must
        // match the ThemeDto constructor or values land in the wrong fields.
        return ThemeDto(
            theme_id,
            theme_logo.toDrawableResource(),
            theme_preview.toDrawableResource(),
            theme_name,
            gradient_start.toColorResource(),
            gradient_center.toColorResource(),
            gradient_end.toColorResource(),
            selected_item_color.toColorResource(),
            button_text_color.toColorResource(),
            selected_indicator_page.toColorResource(),
            section_separator_color.toColorResource(),
            is_default,
            selected
        )
    }
}
