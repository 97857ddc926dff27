/*
 * Lets an Action be deserialized from either a bare JSON string or a full JSON object.
 */
package app.json

import com.elmera.commons.model.events.Action
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class ActionJsonAdapter : JsonDeserializer<Action> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Action =
            if (json is JsonPrimitive) {
                Action(json.asString, null)
            } else {
                Gson().fromJson(json, Action::class.java)
            }
}
