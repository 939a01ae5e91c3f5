/*
 * Carries page, skip count and user id arguments mapped from JSON. Every parameter has a default,
 * so a no-argument constructor exists, and equality compares all three fields.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class UserProfileArgsModel(
        @SerializedName("page")
        val page: String = "",
        @SerializedName("skip")
        val skip: Int = 0,
        @SerializedName("userId")
        val userId: String = ""
) {
        override fun toString(): String {
                return "UserProfileArgsModel(page=$page, skip=$skip, userId=$userId)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserProfileArgsModel) return false

                if (page != other.page) return false
                if (skip != other.skip) return false
                if (userId != other.userId) return false

                return true
        }

        /**
         * Combines page, skip and userId in that order; page "a", skip 2 and userId "b" give 97,
         * then 3009, then 93377.
         */
        override fun hashCode(): Int {
                var result = page.hashCode()
                result = 31 * result + skip
                result = 31 * result + userId.hashCode()
                return result
        }
}
