/*
 * Holds onboarding and login display flags that Gson fills from JSON, each field bound to its
 * annotated key.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key leaves its flag false and backgroundImg an empty
 * string.
 */
data class OnBoardingLoginUISetting(
    @SerializedName("changeAlreadyAccountPosition")
    val changeAlreadyAccountPosition: Boolean = false,
    @SerializedName("changeOnbaordingVerifyUi")
    var changeOnbaordingVerifyUi: Boolean = false,
    @SerializedName("changeAccountPickerType")
    var changeAccountPickerType: Boolean = false,
    @SerializedName("showAlreadyHaveAccountWhenDialog")
    val showAlreadyHaveAccountWhenDialog: Boolean = false,
    @SerializedName("shouldShowLogo")
    val shouldShowLogo: Boolean = false,
    @SerializedName("backgroundImg")
    val backgroundImg: String = "",
    @SerializedName("shouldShowAlert")
    val shouldShowAlert: Boolean = false
)
