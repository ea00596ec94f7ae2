package app.receiver;

/** What MultiActionReceiver's kind 0 refreshes when its broadcast comes. */
public interface RefreshTarget {
    void refresh();
}
