/*
 * Holds the top-level document of the serialized format: a version, optional meta, image and asset
 * library, and an ordered array of operations. Equality, hashing and text form cover all five
 * fields, and the operations array is compared, hashed and printed element by element. The lookup
 * methods scan that array for the first entry of a requested type.
 */
package ly.img.android.serializer._3._0._0

import kotlin.reflect.KClass
import ly.img.android.serializer._3.type.IMGLYJsonSemVersion
import ly.img.android.serializer._3.type.Required

internal class PESDKFile {
    lateinit var version: IMGLYJsonSemVersion
    var meta: PESDKFileMeta? = null

    @Required
    var image: PESDKFileImage? = null
    var assetLibrary: PESDKFileAssetLibrary? = null

    /**
     * Both lateinit fields must be set before equals, hashCode or toString is called, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var operations: Array<PESDKFileOperation>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PESDKFile

        if (version != other.version) return false
        if (meta != other.meta) return false
        if (image != other.image) return false
        if (assetLibrary != other.assetLibrary) return false
        if (!operations.contentEquals(other.operations)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + (meta?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (assetLibrary?.hashCode() ?: 0)
        result = 31 * result + operations.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "PESDKFile(version=$version, meta=$meta, image=$image, assetLibrary=$assetLibrary, operations=${operations.contentToString()})"
    }

    /**
     * Returns the first operation in array order whose runtime class is the given class or a
     * subtype of it, skipping null entries, and returns null when nothing matches; the cast to T
     * is unchecked.
     */
    fun <T> getOperation(operationClass:Class<T>):T? {
        operations.forEach { operation->
            if(operation != null && operationClass.isAssignableFrom(operation.javaClass)){
                return operation as T
            }
        }
        return null
    }

    fun <T : Any> getOperation(operationClass:KClass<T>):T? = getOperation(operationClass.java)

}
