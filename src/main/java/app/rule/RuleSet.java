/*
 * Contract for building a short rule and a full rule.
 */
package app.rule;

public interface RuleSet {

	Rule buildShort();

	Rule buildFull();
}
