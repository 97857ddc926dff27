package ly.img.android.pesdk.backend.operator.rox

import request.RequestInfo as BaseRequest
import request.RenderResult as OperationResult
import request.RenderRequest as Request
import request.SourceAnswer
import textures.TextureUtils

/**
 * A GL Designed [RoxOperation]
 *
 *
 * This subclass provide methods to check if there is a dependency Error happen.
 * At the end of an Op you can check if all dependency was ready or not.
 * see [RoxGlOperation.isIncomplete] and [RoxGlOperation.flagAsIncomplete]
 */
abstract class RoxGlOperation : RoxOperation() {

    var isIncomplete = false
        private set

    override fun doOperation(requested: Request, result: OperationResult) {
        // The flag is reset before each run, so only source failures from this pass mark the
        // result incomplete.
        isIncomplete = false

        val texture = doOperation(requested)

        // A null texture leaves the result without a texture, but completion is still reported.
        if (texture != null) {
            result.setTexture(texture)
        }

        result.setCompleted(!isIncomplete)
    }

    /**
     * Call this methods in the [doOperation] method to flag this result as incomplete.
     */
    fun flagAsIncomplete() {
        isIncomplete = true
    }

    protected abstract fun doOperation(requested: Request): TextureUtils?

    override fun requestSourceAnswer(requestI: BaseRequest): SourceAnswer {
        val answer = super.requestSourceAnswer(requestI)

        // Any invalid source answer marks the whole operation incomplete without interrupting it.
        if (!answer.isValid()) {
            isIncomplete = true
        }

        return answer
    }

    override fun setup() {
        // The Boolean from glSetup is ignored, so returning false does not stop the operation.
        glSetup()
    }

    /**
     * Setups OpenGl Stuff
     */
    protected open fun glSetup(): Boolean {
        // Just override this function if you desire

        return true
    }

    public override fun requestSourceAsTextureOrNull(requestI: BaseRequest): TextureUtils? {
        return super.requestSourceAsTextureOrNull(requestI)
    }

    override fun toString(): String {
        return "RoxGlOperation{" +
                "id=" + javaClass.name +
                '}'.toString()
    }
}
