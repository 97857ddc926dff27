/*
 * Matches when the current value is at or below the context's maximum.
 */
package app.rule;

import app.rule.data.RuleContext;

class NotAboveMaxRule implements Rule {

    @Override
    public boolean matches(RuleContext context) {
        return context.getCurrent() <= context.getMax();
    }
}
