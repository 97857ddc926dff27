/*
 * Extends ActivityView without adding any members of its own.
 */
package app.setup.options;

import app.base.view.ActivityView;

public interface SetupOptionsComponent extends ActivityView { }
