/*
 * Stand-in for a library internal that the library keeps private (its scrambled name in the
 * build this code was taken from); only app.camera.state.DispatchRunnable names it and nothing in the app creates one.
 * cameraview GlTextureDrawer: its texture (by id) and the filter it draws with.
 */
package app.drawing;

import com.otaliastudios.cameraview.filter.Filter;

public class TextureDrawer {
    public final Texture texture;
    public Filter filter;

    public TextureDrawer(int textureId) {
        texture = new Texture(textureId);
    }

    public static final class Texture {
        public final int id;

        public Texture(int id) {
            this.id = id;
        }
    }
}
