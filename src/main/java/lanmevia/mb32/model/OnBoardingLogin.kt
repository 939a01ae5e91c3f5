/*
 * Describes the onboarding login screen as read from JSON by Gson, nesting a Notification and an
 * OnBoardingLoginUISetting whose own defaults fill in when those keys are absent or partial.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Only canShowSkip is var, so it alone can change after parsing and every other field is
 * read-only; the UISetting property keeps its capitalized JSON key.
 */
data class OnBoardingLogin(
    @SerializedName("buttonText")
    val buttonText: String = "",
    @SerializedName("canShowSkip")
    var canShowSkip: Boolean = false,
    @SerializedName("content")
    val content: String = "",
    @SerializedName("continueDelay")
    val continueDelay: Int = 2,
    @SerializedName("editTextHint")
    val editTextHint: String = "",
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("notification")
    val notification: Notification = Notification(),
    @SerializedName("showSkipDelay")
    val showSkipDelay: Int = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("titleSize")
    val titleSize: Int = 25,
    @SerializedName("UISetting")
    val UISetting: OnBoardingLoginUISetting = OnBoardingLoginUISetting(),
    @SerializedName("accountPickerEnable")
    val accountPickerEnable: Boolean  = false,
    @SerializedName("autoShowAccountPicker")
    val autoShowAccountPicker: Boolean = false,
    @SerializedName("intentToOnboarding")
    val intentToOnboarding: Boolean = false,
    @SerializedName("intervalTime")
    val intervalTime: Int = 0,
)
