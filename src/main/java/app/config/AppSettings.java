/*
 * Public mutable fields with no logic, grouping the application, title, flags, version, items, a
 * document DAO and app-open ad settings.
 */
package app.config;

import app.document.DocumentDao;

import android.app.Application;

import java.util.List;

public final class AppSettings {
    public Application application;
    public String title;
    public boolean enabled;
    public boolean verbose;
    public int version;
    public List items;
    public DocumentDao handler;
    public boolean appOpenEnabled;
    public String appOpenAdUnitId;
}
