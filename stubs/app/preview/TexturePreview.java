/*
 * Stand-in for a CameraX internal that only a branch of app.dispatch3.MultiCallback names; nothing in the app
 * creates one. A texture-view preview and the surface request it answers.
 */
package app.preview;

import app.camera.SurfaceRequest;

public class TexturePreview {
    public SurfaceRequest surfaceRequest;
}
