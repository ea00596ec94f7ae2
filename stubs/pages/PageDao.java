package pages;

/**
 * Stand-in for a library internal that only a branch of DependencyDao names (the holder of the page
 * being processed; a failed page that is still current is cleared); nothing in the app creates it.
 */
public class PageDao {
    public Page current;
}
