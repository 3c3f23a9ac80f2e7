// Stands in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not
// served here): the one-method interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
