package app.rule;

import app.rule.data.RuleContext;

/**
 * Rule starts matching once the recent value is no longer below the previous one and keeps matching from then on.
 */
class LatchedRule implements Rule {

    /**
     * Once true it stays true for the life of this instance.
     */
    private boolean lastResult;

    @Override
    public boolean matches(RuleContext context) {

        boolean result = (lastResult || !(context.getRecent() < context.getPrevious()));
        lastResult = result;
        return result;
    }
}
