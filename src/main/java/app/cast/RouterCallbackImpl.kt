package app.cast

import androidx.mediarouter.media.MediaRouter

/**
 * The media router callback the TV dialog registers to have Cast receivers discovered while it is
 * shown; the route changes themselves reach the app through the Cast button.
 */
class RouterCallbackImpl : MediaRouter.Callback()
