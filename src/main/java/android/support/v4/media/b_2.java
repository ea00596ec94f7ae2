package android.support.v4.media;

import android.media.AudioTrack;
import android.media.MediaDescription;
import android.media.PlaybackParams;
import android.net.Uri;

import java.nio.ByteBuffer;

/**
 * Each method forwards to one framework call and returns its result.
 */
public abstract class b_2 {
    // 2: fail instead of falling back when the audio cannot be played at the requested speed
    public static PlaybackParams C(PlaybackParams playbackParams) {
        return playbackParams.setAudioFallbackMode(2);
    }

    // 1: non-blocking write with a presentation timestamp
    public static int b(AudioTrack audioTrack, ByteBuffer byteBuffer, int i, long j) {
        return audioTrack.write(byteBuffer, i, 1, j);
    }

    public static AudioTrack.Builder e() {
        return new AudioTrack.Builder();
    }

    // 1: streaming transfer mode
    public static AudioTrack.Builder f(AudioTrack.Builder builder) {
        return builder.setTransferMode(1);
    }

    public static PlaybackParams k() {
        return new PlaybackParams();
    }

    /**
     * This builder method exists only from API 23.
     */
    public static void v(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }
}
