/*
 * Gson model pairing a list of Item entries with a type string, both defaulting to empty.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Items(
        @SerializedName ("items") val items : ArrayList<Item> = arrayListOf(),
        @SerializedName ("type") val type : String = "")
