/*
 * Names three data processing option settings, each carrying the string key it is stored under.
 */
package app.consent;

public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    public final String key;

    DataProcessingOption(final String key) {
        this.key = key;
    }
}
