/*
 * Makes SketchFilter instantiable, adding nothing to its shader or setters.
 */
package effects;

public final class SketchFilterImpl extends SketchFilter {
}
