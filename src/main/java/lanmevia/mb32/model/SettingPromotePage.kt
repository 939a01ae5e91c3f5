package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Texts of the settings-page promotion, one set for signed-in users (isLogin) and one for the
 * others (notLogin). Every parameter has a default, so Gson gets a no-arg constructor.
 */
data class SettingPromotePage(
    @SerializedName("isLogin")
    val isLogin: Content = Content(),
    @SerializedName("notLogin")
    val notLogin: Content = Content()
) {
    data class Content(
        @SerializedName("title")
        val title: String = "",
        @SerializedName("content")
        val content: String = "",
        @SerializedName("hint")
        val hint: String = "",
        @SerializedName("note")
        val note: String = "",
        @SerializedName("image")
        val image: String = "",
        @SerializedName("lists")
        val lists: ArrayList<String> = ArrayList()
    )
}
