// Stand-in for a messaging library class, written from this project's calls only.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;
import scheduling.DefaultEventScheduler;

/**
 * A record of five untyped slots; each caller decides what they hold.
 */
public class c0_2 {
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;

    /** Builds the record: a copy that later changes to this builder leave alone. */
    public Object d() {
        c0_2 built = new c0_2();
        built.s = s;
        built.t = t;
        built.u = u;
        built.v = v;
        built.w = w;
        return built;
    }

    /** In its provider role: an event scheduler running on the executor in s. */
    public Object get() {
        return new DefaultEventScheduler((Executor) s);
    }
}
