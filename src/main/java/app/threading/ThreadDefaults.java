/*
 * Holds one shared handler instance that thread factories take as their default.
 */
package app.threading;

import settings.SettingsLoader;

public interface ThreadDefaults {
   SettingsLoader DEFAULT_HANDLER = new SettingsLoader(24);
}
