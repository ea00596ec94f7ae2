/*
 * Binds SQL arguments either straight to an SQLiteProgram or into a List, as kind chooses. The
 * public constructor sets kind 1, so each bind call goes to the program with the same index. Kind
 * 0 treats delegate as a List, stores each value at index minus one and pads the list with nulls
 * as needed. close reaches the program only when kind is not 0.
 */
package app.invalidation;

import android.database.sqlite.SQLiteProgram;

import java.util.List;

import sqlitedb.SqlProgram;

public class BindArgsBinder implements SqlProgram {
   public final int kind;
   public final Object delegate;


   public BindArgsBinder(SQLiteProgram delegate) {
      this.kind = 1;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }

   // Pads the list with nulls up to the index, then stores the value there.
   public final void bindValue(int index, Object value) {
      // Bind indexes start at 1 and list positions at 0. For example, index 3 on an empty list
      // gives position 2. The loop adds nulls as size goes 0, 1, 2, leaving three entries, and
      // then sets entry 2. Index 0 gives position -1, and set throws.
      int position = index - 1;
      List list = (List)this.delegate;
      if (position >= list.size()) {
         int size = list.size();
         if (size <= position) {
            while(true) {
               list.add(null);
               if (size == position) {
                  break;
               }

               ++size;
            }
         }
      }

      // An index already inside the list overwrites the value stored there earlier.
      list.set(position, value);
   }

   @Override
   public void bindBlob2(int index, byte[] value) {
      switch(this.kind) {
         case 0:
            this.bindValue(index, value);
            return;
         default:
            ((SQLiteProgram)this.delegate).bindBlob(index, value);
      }
   }

   @Override
   public void bindNull2(int index) {
      switch(this.kind) {
         case 0:
            this.bindValue(index, null);
            return;
         default:
            ((SQLiteProgram)this.delegate).bindNull(index);
      }
   }

   @Override
   public void bindLong2(int index, long value) {
      switch(this.kind) {
         case 0:
            this.bindValue(index, value);
            return;
         default:
            ((SQLiteProgram)this.delegate).bindLong(index, value);
      }
   }

   @Override
   public void bindString2(int index, String value) {
      switch(this.kind) {
         case 0:
            // A null string is rejected in both modes; bindNull2 is the way to bind SQL NULL.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            this.bindValue(index, value);
            break;
         default:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            ((SQLiteProgram)this.delegate).bindString(index, value);
      }

   }

   /**
    * Takes value before index, unlike the other bind methods.
    */
   public void bindDouble2(double value, int index) {
      switch(this.kind) {
         case 0:
            this.bindValue(index, value);
            return;
         default:
            ((SQLiteProgram)this.delegate).bindDouble(index, value);
      }
   }

   @Override
   public void close() {
      switch(this.kind) {
         case 0:
            break;
         default:
            ((SQLiteProgram)this.delegate).close();
      }

   }
}
