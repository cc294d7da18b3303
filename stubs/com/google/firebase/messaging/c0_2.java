// Stand-in for a messaging library class, written from this project's calls only.
package com.google.firebase.messaging;

/**
 * A record of five untyped slots; each caller decides what they hold.
 */
public class c0_2 {
    public Object s;
    public Object t;
    public Object u;
    public Object v;
    public Object w;
}
