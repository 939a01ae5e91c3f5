/*
 * Holds notification settings that Gson maps from JSON by the SerializedName keys.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so missing JSON keys keep these values; the var properties stay
 * mutable.
 */
data class Notification(
    @SerializedName("enable")
    var enable:Boolean= false,
    @SerializedName("title")
    var title:String = "",
    @SerializedName("content")
    var content:String = "",
    @SerializedName("delay")
    var delay:Int = 5,
    @SerializedName("intervalType")
    var intervalType:String = "session",
    @SerializedName("sessionsInterval")
    var sessionsInterval:Int = 0,
    @SerializedName("hourInterval")
    var hourInterval:Int = 5
)
