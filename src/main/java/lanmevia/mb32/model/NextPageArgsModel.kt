/*
 * Gson-mapped page, skip and userId values; every field has a default, so a no-argument instance
 * works.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class NextPageArgsModel(
    @SerializedName("page")
    val page: String = "",
    @SerializedName("skip")
    val skip: Int = 0,
    @SerializedName("userId")
    val userId: String = ""
)
