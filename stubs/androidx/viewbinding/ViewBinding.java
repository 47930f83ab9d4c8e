// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no registry
// here serves. The hand-written binding classes in databinding/ implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; the root is the layout's top view. */
public interface ViewBinding {
  @NonNull
  View getRoot();
}
