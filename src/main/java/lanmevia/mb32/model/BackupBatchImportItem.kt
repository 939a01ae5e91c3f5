package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * One item of an imported playlist, named by its id in the source app.
 */
data class BackupBatchImportItem(
    @SerializedName("foreignId")
    var foreignId: String = ""
)
