/*
 * Binds an update prompt laid out in a ConstraintLayout, holding four text views: close and update
 * controls plus header and message texts. bind finds them in the order close, update, header,
 * message and builds the binding only when all of them exist; otherwise it throws naming the first
 * absent view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvefen.asadi.dadvarzyar.R;

public final class UpdateDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as TextView like btnUpdate; any TextView subclass in the layout, a Button included,
     * satisfies the lookup.
     */
    @NonNull
    public final TextView btnClose;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvMessage;

    private UpdateDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView btnClose,
            @NonNull TextView btnUpdate,
            @NonNull TextView tvHeader,
            @NonNull TextView tvMessage
    ) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnUpdate = btnUpdate;
        this.tvHeader = tvHeader;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public static UpdateDialogBinding bind(@NonNull View rootView) {

        // Starts at btn_close and advances one step per found view, so the thrown error names the
        // first lookup that returned null.
        int id = R.id.btn_close;

        TextView btnClose = ViewBindings.findChildViewById(rootView, R.id.btn_close);

        if (btnClose != null) {
            id = R.id.btn_update;

            TextView btnUpdate = ViewBindings.findChildViewById(rootView, R.id.btn_update);

            if (btnUpdate != null) {
                id = R.id.tv_header;

                TextView tvHeader = ViewBindings.findChildViewById(rootView, R.id.tv_header);

                if (tvHeader != null) {
                    id = R.id.tv_message;

                    TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tv_message);

                    if (tvMessage != null) {
                        // The cast to ConstraintLayout happens only after all four children are
                        // found, and it throws ClassCastException for any other root type.
                        return new UpdateDialogBinding(
                                (ConstraintLayout) rootView,
                                btnClose,
                                btnUpdate,
                                tvHeader,
                                tvMessage
                        );
                    }
                }
            }
        }

        // If, say, tv_header is absent, id holds R.id.tv_header and getResourceName turns it into
        // the name shown in the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        rootView.getResources().getResourceName(id)
                )
        );
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
