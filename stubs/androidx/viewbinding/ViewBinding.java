// Stand-in for androidx.viewbinding (the Android Gradle plugin's view-binding runtime, not served by Maven Central).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
