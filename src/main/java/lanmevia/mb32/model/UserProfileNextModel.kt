/*
 * Pairs an api string with a nested UserProfileArgsModel, so equality, hashing and text each
 * delegate to that nested type for the args part.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class UserProfileNextModel(
        @SerializedName("api")
        val api: String = "",
        @SerializedName("args")
        val args: UserProfileArgsModel = UserProfileArgsModel()
) {
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserProfileNextModel) return false

                if (api != other.api) return false
                if (args != other.args) return false

                return true
        }

        /**
         * For example, api "a" with args hashing to 93377 gives 31*97+93377 = 96384.
         */
        override fun hashCode(): Int {
                var result = api.hashCode()
                result = 31 * result + args.hashCode()
                return result
        }

        override fun toString(): String {
                return "UserProfileNextModel(api=$api, args=$args)"
        }
}
