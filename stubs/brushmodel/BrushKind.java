package brushmodel;

/**
 * Stand-in for the drawing library's brush choice that ComponentDispatcher.createBrush switches on:
 * the app's brushes.BrushType enum implements it, so its ordinal picks the config.
 */
public interface BrushKind {
    int ordinal();
}
