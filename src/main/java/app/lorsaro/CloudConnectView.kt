/*
 * Screen contract: MessageView's messages plus fading out the prompt.
 */
package app.lorsaro

import app.setup.MessageView

/**
 * The cloud email verification screen.
 */
interface CloudConnectView : MessageView {
    fun fadeOutPrompt()
}
