/*
 * Runnable that performs one of two deferred actions on a SearchView, chosen by kind: kind 0 calls
 * u, and any other kind clears the data of its suggestions adapter.
 */
package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

public final class DeferredSearchTask implements Runnable {
    public final int kind;
   public final SearchView target;

   public DeferredSearchTask(SearchView target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public void run() {
      SearchView searchView = this.target;
      switch (this.kind) {
         case 0:
            searchView.u();
            break;
         default:
            SuggestionsListAdapter suggestions;
            // Returns without action when T is null or not a SuggestionsListAdapter, since
            // instanceof is false for null.
            lookup: {
               app.filter.DataAdapter adapter = searchView.T;
               if (adapter instanceof SuggestionsListAdapter) {
                  suggestions = (SuggestionsListAdapter) adapter;
                  break lookup;
               }
               return;
            }
            suggestions.replaceData(null);
      }
   }
}
