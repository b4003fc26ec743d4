/*
 * Empty class carried by Player and by VideoSizeChanged events.
 */
package g1;

public class VideoSize {
}
