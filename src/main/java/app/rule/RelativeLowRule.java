/*
 * Adds the condition low below floor minus margin; with floor 20 and margin 5, low 14 matches and
 * 15 does not.
 */
package app.rule;

import app.rule.data.RuleContext;

class RelativeLowRule extends DelegatingRule {

    private int margin;

    RelativeLowRule(Rule rule, int margin) {
        super(rule);
        this.margin = margin;
    }

    @Override
    public boolean matches(RuleContext context) {
        int baseline = context.getFloor();
        return super.matches(context) && context.getLow() < baseline - margin;
    }
}
