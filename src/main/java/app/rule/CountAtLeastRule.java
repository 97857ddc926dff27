/*
 * Matches when its inner rule matches and has also matched at least minCount samples. It counts
 * those samples after registering itself with each context it checks.
 */
package app.rule;

import app.rule.data.Observation;
import app.rule.data.RuleContext;
import app.rule.data.SampleListener;

class CountAtLeastRule extends DelegatingRule implements SampleListener {

    private int minCount;
    private int count;

    CountAtLeastRule(Rule rule, int minCount) {
        super(rule);
        this.minCount = minCount;
    }

    @Override
    public void onSample(Observation observation) {
        // The observation must be a RuleContext or the cast fails; for example, a minCount of 3 is
        // reached on the third matching sample.
        if (super.matches((RuleContext) observation)) {
            count++;
        }
    }

    @Override
    public boolean matches(RuleContext context) {
        context.register(this);
        return super.matches(context) && count >= minCount;
    }
}
