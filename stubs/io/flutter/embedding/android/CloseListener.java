// Stand-in for a Flutter embedding class (a close listener), written from this project's calls only.
package io.flutter.embedding.android;

import processing.OutputMap;
import processing.SurfaceEdgeNode;

/**
 * A task whose kind selects what it closes.
 */
public final class CloseListener implements Runnable {
    public final Object target;
    public final int kind;

    public CloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // Kind 1: closes every output edge of the map.
            for (SurfaceEdgeNode edge : ((OutputMap) target).values()) {
                edge.close();
            }
        }
    }
}
