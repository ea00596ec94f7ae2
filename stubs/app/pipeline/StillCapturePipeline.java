/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. The still-capture pipeline.
 */
package app.pipeline;

public class StillCapturePipeline {
}
