/*
 * Static setter that assigns the package-private presenter onto an EditTitleActivity instance.
 */
package com.elmera.app.ui.main.albums.title;

import queue.QueueManager;

public final class EditTitleActivityFields {
    public static void setPresenter(EditTitleActivity instance, QueueManager param) {
        instance.presenter = param;
    }
}
