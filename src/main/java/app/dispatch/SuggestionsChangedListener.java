package app.dispatch;

/** What a SuggestionTextView tells when its suggestions change (the field keeps none yet). */
public interface SuggestionsChangedListener {
}
