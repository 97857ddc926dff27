/*
 * Stateless singleton: the private constructor leaves INSTANCE as the shared instance.
 */
package cast.framework;

public final class Defaults {
   public static final Defaults INSTANCE = new Defaults();

   private Defaults() {
   }
}
