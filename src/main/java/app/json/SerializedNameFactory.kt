/*
 * Gson factory that wraps the normal reflective adapter for any class with at least one
 * OptionalField-annotated field. create splits the JSON names of the class's declared fields into
 * optional and required. On write, the delegate builds a tree, nulls under required names are
 * stripped, and the tree is written with null serialization forced on so optional nulls survive.
 * Reading goes straight to the delegate.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field

/**
 * For types with [OptionalField] fields: writes `null` for optional fields and drops `null` for the others.
 */
class SerializedNameFactory : TypeAdapterFactory {

    /**
     * Uses the SerializedName value when present, so the names match the keys in the delegate's
     * JSON tree.
     */
    private fun getSerializedName(field: Field): String {
        val name: String?
        name = field.declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()?.value
        return name ?: field.name // Default to reflected field name if `SerializedName` annotation is missing
    }

    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only fields declared on the raw class itself are inspected; inherited fields are neither
        // optional nor required.
        val reflectedFields = type.rawType.declaredFields
        val optionalSerializedNames = reflectedFields.filter {
            it.declaredAnnotations.filterIsInstance<OptionalField>().isNotEmpty()
        }.map(this::getSerializedName).toSet()
        val requiredSerializedNames = reflectedFields.map(this::getSerializedName) - optionalSerializedNames

        // Returning null tells Gson this factory does not handle the type, so classes without
        // optional fields fall through to the next adapter.
        return if (optionalSerializedNames.isEmpty()) null
        else OptionalFieldAdapter(gson, this, type, requiredSerializedNames)
    }

    class OptionalFieldAdapter<T>(gson: Gson, factory: TypeAdapterFactory, type: TypeToken<T>, private val requiredNames: List<String>) : TypeAdapter<T>() {

        /**
         * getDelegateAdapter skips this factory, giving the adapter Gson would otherwise use and
         * avoiding recursion into OptionalFieldAdapter.
         */
        private val delegateAdapter = gson.getDelegateAdapter(factory, type)
        private val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)

        override fun write(writer: JsonWriter, value: T) {
            if (value == null) {
                writer.nullValue()
                return
            }
            // The delegate's output must be a JSON object here; for values {a:null, b:null} with
            // only b optional, a is removed and b is kept as null.
            val jsonObject = delegateAdapter.toJsonTree(value).asJsonObject

            // Remove `null` properties of fields that are not marked as optional
            requiredNames
                    .filter { jsonObject[it] is JsonNull }
                    .forEach(jsonObject::remove)

            writer.run {
                val previousSerializeNulls = serializeNulls
                // Forcing serializeNulls on keeps the optional nulls that a writer set to skip
                // nulls would drop; the previous setting is restored after writing.
                serializeNulls = true
                jsonElementAdapter.write(this, jsonObject)
                serializeNulls = previousSerializeNulls
            }
        }

        override fun read(reader: JsonReader): T = delegateAdapter.read(reader)
    }
}
