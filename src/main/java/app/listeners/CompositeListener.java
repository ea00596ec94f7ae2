/*
 * Builds three sources from config factories, registers each with the registry and subscribes
 * itself to all three. When any of them calls notifyListeners, the call is relayed to every
 * listener added through addListener, in the order they were added. Item-level updates are
 * dropped.
 */
package app.listeners;

import sources.ItemSource;
import sources.Listener;
import sources.Source;
import config.ListenerConfig;
import registry.Registry;

import java.util.ArrayList;
import java.util.List;

// Listens to three stage sources and forwards each change to its own listeners.
public final class CompositeListener implements WatermarkType, Listener {
    public final ArrayList listeners;
    public final boolean enabled;
    public final int limit;
    public final ItemSource firstStage;
    public final ItemSource secondStage;
    public final ItemSource thirdStage;

    public CompositeListener(Registry registry, ListenerConfig config) {
        this.listeners = new ArrayList();
        this.enabled = config.enabled;
        this.limit = config.limit;
        // Each created source must be an ItemSource, or the cast throws.
        Source stageOne = config.first.create();
        this.firstStage = (ItemSource) stageOne;
        Source stageTwo = config.second.create();
        this.secondStage = (ItemSource) stageTwo;
        Source stageThree = config.third.create();
        this.thirdStage = (ItemSource) stageThree;
        registry.register(stageOne);
        registry.register(stageTwo);
        registry.register(stageThree);
        stageOne.addListener(this);
        stageTwo.addListener(this);
        stageThree.addListener(this);
    }

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void notifyListeners() {
        int index = 0;
        // The size is read again on each pass, so a listener added during relaying is also
        // reached.
        while (index < this.listeners.size()) {
            Object listener = this.listeners.get(index);
            index++;
            ((Listener) listener).notifyListeners();
        }
    }

    @Override
    public void onItemsUpdated(List oldItems, List newItems) {
    }
}
