// Stand-in for a support library class (the typeface loader), written from this project's calls only.
package android.support.v4.media.session;

/**
 * Creates typefaces from font sources.
 */
public class a_2 {
}
