/*
 * Gson model of boolean switches, strings and int style codes, each bound by @SerializedName to
 * the JSON key of the same name. The tagIconStyle, actionButtonEnabled and actionButtonStyle
 * fields are read-only; the rest can be changed after parsing.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and keys missing from the
 * JSON keep these values; tagEnable is the only flag that defaults to true.
 */
data class PointsClubSetting(
    @SerializedName("baseUrl") var baseUrl:String = "",
    @SerializedName("enabled") var enabled:Boolean = false,
    @SerializedName("enableToWeb") var enableToWeb:Boolean = false,
    @SerializedName("url") var url:String = "",
    @SerializedName("tag") var tag:String = "",
    @SerializedName("tagEnable") var tagEnable:Boolean = true,
    @SerializedName("tagAnimationEnable") var tagAnimationEnable:Boolean = false,//是否开启飞入飞出的动画
    @SerializedName("debugTraceEnabled") var debugTraceEnabled:Boolean = false, //是否开启打印
    @SerializedName("tagIconStyle") val tagIconStyle:Int = 0,
    @SerializedName("actionButtonEnabled") val actionButtonEnabled:Boolean = false,
    @SerializedName("actionButtonStyle") val actionButtonStyle:Int = 0,
    @SerializedName("actionButtonImg") var actionButtonImg:String = "",
    @SerializedName("actionButtonUrl") var actionButtonUrl:String = "")
