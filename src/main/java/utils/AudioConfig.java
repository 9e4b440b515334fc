package utils;

/**
 * Holds a single shared constant, the playback volume, set to half of full scale.
 */
public final class AudioConfig {
    /** The volume every media player is set to. */
    public static final float VOLUME = 0.5f;
}
