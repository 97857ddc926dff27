/*
 * Completion listener that passes a finished task to LaunchResultHandler, tagged
 * "launchApplication", together with the target of the LaunchRequest it was built with.
 */
package cast.framework;

import tasks.CompletionListener;
import tasks.Task;

public final class LaunchCallback implements CompletionListener {
    public final LaunchRequest channel;

    public LaunchCallback(LaunchRequest channel) {
        this.channel = channel;
    }

    @Override
    public final void onComplete(Task task) {
        LaunchResultHandler.handle(this.channel.target, "launchApplication", task);
    }

}
