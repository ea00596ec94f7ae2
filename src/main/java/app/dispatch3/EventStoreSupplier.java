/*
 * Runs one EventStoreAction for a fixed request inside an event-store transaction and returns its
 * result. Mode 0 builds the action with code 1 and casts the result to Boolean. Any other mode
 * builds it with code 0 and returns the result uncast.
 */
package app.dispatch3;

import eventstore.EventRepository;
import eventstore.EventStoreAction;

import app.providers.ValueProvider;

import transport.RequestData;

public final class EventStoreSupplier implements ValueProvider {
    public final int mode;
    public final Dependencies dependencies;
    public final RequestData requestData;

    public EventStoreSupplier(Dependencies dependencies, RequestData requestData, int mode) {
        this.mode = mode;
        this.dependencies = dependencies;
        this.requestData = requestData;
    }

    @Override
    public final Object getValue() {
        switch (this.mode) {
            case 0:
                Dependencies dependencies = this.dependencies;
                RequestData requestData = this.requestData;
                EventRepository eventStore = (EventRepository) dependencies.store;
                // The cast throws ClassCastException if the transaction returns anything other
                // than a Boolean or null.
                Boolean bool = (Boolean) eventStore.runInTransaction(new EventStoreAction(eventStore, requestData, 1));
                return bool;
            default:
                Dependencies dependencies2 = this.dependencies;
                RequestData requestData2 = this.requestData;
                EventRepository eventStore2 = (EventRepository) dependencies2.store;
                return eventStore2.runInTransaction(new EventStoreAction(eventStore2, requestData2, 0));
        }
    }
}
