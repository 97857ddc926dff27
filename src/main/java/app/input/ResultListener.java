/*
 * Activity view callbacks: one receives a title, subtitle and reply target, the other an id, url
 * and optional mime type.
 */
package app.input;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.base.view.ActivityView;

public interface ResultListener extends ActivityView {
    void onDataReceived(@NonNull String title, @NonNull String subtitle, @NonNull String replyTo);

    void onDataUpdated(@NonNull String id, @NonNull String url, @Nullable String mime);
}
