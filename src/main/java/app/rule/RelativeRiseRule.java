/*
 * Adds the condition recent above previous plus margin; with previous 30 and margin 4, recent 35
 * matches and 34 does not.
 */
package app.rule;

import app.rule.data.RuleContext;

class RelativeRiseRule extends DelegatingRule {

    private int margin;

    RelativeRiseRule(Rule rule, int margin) {
        super(rule);
        this.margin = margin;
    }

    @Override
    public boolean matches(RuleContext context) {
        int avg = context.getPrevious();
        return super.matches(context) && context.getRecent() > avg + margin;
    }
}
