// Stand-in for a library helper class, written from this project's calls only.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

/**
 * Builds compositions for trimmed exports.
 */
public class CompositionTrimmer{
  /**
   * A copy of the composition whose first item is clipped from startUs to endUs; an end at or past
   * the duration keeps the end of the source.
   */
  public static h5.Composition a(h5.Composition composition,long startUs,long endUs,long durationUs,boolean startsAtKeyFrame,boolean clearVideoEffects){
    h5.EditedSequence sequence=(h5.EditedSequence)composition.a.get(0);
    h5.EditedMediaItem item=(h5.EditedMediaItem)sequence.a.get(0);
    q2.ClippingBuilder clipping=item.a.e.a();
    clipping.b=startUs;
    clipping.c=endUs>=durationUs?Long.MIN_VALUE:endUs;
    q2.MediaItemBuilder mediaItem=item.a.a();
    mediaItem.d=clipping;
    ArrayList<Object> items=new ArrayList<>(sequence.a);
    items.set(0,new h5.EditedMediaItem(mediaItem.a(),item.b,item.c,item.d,item.e,item.f));
    ArrayList<Object> sequences=new ArrayList<>(composition.a);
    sequences.set(0,new h5.EditedSequence(new e7.Holder(items)));
    h5.Composition builder=composition.b();
    builder.a=b8.ImmutableList.k(sequences);
    return builder.a();
  }
}
