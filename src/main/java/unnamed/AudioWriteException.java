package unnamed;

/**
 * An exception for when {@link android.media.AudioTrack#write} fails.
 */
public final class AudioWriteException extends Exception {
  public AudioWriteException(int code) {
    super("AudioTrack write failed: " + code);
  }
}
