/*
 * Takes a free-text entry and sends it with ApiService.sendFeedback, handing the reply to
 * EvaluationSubmitCallback, which shows the outcome and closes the screen on success. The views
 * are looked up in onViewCreated, and the submit view is the only click target this fragment
 * handles.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CustomToast;

public final class EvaluationFragment extends OrderBaseFragment implements View.OnClickListener {

    private EditText contentEdit;
    private TextView submitView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluation_view, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        submitView = findView(R.id.submit);
        contentEdit = findView(R.id.content_input);

        submitView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        if (v == submitView) {
            String content = contentEdit.getText().toString();
            // Only a zero-length text is refused with the fill_feedback toast; text made of spaces
            // only, such as "  ", is not empty and is sent as typed.
            if (content.isEmpty()) {
                CustomToast.makeToast(getActivity(), getString(R.string.fill_feedback), Toast.LENGTH_SHORT).show();
            } else {
                ApiService.sendFeedback(content, new EvaluationSubmitCallback(this));
            }
        }
    }
}
