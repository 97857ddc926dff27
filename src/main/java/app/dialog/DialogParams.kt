/*
 * Reads a dialog description from JSON with Gson into a message, a reference id and a list of
 * buttons; each button may carry a link holding a url and a JSON payload made of a path and a
 * body.
 */
package app.dialog

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Parameters for a dialog, parsed from JSON
 */
class DialogParams {

    @SerializedName("message")
    val message: String? = null

    @SerializedName("buttons")
    val buttons: List<DialogButton>? = null

    @SerializedName("referenceId")
    val referenceId: Int = 0

    class DialogButton {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("label")
        val label: String? = null

        @SerializedName("link")
        val link: ButtonLink? = null
    }

    class ButtonLink {

        @SerializedName("url")
        val url: String? = null

        @SerializedName("json")
        val json: JsonPayload? = null

    }

    class JsonPayload {
        @SerializedName("path")
        val path: String? = null

        @SerializedName("body")
        val body: com.google.gson.JsonObject? = null

        }


    companion object {
        /**
         * Fields absent from the JSON keep the defaults declared above, such as referenceId
         * staying 0.
         */
        fun parse(json: String?): DialogParams = Gson()
            .fromJson(json, DialogParams::class.java)
    }

}
