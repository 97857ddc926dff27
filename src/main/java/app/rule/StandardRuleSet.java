/*
 * Builds a short rule from the max checks and a full rule from the baseline checks. Margin and
 * count wrappers are added only for nonzero settings, and the count check wraps outermost.
 */
package app.rule;

public class StandardRuleSet extends AdjustableRuleSet {

    @Override
    public Rule buildShort() {
        Rule rule = new NotAboveMaxRule();
        if (additionalHeight != 0) {
            rule = new RelativeDropRule(rule, additionalHeight);
        }

        return rule;
    }

    @Override
    public Rule buildFull() {
        Rule rule = new AtLeastMinRule();
        if (additionalHeight != 0) {
            rule = new RelativeHighRule(rule, additionalHeight);
        }
        if (minCount != 0) {
            rule = new CountAtLeastRule(rule, minCount);
        }

        return rule;
    }
}
