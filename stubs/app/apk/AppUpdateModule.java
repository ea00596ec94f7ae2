/*
 * Stand-in for a library internal (the module of an app-update component) that only branches of
 * the hubs name; nothing in the app creates one outside them. It hands on the app module.
 */
package app.apk;

import config.AppModule;

import inject.ProvidesModule;

public class AppUpdateModule implements ProvidesModule {
    public final AppModule appModule;

    public AppUpdateModule(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object provideInstance() {
        return appModule;
    }
}
