package app.rule;

import app.rule.data.RuleContext;

/**
 * Some implementations keep state between calls, so call order matters.
 */
public interface Rule {

    /**
     * Does the rule match with the current state?
     *
     * @param context the state of the rule
     * @return true if the rule matches
     */
    boolean matches(RuleContext context);
}
