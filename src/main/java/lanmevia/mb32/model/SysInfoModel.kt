/*
 * Wraps one Sysinfo read from the JSON key sysinfo. Equality, hashing and text all delegate to
 * that single value, so two wrappers match exactly when their Sysinfo values are equal.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class SysInfoModel(
        @SerializedName("sysinfo")
        var sysinfo: Sysinfo = Sysinfo()
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SysInfoModel) return false

                if (sysinfo != other.sysinfo) return false

                return true
        }

        override fun hashCode(): Int {
                return sysinfo.hashCode()
        }

        override fun toString(): String {
                return "SysInfoModel(sysinfo=$sysinfo)"
        }
}
