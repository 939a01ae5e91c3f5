/*
 * Describes a titled, typed list of Element entries mapped from JSON. The properties are var, so
 * changing one after storing the schema in a hash-based collection changes its hash and can strand
 * it there.
 */
package lanmevia.mb32.model

import com.google.gson.annotations.SerializedName

data class UserSettingsSchema(
        @SerializedName("elements")
        var elements: List<Element> = emptyList(),
        @SerializedName("title")
        var title: String = "",
        @SerializedName("type")
        var type: String = ""
) {
        override fun hashCode(): Int {
                var result = elements.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + type.hashCode()
                return result
        }

        override fun toString(): String {
                return "UserSettingsSchema(elements=$elements, title=$title, type=$type)"
        }

        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserSettingsSchema) return false

                // List equality compares entries element by element and in order, relying on
                // Element's own equals.
                if (elements != other.elements) return false
                if (title != other.title) return false
                if (type != other.type) return false

                return true
        }
}
