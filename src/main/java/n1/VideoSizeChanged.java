/*
 * Event payload carrying the new VideoSize, sent through Player.Dispatcher.
 */
package n1;

public class VideoSizeChanged {
    public final g1.VideoSize videoSize;

    public VideoSizeChanged(g1.VideoSize videoSize) {
        this.videoSize = videoSize;
    }
}
