/*
 * Builds rules from latched and relative checks, and a zero height or count skips its wrapper.
 * Settings are read at build time, so set them before building.
 */
package app.rule;

public class AlternateRuleSet extends AdjustableRuleSet {

    @Override
    public Rule buildShort() {
        Rule rule = new NotBelowMinRule();
        if (additionalHeight != 0) {
            rule = new RelativeLowRule(rule, additionalHeight);
        }

        return rule;
    }

    @Override
    public Rule buildFull() {
        Rule rule = new LatchedRule();
        if (additionalHeight != 0) {
            rule = new RelativeRiseRule(rule, additionalHeight);
        }
        if (minCount != 0) {
            rule = new CountAtLeastRule(rule, minCount);
        }

        return rule;
    }
}
