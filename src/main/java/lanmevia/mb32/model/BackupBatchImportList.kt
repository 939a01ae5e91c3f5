package lanmevia.mb32.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * One playlist of a batch import: its name and its items.
 */
data class BackupBatchImportList(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("items")
    var items: ArrayList<BackupBatchImportItem> = ArrayList(),
    // the id the server's per-playlist result names it by (the video site's playlist id on an import)
    @SerializedName("createId")
    var createId: String? = null
)
