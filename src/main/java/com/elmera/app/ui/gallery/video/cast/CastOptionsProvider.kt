/*
 * Gives the Cast framework its options when asked: one fixed receiver application id, built anew
 * on each call, and no additional session providers (null).
 */
package com.elmera.app.ui.gallery.video.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {

   override fun getCastOptions(context: Context): CastOptions {
      return CastOptions.Builder()
         .setReceiverApplicationId("CC1AD845")
         .build()
   }

   override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
      return null
   }
}
