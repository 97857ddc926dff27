/*
 * Forwards matching to a wrapped rule; subclasses check it first and then add their own condition.
 */
package app.rule;

import app.rule.data.RuleContext;

abstract class DelegatingRule implements Rule {

    private Rule rule;

    DelegatingRule(Rule rule) {
        this.rule = rule;
    }

    @Override
    public boolean matches(RuleContext context) {
        return rule.matches(context);
    }
}
