/*
 * Declares the view references and bound variables for a media control bar: previous, play, stop
 * and next buttons, two progress bars and the root row. The view fields are final and set once in
 * the constructor. The GalleryView controller, AlbumView player and ContentObservables progress
 * are left for subclasses to store through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.editor.AlbumView;
import app.editor.GalleryView;
import app.base.items.ContentObservables;

public abstract class MediaControlsBinding extends ViewDataBinding {
  public final ImageButton nextButton;

  public final ImageButton previousButton;

  public final LinearLayout rootLayout;

  public final ProgressBar secondProgressBar;

  public final ImageButton stopButton;

  public final ImageButton playButton;

  public final ProgressBar progressBar;

  protected GalleryView controller;

  protected AlbumView player;

  protected ContentObservables progress;

  protected MediaControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageButton previousButton, ImageButton playButton,
      ProgressBar progressBar, ImageButton nextButton, ProgressBar secondProgressBar,
      ImageButton stopButton) {
    // The base class gets the binding component, root and observable count, and the views are then
    // kept in public final fields for callers to reach.
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.rootLayout = rootLayout;
    this.secondProgressBar = secondProgressBar;
    this.stopButton = stopButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
  }

  public abstract void setController(GalleryView controller);

  public abstract void setPlayer(AlbumView player);

  public abstract void setProgress(ContentObservables progress);
}
