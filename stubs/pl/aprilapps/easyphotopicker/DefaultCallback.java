// Stand-in for EasyImage (pl.aprilapps.easyphotopicker): a callback base for the picker's results.
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {
}
