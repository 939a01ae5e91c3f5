/*
 * Pairs a topic id and name, each mapped from the JSON key of the same name. Hand-written
 * equality, hash and text over both fields replace the generated ones.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class Topic(
        @SerializedName("id")
        var id: String = "",
        @SerializedName("name")
        var name: String = ""
) {
        override fun toString(): String {
                return "Topic(id=" + id + ", name=" + name + ")"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Topic) return false
                val topic = other as Topic
                if (id != topic.id) return false
                return if (name != topic.name) false else true
        }

        /**
         * Folds id and then name with the multiplier 31, in Int arithmetic that wraps on overflow;
         * Topic(id="a", name="b") gives 31*97+98 = 3105.
         */
        override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + name.hashCode()
                return result
        }
}
