/*
 * Holds a face's name, optional ids, box position and size, and image dimensions.
 */
package app.face

data class FaceContentData(
    val name:String,
    val personId: Int?,
    val faceContentId: Int?,
    val x: Float,
    val y: Float,
    val height :Int,
    val width: Int,
    val imageHeight:Float,
    val imageWidth:Float
)
