package helper;

/**
 * The registry-held source that DispatcherModule.lookupHelper looks up by class; DispatcherModule.createHelper
 * wraps it in a Helper. No screen injects either, so it carries no state.
 */
public class HelperSource {
}
