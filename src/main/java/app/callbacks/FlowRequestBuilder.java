package app.callbacks;

import java.util.ArrayList;

import app.task.FlowOptions;
import app.task.FlowParams;

/** Builds the parameters of a billing flow from its options and product requests. */
public final class FlowRequestBuilder {
    public FlowOptions options;
    public ArrayList requests;

    public FlowParams build() {
        return new FlowParams(options, requests);
    }
}
