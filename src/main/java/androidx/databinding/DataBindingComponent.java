package androidx.databinding;

/**
 * Written into every app by the data binding compiler and not shipped in databinding-runtime, whose
 * classes and the app's binding classes refer to it. It would list one getter per class holding
 * instance (non-static) binding adapters; the app's only adapter, BindingAdapters.loadImage, is
 * static, so the interface is empty.
 */
public interface DataBindingComponent {
}
