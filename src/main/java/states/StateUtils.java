package states;

/**
 * States coded as ints count from 1 (a work's state is its WorkInfo.State ordinal plus 1, so 3 is
 * SUCCEEDED and 4 FAILED); 0 means no state.
 */
public final class StateUtils {
    private StateUtils() {
    }

    public static boolean isSet(int state) {
        return state != 0;
    }
}
