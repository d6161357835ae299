// Stand-in for TedImagePicker (gun0912.tedimagepicker): the served AAR needs generated R/BR classes, RxJava 2,
// an old support library and a data binding version that is not served. A picker written for this app that
// lets the user choose images through the system picker (ACTION_GET_CONTENT) and returns their Uris.
package gun0912.tedimagepicker.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import gun0912.tedimagepicker.TedImagePickerActivity;
import gun0912.tedimagepicker.builder.listener.OnMultiSelectedListener;
import gun0912.tedimagepicker.builder.listener.OnSelectedListener;

/**
 * Entry point of the image picker: {@code TedImagePicker.with(context).start(listener)} for one
 * image, {@code startMultiImage(listener)} for several. The picker opens over the context's screen;
 * the listener runs on the main thread once the user has picked, and not at all when the user
 * cancels.
 */
public final class TedImagePicker {
    /** Listeners of pickers that are open, by request id (listeners cannot travel in an Intent). */
    private static final Map<Integer, Consumer<List<Uri>>> PENDING = new HashMap<>();
    private static int nextRequestId = 1;

    private TedImagePicker() {
    }

    /**
     * Starts a picker request from the given context (an activity, or any context: then the picker
     * opens in a new task).
     */
    @NonNull
    public static Builder with(@NonNull Context context) {
        return new Builder(context);
    }

    /**
     * Hands the picked images of a request to its listener (none when the list is null, i.e. the
     * user cancelled) and forgets the request. Called by the picker screen.
     */
    public static void deliver(int requestId, List<Uri> uris) {
        Consumer<List<Uri>> listener;
        synchronized (PENDING) {
            listener = PENDING.remove(requestId);
        }
        if (listener != null && uris != null && !uris.isEmpty()) {
            listener.accept(uris);
        }
    }

    /**
     * One picker request.
     */
    public static final class Builder {
        private final Context context;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Lets the user pick one image; the listener gets its Uri.
         */
        public void start(@NonNull OnSelectedListener listener) {
            open(false, uris -> listener.onSelected(uris.get(0)));
        }

        /**
         * Lets the user pick one or more images; the listener gets their Uris.
         */
        public void startMultiImage(@NonNull OnMultiSelectedListener listener) {
            open(true, listener::onSelected);
        }

        private void open(boolean multiple, Consumer<List<Uri>> listener) {
            int requestId;
            synchronized (PENDING) {
                requestId = nextRequestId++;
                PENDING.put(requestId, listener);
            }
            Intent intent = TedImagePickerActivity.newIntent(context, requestId, multiple);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
