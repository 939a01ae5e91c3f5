/*
 * Holds dialog settings that Gson reads from JSON, with each @SerializedName key spelled exactly
 * like its read-only property.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor for Gson to call,
 * and missing keys keep values such as closeDelay 3, onDay 7 and enable false.
 */
data class ForceEmsDialog(
    @SerializedName("closeDelay")
    val closeDelay: Int = 3,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("editTextHint")
    val editTextHint: String = "",
    @SerializedName("editTextTitle")
    val editTextTitle: String = "",
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("shouldClose")
    val shouldClose: Boolean = true,
    @SerializedName("notification")
    val notification: Notification = Notification(),
    @SerializedName("okButtonText")
    val okButtonText: String = "",
    @SerializedName("onDay")
    val onDay: Int = 7,
    @SerializedName("sessionsInterval")
    val sessionsInterval: Int = 0,
    @SerializedName("subContent")
    val subContent: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = "",
    @SerializedName("isShouldImage")
    val isShouldImage: Boolean = true
)
