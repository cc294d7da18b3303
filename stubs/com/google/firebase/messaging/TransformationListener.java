// Stand-in for a messaging library class (a callback of several kinds), written from this project's calls only.
package com.google.firebase.messaging;

import function.ValueConsumer;
import processing.GlSurfaceProcessor;

/**
 * A callback whose kind picks what it does; kind 9 hands a surface request's transformation to the
 * processor's renderer.
 */
public class TransformationListener implements ValueConsumer {
    public final Object receiver;
    public final int kind;
    public final Object payload;

    public TransformationListener(Object receiver, int kind, Object payload) {
        this.receiver = receiver;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void accept(Object value) {
        if (kind == 9) {
            ((GlSurfaceProcessor) receiver).renderer.transformation = value;
        }
    }
}
