//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewActivity;
//== binds
        bind(FaceContentPreviewActivity.class, (FaceContentPreviewActivitySubcomponent.FaceContentPreviewActivitySubcomponentBuilder)
                instance -> (FaceContentPreviewActivitySubcomponent) this::injectFaceContentPreviewActivity);
//== methods
    private void injectFaceContentPreviewActivity(FaceContentPreviewActivity instance) {

    }
