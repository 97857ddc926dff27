/*
 * Binder stub for the cast state listener interface. It maps transaction codes to StateListener
 * calls, and subclasses supply getBinder and onStateRequested.
 */
package cast.framework;

import android.os.Parcel;

import wrapper.ObjectWrapper;

public abstract class ListenerStub extends com.google.android.gms.internal.cast.zzb implements StateListener {
   public ListenerStub() {
      super("com.google.android.gms.cast.framework.ICastStateListener");
   }

   // Dispatches incoming binder transactions by their code.
   @Override
   protected final boolean zza(int code, Parcel data, Parcel reply, int flags) {
      switch (code) {
         case 1:
            ObjectWrapper binder = this.getBinder();
            // The no-exception status is written before the wrapped binder, so the caller reads
            // the status first and then the payload.
            reply.writeNoException();
            com.google.android.gms.internal.cast.zzc.zze(reply, binder);
            break;
         case 2:
            int state = data.readInt();
            com.google.android.gms.internal.cast.zzc.b(data);
            this.onStateRequested(state);
            // For code 2 the status is written only after onStateRequested has returned.
            reply.writeNoException();
            break;
         case 3:
            reply.writeNoException();
            reply.writeInt(12451000);
            break;
         default:
            // Returning false reports the transaction code as unhandled.
            return false;
      }
      return true;
   }
}
