/*
 * Receives reports of invalidated tables from another process for an InvalidationTracker. Incoming
 * calls are checked against the TextEditor descriptor. Code 1 unpacks a string array of table
 * names, which the tracker's executor then handles as a DispatchRunnable.
 */
package app.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import R.DispatchRunnable;

public final class InvalidationStub extends Binder implements TextEditor {
   public static final int DEFAULT_VALUE = 0;
   public final InvalidationTracker owner;

   public InvalidationStub(InvalidationTracker owner) {
      this.owner = owner;
      // Registers this object as the local interface for the descriptor, so queryLocalInterface in
      // the same process returns it directly.
      this.attachInterface(this, TextEditor.DESCRIPTOR);
   }

   @Override
   public IBinder asBinder() {
      return this;
   }

   @Override
   public void onTablesInvalidated(String[] tables) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tables, "tables");
      InvalidationTracker tracker = this.owner;
      tracker.executor.execute(new DispatchRunnable(6, tracker, tables));
   }

   public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      String descriptor = TextEditor.DESCRIPTOR;
      // Calls in the range 1 to 16777215 must carry the descriptor token first; enforceInterface
      // throws SecurityException if it does not match.
      if (1 <= code && 16777215 >= code) {
         data.enforceInterface(descriptor);
      }

      // 1598968902 is the interface transaction code
      if (code == 1598968902) {
         reply.writeString(descriptor);
         return true;
      } else if (code != 1) {
         return super.onTransact(code, data, reply, flags);
      } else {
         this.onTablesInvalidated(data.createStringArray());
         return true;
      }
   }

   @Override
   public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      return this.handleTransaction(code, data, reply, flags);
   }
}
