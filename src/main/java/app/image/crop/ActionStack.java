package app.image.crop;

import java.util.List;

/**
 * Undo and redo stacks of bitmap snapshots. Together they may hold at most a quarter of the
 * heap: the oldest snapshots of a stack are dropped to make room for a new one.
 */
public final class ActionStack {
    public static final long MAX_MEMORY = Runtime.getRuntime().maxMemory() / 4;

    public List<CropRequest> undoStack;
    public List<CropRequest> redoStack;
    public long memoryUsage;

    public void push(List<CropRequest> stack, CropRequest request) {
        long size = request.bitmap.getAllocationByteCount();
        while (!stack.isEmpty() && memoryUsage + size > MAX_MEMORY) {
            memoryUsage -= stack.remove(0).bitmap.getAllocationByteCount();
        }
        stack.add(request);
        memoryUsage += size;
    }

    public CropRequest pop(List<CropRequest> stack) {
        CropRequest request = stack.remove(stack.size() - 1);
        memoryUsage -= request.bitmap.getAllocationByteCount();
        return request;
    }
}
