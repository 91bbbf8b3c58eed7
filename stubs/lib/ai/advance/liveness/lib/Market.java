package ai.advance.liveness.lib;

/**
 * Stand-in for the face-liveness SDK's Market (a small stand-in): the region the SDK is set up for.
 */
public enum Market {
    Indonesia
}
