/*
 * Both builders return a new NeverRule, so the height and count settings have no effect.
 */
package app.rule;

/**
 * A rule set never triggering
 */
public class NeverRuleSet extends AdjustableRuleSet {

    @Override
    public Rule buildShort() {
        return new NeverRule();
    }

    @Override
    public Rule buildFull() {
        return new NeverRule();
    }
}
