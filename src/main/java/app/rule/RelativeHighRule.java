/*
 * Adds the condition high above baseline plus margin; with baseline 50 and margin 5, high 56
 * matches and 55 does not.
 */
package app.rule;

import app.rule.data.RuleContext;

class RelativeHighRule extends DelegatingRule {

    private int margin;

    RelativeHighRule(Rule rule, int margin) {
        super(rule);
        this.margin = margin;
    }

    @Override
    public boolean matches(RuleContext context) {
        int min = context.getBaseline();
        return super.matches(context) && context.getHigh() > min + margin;
    }
}
