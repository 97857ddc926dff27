/*
 * Matches when the context's high value is at or above its baseline.
 */
package app.rule;

import app.rule.data.RuleContext;

class AtLeastMinRule implements Rule {

    @Override
    public boolean matches(RuleContext context) {
        return context.getHigh() >= context.getBaseline();
    }
}
