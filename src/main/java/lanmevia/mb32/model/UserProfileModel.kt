package lanmevia.mb32.model

import unnamed.JsonName

data class UserProfileModel(
        @JsonName("name")
        val name: String = "",
        @JsonName("id")
        val id: Int = 0,
        @JsonName("thumbnail")
        val thumbnail: String = "",
        @JsonName("followerCount")
        val followerCount: Int = 0,
        @JsonName("followingCount")
        val followingCount: Int = 0
) {
        override fun toString(): String {
                return "UserProfileModel(name=$name, id=$id, thumbnail=$thumbnail, followerCount=$followerCount, followingCount=$followingCount)"
        }

        /**
         * equals is still generated from all five properties, so this hash must keep covering
         * exactly those properties for equal profiles to hash alike.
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
