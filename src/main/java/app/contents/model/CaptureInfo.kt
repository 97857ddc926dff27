/*
 * Copies an image's dimensions and exposure data from a Content and adds a megapixel figure.
 */
package app.contents.model

import com.elmera.commons.database.model.Content

class CaptureInfo(content: Content, val name: String?) {

    val height: Int = content.height

    val width: Int = content.width

    val iso: Int? = content.iso

    val aperture: Double? = content.aperture

    val exposureTime: Double? = content.exposureTime

    val focalLength: Double? = content.focalLength

    /**
     * Rounds up to one decimal: 4032 x 3024 = 12,192,768 pixels, so 121.93 becomes 122 and the
     * result is 12.2.
     */
    val megapixels = Math.ceil(height * width / 1_000_000.0 * 10.0) / 10

}
