package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Demo period: while enabled, a user may try the app for demoTime hours; afterwards the
 * onboarding shows onBoardingContent.
 */
data class DemoContent(
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("demoTime")
    val demoTime: Int = 0,
    @SerializedName("onBoardingContent")
    val onBoardingContent: OnBoardingLogin = OnBoardingLogin()
)
