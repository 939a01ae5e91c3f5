/*
 * Holds an id, a type string, an integer vectorType and a title with no @SerializedName
 * annotations, so any Gson mapping uses the property names as written. Equality and hashing cover
 * all four fields in the same order.
 */
package lanmevia.mb32.model

data class Vector(
        var id: String = "",
        var type: String = "",
        var vectorType: Int = 0,
        var title: String = ""
) {
        /**
         * Every field is mutable, so changing any of the four after the object is used as a map
         * key changes this result.
         */
        override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + type.hashCode()
                result = 31 * result + vectorType
                result = 31 * result + title.hashCode()
                return result
        }

        override fun toString(): String {
                return "Vector(id=$id, type=$type, vectorType=$vectorType, title=$title)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Vector) return false

                if (id != other.id) return false
                if (type != other.type) return false
                if (vectorType != other.vectorType) return false
                if (title != other.title) return false

                return true
        }
}
