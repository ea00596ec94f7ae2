package editorhost;

/**
 * Marks the viewer screen that the edit history enables and disables the save panel of.
 */
public interface RalvaLorHost {
}
