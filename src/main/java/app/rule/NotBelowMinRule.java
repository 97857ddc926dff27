/*
 * Matches when the low value is at or below the context's floor.
 */
package app.rule;

import app.rule.data.RuleContext;

class NotBelowMinRule implements Rule {

    @Override
    public boolean matches(RuleContext context) {
        return context.getLow() <= context.getFloor();
    }
}
