/*
 * pause and resume set one static flag, shared across the process, which is false until resume
 * runs.
 */
package ui;

/** Keeps whether one of the app's screens is in front. */
public final class SessionTracker {
    public static boolean inFront;

    public static void pause() {
        inFront = false;
    }

    public static void resume() {
        inFront = true;
    }
}
