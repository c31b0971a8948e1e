/*
 * Creates the process-wide AppContainer when the application starts, and exposes it, with the
 * application itself, through the static instance field.
 */
package biz.priradex.android.filemanager;

import android.app.Application;

import unnamed.AppContainer;

public class FileManagerApp extends Application {
    public static FileManagerApp instance;

    private AppContainer container;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        container = new AppContainer(this);
    }

    public AppContainer getContainer() {
        return container;
    }
}
