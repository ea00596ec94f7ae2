package app.scan2;

/** An adapter whose rows ItemMoveCallback drags and swipes away (the picked pictures grid). */
public interface ReorderableAdapter {
}
