/*
 * Stand-in for a library internal (the module of an app-update component) that only branches of
 * the hubs name; nothing in the app creates one outside them. It hands on the app module, and
 * keeps the source whose context a TaggedHolder branch reads.
 */
package app.apk;

import config.AppModule;

import inject.ProvidesModule;

public class AppUpdateModule implements ProvidesModule {
    public final AppModule appModule;
    public Source source;

    public static class Source {
        public android.content.Context context;
    }

    public AppUpdateModule(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public Object provideInstance() {
        return appModule;
    }
}
