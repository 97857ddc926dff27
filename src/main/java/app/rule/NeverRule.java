/*
 * Rule whose result is false for every context, which it ignores.
 */
package app.rule;

import app.rule.data.RuleContext;

class NeverRule implements Rule {

    @Override
    public boolean matches(RuleContext context) {
        return false;
    }
}
