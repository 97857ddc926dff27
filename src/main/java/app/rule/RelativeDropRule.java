/*
 * Adds the condition current below max minus margin; with max 100 and margin 10, current 89
 * matches but 90 does not.
 */
package app.rule;

import app.rule.data.RuleContext;

class RelativeDropRule extends DelegatingRule {

    private int margin;

    RelativeDropRule(Rule rule, int margin) {
        super(rule);
        this.margin = margin;
    }

    @Override
    public boolean matches(RuleContext context) {
        int max = context.getMax();
        return super.matches(context) && context.getCurrent() < max - margin;
    }
}
