/*
 * Holds a user's display name, numeric id, thumbnail, and follower and following counts from JSON.
 * Only toString and hashCode are written out, so equals stays the generated comparison of all five
 * properties.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class UserProfileModel(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("id")
        val id: Int = 0,
        @SerializedName("thumbnail")
        val thumbnail: String = "",
        @SerializedName("followerCount")
        val followerCount: Int = 0,
        @SerializedName("followingCount")
        val followingCount: Int = 0
) {
        override fun toString(): String {
                return "UserProfileModel(name=$name, id=$id, thumbnail=$thumbnail, followerCount=$followerCount, followingCount=$followingCount)"
        }

        /**
         * Hashes the same five properties that the generated equals compares, so equal profiles
         * always share a hash.
         */
        override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + id
                result = 31 * result + thumbnail.hashCode()
                result = 31 * result + followerCount
                result = 31 * result + followingCount
                return result
        }
}
