/*
 * Sends a list of Bundles across a binder in pages so that one reply does not grow past the IPC
 * size cap. The server side, onTransact, answers transaction code 1 starting at the index the
 * caller sent. For each bundle it writes a marker 1 followed by the bundle, and it stops at the
 * end of the list or at the cap. It then writes a status: 0 when all bundles are sent, 2 when some
 * remain. The client side, readAllBundles, repeats the transaction from the next unread index
 * until it reads status 0.
 */
package playerbridge;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.common.collect.ImmutableList;

import java.util.List;

import mediautil.Checks;
import mediautil.PlatformInfo;

public final class BundleListBinder extends Binder {

  // Reply size after which no further bundles are written in one transaction.
  private static final int maxIpcBytes = PlatformInfo.sdkVersion >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 1024 * 64;
  private final ImmutableList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    // The list is copied once, so every page indexes the same contents. ImmutableList rejects null
    // elements.
    this.bundles = ImmutableList.copyOf(bundles);
  }

  /** Reads bundles from a binder. */
  public static ImmutableList<Bundle> readAllBundles(IBinder binder) {
    ImmutableList.Builder<Bundle> bundlesBuilder = ImmutableList.builder();
    int startInclusive = 0;
    boolean more = true;
    while (more) {
      Parcel data = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        data.writeInt(startInclusive);
        binder.transact(/* code= */ 1, data, reply, /* flags= */ 0);
        int status;
        // Each marker 1 is followed by exactly one bundle. The first value other than 1 is the
        // status that ends the page.
        while ((status = reply.readInt()) == 1) {
          bundlesBuilder.add(Checks.checkNotNull(reply.readBundle()));
          startInclusive++;
        }
        // Any status other than 0 requests another page. For example, with 5 bundles and the cap
        // reached after 3, the first reply gives b0 to b2 and status 2, and the second starts at 3
        // and ends with status 0.
        more = status != 0;
      } catch (RemoteException e) {
        throw new RuntimeException(e);
      } finally {
        reply.recycle();
        data.recycle();
      }
    }
    return bundlesBuilder.build();
  }

  @Override
  protected boolean onTransact(int what, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    switch (what) {
      case 1:
        // One-way calls carry no reply parcel, so there is nowhere to write and the call is
        // reported as not handled.
        if (reply == null) {
          return false;
        }
        int bundleCount = bundles.size();
        int i = data.readInt();
        // The size is checked before each write, so the last bundle written can push the reply
        // past the cap.
        while (i < bundleCount && reply.dataSize() < maxIpcBytes) {
          reply.writeInt(1);
          reply.writeBundle(bundles.get(i));
          i++;
        }
        reply.writeInt(i < bundleCount ? 2 : 0); // flag whether there are remaining bundles.
        return true;
      default:
        return super.onTransact(what, data, reply, flags);
    }
  }
}
