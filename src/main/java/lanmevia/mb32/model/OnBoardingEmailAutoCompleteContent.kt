/*
 * Gson-mapped onboarding email autocomplete settings; immutable, defaulting to disabled, an empty
 * list and type GRID.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class OnBoardingEmailAutoCompleteContent (
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("emailList")
    val emailList: List<String> = listOf(),
    @SerializedName("type")
    val type: String = "GRID"
    )
