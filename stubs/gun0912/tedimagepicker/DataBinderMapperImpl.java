// Stand-in for the data binding mapper that the TedImagePicker library module generates: the app's own
// mapper lists it as a dependency. The stand-in picker has no data binding layouts, so it maps none.
package gun0912.tedimagepicker;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps no layouts: every lookup answers "not mine" (null or 0) so the app's mapper asks the next
 * one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * No layout of this module binds a view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    /**
     * No layout of this module binds merged views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * No layout tag belongs to this module.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * No binding ids belong to this module.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
