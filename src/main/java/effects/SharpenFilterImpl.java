/*
 * Makes SharpenFilter instantiable, adding nothing to its shader or setters.
 */
package effects;

public final class SharpenFilterImpl extends SharpenFilter {
}
