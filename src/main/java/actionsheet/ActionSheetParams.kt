/*
 * Holds an action-sheet request that Gson builds from JSON: a title, a reference id and a list of
 * actions. Each action has display text, an icon name, an id and a link. A link carries a URL and
 * optionally a payload made of a path and a raw JSON body. None of the classes have setters, so
 * their values come from parsing and are only read through getters.
 */
package actionsheet

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class ActionSheetParams {
    @SerializedName("title")
    private var title: String? = null
    @SerializedName("actions")
    private var actions: List<Action>? = null

    @SerializedName("referenceId")
    private var referenceId = 0

    fun getActions(): List<Action>? {
        return actions
    }

    fun getReferenceId(): Int {
        return referenceId
    }

    fun getTitle(): String? {
        return title
    }

    class Link {
        @SerializedName("url")
        private var url: String? = null

        /**
         * Read from the JSON key "json", not "payload".
         */
        @SerializedName("json")
        private var payload: Payload? = null

        fun getPayload(): Payload? {
            return payload
        }

        fun getUrl(): String? {
            return url
        }
    }

    class Payload {
        @SerializedName("path")
        private var path: String? = null

        /**
         * Kept as a JsonObject tree, so its contents are not mapped to any type here.
         */
        @SerializedName("body")
        private var body: JsonObject? = null

        fun getBody(): JsonObject? {
            return body
        }

        fun getPath(): String? {
            return path
        }
    }

    class Action {
        @SerializedName("title")
        private var title: String? = null

        @SerializedName("subtitle")
        private var subtitle: String? = null

        @SerializedName("icon")
        private var icon: String? = null

        @SerializedName("link")
        private var link: Link? = null

        @SerializedName("id")
        private var id: String? = null
        fun getIcon(): String? {
            return icon
        }

        fun getId(): String? {
            return id
        }

        fun getLink(): Link? {
            return link
        }

        fun getSubtitle(): String? {
            return subtitle
        }

        fun getTitle(): String? {
            return title
        }
    }

    companion object {
        fun parse(json: String?): ActionSheetParams {
            // Builds a new Gson instance per call. Keys missing from the JSON leave fields at
            // their null or zero defaults, and unknown keys are ignored.
            return Gson().fromJson(json, ActionSheetParams::class.java)
        }
    }
}
