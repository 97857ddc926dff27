/*
 * Base for rule sets that store an additional height and a minimum count. Both start at zero, and
 * only the height rejects negative values.
 */
package app.rule;

public abstract class AdjustableRuleSet implements RuleSet {

    int additionalHeight;
    int minCount;

    public void setAdditionalHeight(int additionalHeight) {
        if (additionalHeight < 0) {
            throw new IllegalArgumentException("additional height can't be negative");
        }
        this.additionalHeight = additionalHeight;
    }

    public void setMinCount(int minCount) {
        this.minCount = minCount;
    }
}
