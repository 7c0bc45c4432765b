/*
 * Binds a LinearLayout whose children include a RecyclerView and a MySearchBox, so list and search
 * code can reach both through one object. bind looks up the two ids in order and builds the
 * binding only when both exist; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package e6;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;
import com.telvefen.asadi.dadvarzyar.core.widgets.MySearchBox;

public final class JudgmentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MySearchBox searchBox;

  private JudgmentListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull MySearchBox searchBox) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JudgmentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBox;
      MySearchBox searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      return new JudgmentListBinding((LinearLayout) rootView, recyclerView, searchBox);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
