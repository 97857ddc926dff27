package ly.img.android.pesdk.ui.activity;

import ly.img.android.EditSaveCallback;

/**
 * The {@link PhotoEditorActivity} is the {@link EditorActivity} for the PESDK product.
 */
public class PhotoEditorActivity extends EditorActivity {

  @Override
  protected final EditSaveCallback getEditorType() {
    // The editor type is fixed to the PESDK variant, and subclasses cannot override it because the
    // method is final.
    return EditSaveCallback.PESDK;
  }
}
