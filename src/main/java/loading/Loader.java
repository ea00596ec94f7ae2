package loading;

/**
 * One filter load of the images-to-PDF filter screen: the screen keeps it in its pending list
 * while no load runs, and takes it out when a load starts.
 */
public final class Loader {
}
