// Stand-in for EasyImage (pl.aprilapps.easyphotopicker): the sources a picker chooser offers.
package pl.aprilapps.easyphotopicker;

public enum ChooserType {
    CAMERA_AND_GALLERY
}
